/*
 * Loads pages of comments on an activity and passes them to a view that can show progress. Every
 * reply hides the progress indicator, but only pages after the first show it, so the first page
 * loads without one.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.ActivateInfoComments;
import com.dratevik.qianjiazhike.model.ActivateInfoModel;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

import java.util.List;

public class ActivateInfoCommentPresenter implements BasePresenter, BaseModelListener<List<ActivateInfoComments>> {
    private GeneralProgressView<List<ActivateInfoComments>> view;
    private ActivateInfoModel model;

    public ActivateInfoCommentPresenter(GeneralProgressView<List<ActivateInfoComments>> view) {
        this.view = view;
        model = new ActivateInfoModel();
    }
    public void onLoadCommentData(Context context,String Id,String page){
        if(view != null){
            // page must be non-null. It is compared as text, so "1" skips the indicator while "2"
            // or "01" shows it.
            if(!page.equals("1")){
                view.showProgress();
            }
            model.onLoadActivateCommentData(context,Id,page,this);
        }
    }
    @Override
    public void onSuccess(List<ActivateInfoComments> list) {
        if(view != null){
            // Hidden even for page "1", where this presenter never showed it.
            view.hindProgress();
            view.onLoadSuccess(list);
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
