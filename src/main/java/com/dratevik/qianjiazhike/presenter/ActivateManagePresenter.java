/*
 * Fetches a page of managed activities filtered by a state id and wraps the request in progress
 * show and hide calls on the view. The list or the error text reaches the view only while it is
 * attached, and onViewDestroy detaches it.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.ActivateManageData;
import com.dratevik.qianjiazhike.model.ActivateManageModel;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

import java.util.List;

public class ActivateManagePresenter implements BasePresenter, BaseModelListener<List<ActivateManageData>> {
    private GeneralProgressView<List<ActivateManageData>> view;
    private ActivateManageModel model;

    public ActivateManagePresenter(GeneralProgressView<List<ActivateManageData>> view) {
        this.view = view;
        model = new ActivateManageModel();
    }
    public void onGetManageList(Context context,String ticket,String stateId,String page){
        if(view != null){
            // Every page shows progress, including the first, and both callbacks hide it again.
            view.showProgress();
            model.onGetActivateManageList(context,ticket,stateId,page,this);
        }
    }

    @Override
    public void onSuccess(List<ActivateManageData> activateManageDatas) {
        if(view != null){
            view.hindProgress();
            view.onLoadSuccess(activateManageDatas);
        }
    }

    @Override
    public void onError(String err) {
        if(view != null){
            view.hindProgress();
            view.error(err);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }
}
