/*
 * Connects a list view of activity applicants to ActivateInfoModel. It starts a paged load and
 * passes the model's list or error message to the view. onViewDestroy drops the view reference,
 * and every callback checks it, so replies that arrive after destruction are ignored.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.ActivateApplyData;
import com.dratevik.qianjiazhike.model.ActivateInfoModel;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

import java.util.List;

public class ActivateApplyCountPresenter implements BasePresenter, BaseModelListener<List<ActivateApplyData>> {
    private GeneralBaseView<List<ActivateApplyData>> view;
    private ActivateInfoModel model;

    public ActivateApplyCountPresenter(GeneralBaseView<List<ActivateApplyData>> view) {
        this.view = view;
        model = new ActivateInfoModel();
    }

    public void onGetActivateApplyList(Context context, String id,String page){
        // Once the presenter is detached, no request is started and the view gets no callback.
        if(view != null){
            model.onLoadActivateApplyList(context,id,page,this);
        }
    }
    @Override
    public void onViewDestroy() {
        view = null;
    }
    @Override
    public void onSuccess(List<ActivateApplyData> list) {
        if(view != null){
            view.loadDataSuccess(list);
        }
    }

    @Override
    public void onError(String err) {
        if(view != null){
            view.error(err);
        }
    }
}
