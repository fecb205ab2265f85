/*
 * Requests a phone verification code through GetPhoneCodeModel and passes the model's string reply
 * or error to a GeneralBaseView, without any progress indicator. The presenter is the model's
 * listener. After onViewDestroy clears the view, no new request starts and any late reply is
 * dropped.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.GetPhoneCodeModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class GetCodePresenter implements BasePresenter, BaseModelListener<String> {
    private GeneralBaseView<String> view;
    private GetPhoneCodeModel model;

    public GetCodePresenter(GeneralBaseView<String> view) {
        this.view = view;
        model = new GetPhoneCodeModel();
    }

    public void onGetPhoneCode(Context context, String phone) {
        if (view != null) {
            model.onGetCode(context, phone, this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(String s) {
        if (view != null) {
            view.loadDataSuccess(s);
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.error(err);
        }
    }
}
