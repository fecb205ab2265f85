/*
 * Resets a password from a phone number and verification code through FindPwdModel. It shows
 * progress while the request runs and passes the model's string result or error to a
 * GeneralProgressView.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.FindPwdModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class FindPwdPresenter implements BasePresenter, BaseModelListener<String> {
    private GeneralProgressView<String> view;
    private FindPwdModel model;

    public FindPwdPresenter(GeneralProgressView<String> view) {
        this.view = view;
        model = new FindPwdModel();
    }

    /**
     * The parameters arrive as newPwd, phone, vCode and are forwarded to the model in that same
     * order.
     */
    public void onFindPwd(Context context, String newPwd, String phone, String vCode) {
        if (view != null) {
            view.showProgress();
            model.onFindPwd(context, newPwd, phone, vCode, this);
        }
    }

    /**
     * Clearing the view makes onFindPwd and both callbacks no-ops.
     */
    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(String s) {

        if (view != null) {
            view.hindProgress();
            view.onLoadSuccess(s);
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.hindProgress();
            view.error(err);
        }
    }
}
