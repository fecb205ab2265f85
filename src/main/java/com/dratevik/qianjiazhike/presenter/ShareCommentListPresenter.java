/*
 * Loads a page of comments for one shared item through ShareListOperateModel. The model reports a
 * whole ShareComment, but the view receives only its DataSet list, which is why the listener type
 * and the view type differ. The presenter is its own listener, and it drops requests and replies
 * once onViewDestroy has nulled the view.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.ShareComment;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.ShareListOperateModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

import java.util.List;

public class ShareCommentListPresenter implements BasePresenter, BaseModelListener<ShareComment> {
    private GeneralBaseView<List<ShareComment.DataSetBean>> view;
    private ShareListOperateModel model;

    public ShareCommentListPresenter(GeneralBaseView<List<ShareComment.DataSetBean>> view) {
        this.view = view;
        model = new ShareListOperateModel();
    }

    public void onLoadCommentList(Context context, String sharedID, String skipCount) {
        if (view != null) {
            model.onGetCommnetList(context, sharedID, skipCount, this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(ShareComment shareCommentBean) {
        if (view != null) {
            // Only the result of getDataSet reaches the view, so every other field of the response
            // is discarded at this point.
            view.loadDataSuccess(shareCommentBean.getDataSet());
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.error(err);
        }
    }
}
