/*
 * Registers an account through RegisterModel with a phone number, phone code, password and full
 * name, and shows progress while the request is out. Replies come back to this presenter as the
 * model's listener and reach the view only after progress is hidden. Once onViewDestroy has nulled
 * the view, both the request and the replies are skipped.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.RegisterModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class RegisterPhonePresenter implements BasePresenter, BaseModelListener<String> {
    private GeneralProgressView<String> view;
    private RegisterModel model;

    public RegisterPhonePresenter(GeneralProgressView<String> view) {
        this.view = view;
        model = new RegisterModel();
    }

    public void onRegisterByPhone(Context context, String phone, String phoneCode, String password, String fullName) {
        if (view != null) {
            // Progress starts before the model call, which pairs it with the hindProgress call in
            // each callback.
            view.showProgress();
            model.registerByPhone(context, phone, phoneCode, password, fullName, this);
        }
    }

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
