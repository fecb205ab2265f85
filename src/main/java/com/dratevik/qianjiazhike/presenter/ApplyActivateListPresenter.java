/*
 * Loads pages of activities the user has applied to through ApplyActivateListModel and forwards
 * the ApplyActivateList bean or the error to a progress view. Progress is shown for each page and
 * hidden on either result, and detaching the view in onViewDestroy stops both.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.ApplyActivateList;
import com.dratevik.qianjiazhike.model.ApplyActivateListModel;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class ApplyActivateListPresenter implements BasePresenter, BaseModelListener<ApplyActivateList> {
    private GeneralProgressView view;
    private ApplyActivateListModel model;

    public ApplyActivateListPresenter(GeneralProgressView view) {
        this.view = view;
        model = new ApplyActivateListModel();
    }
    public void onLoadActivatedList(Context context,String ticket,String page){
        if(view != null){
            view.showProgress();
            // The fourth argument is always the fixed string "5", so callers of this method cannot
            // change it.
            model.onLoadApplyActivateList(context,ticket,page,"5",this);
        }
    }
    @Override
    public void onViewDestroy() {
        view = null;
    }
    @Override
    public void onSuccess(ApplyActivateList bean) {
        if(view != null){
            view.hindProgress();
            view.onLoadSuccess(bean);
        }
    }

    @Override
    public void onError(String err) {
        if(view != null){
            view.hindProgress();
            view.error(err);
        }
    }
}
