/*
 * Loads a page of the dig list for one shared item through ShareListOperateModel, then passes the
 * whole ShareDigList or the error text to the view. The presenter is the model's listener.
 * Clearing the view in onViewDestroy stops new requests and silences callbacks that arrive late.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.ShareDigList;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.ShareListOperateModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class ShareDigListPresenter implements BasePresenter, BaseModelListener<ShareDigList> {
    private GeneralBaseView<ShareDigList> view;
    private ShareListOperateModel model;

    public ShareDigListPresenter(GeneralBaseView<ShareDigList> view) {
        this.view = view;
        model = new ShareListOperateModel();
    }

    /**
     * No progress indicator is used here, and sharedID and skipCount go to the model exactly as
     * given.
     */
    public void onLoadShareDigList(Context context, String sharedID, String skipCount) {
        if (view != null) {
            model.onLoadShareDigList(context, sharedID, skipCount, this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(ShareDigList shareDigListBean) {
        if (view != null) {
            view.loadDataSuccess(shareDigListBean);
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.error(err);
        }
    }
}
