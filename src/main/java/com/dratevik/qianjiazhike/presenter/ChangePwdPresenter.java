/*
 * Changes the password by sending the ticket with the old and new passwords through
 * ChangePwdModel. Progress is shown until either callback fires, and both passwords go to the
 * model exactly as given.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.ChangePwdModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class ChangePwdPresenter implements BasePresenter, BaseModelListener<String> {
    private GeneralProgressView<String> view;
    private ChangePwdModel model;

    public ChangePwdPresenter(GeneralProgressView<String> view) {
        this.view = view;
        model = new ChangePwdModel();
    }
    public void onChangePwd(Context context,String ticket,String oldPwd,String newPwd){
        // A call made after onViewDestroy is ignored and produces no callback.
        if(view != null){
            view.showProgress();
            model.changePwd(context,ticket,oldPwd,newPwd,this);
        }
    }
    @Override
    public void onViewDestroy() {
        view = null;
    }
    @Override
    public void onSuccess(String s) {
        if(view != null){
            view.hindProgress();
            view.onLoadSuccess(s);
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
