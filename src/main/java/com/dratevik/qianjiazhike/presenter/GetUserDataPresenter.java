/*
 * Loads the user's data for a ticket through GetUserDataModel and shows it in a
 * GeneralProgressView. A request shows progress first. onSuccess and onError both hide it, then
 * deliver the UserData or the error text.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.UserData;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.GetUserDataModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class GetUserDataPresenter implements BasePresenter, BaseModelListener<UserData> {
    private GeneralProgressView<UserData> view;
    private GetUserDataModel model;

    public GetUserDataPresenter(GeneralProgressView<UserData> view) {
        this.view = view;
        model = new GetUserDataModel();
    }

    public void onLoadUserData(Context context, String ticket) {
        if (view != null) {
            view.showProgress();
            model.onLoadUserData(context, ticket, this);
        }
    }

    /**
     * Once the view is cleared, onLoadUserData starts nothing and both callbacks return without
     * touching the view.
     */
    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(UserData userData) {

        if (view != null) {
            view.hindProgress();
            view.onLoadSuccess(userData);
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
