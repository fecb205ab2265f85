/*
 * Logs in to the forum in two steps through ForumLoginModel: the account and password are checked
 * first, and the login request with the device ID is sent only if that check succeeds. A failure
 * at either step hides progress and shows the error. A successful login delivers LoginData to the
 * GeneralProgressView.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.LoginData;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.ForumLoginModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

/*
    论坛登录的Presenter
 */
public class ForumLoginPresenter implements BasePresenter, BaseModelListener<LoginData> {
    private GeneralProgressView<LoginData> view;
    private ForumLoginModel model;

    public ForumLoginPresenter(GeneralProgressView<LoginData> view) {
        this.view = view;
        model = new ForumLoginModel();
    }

    /**
     * The parameters are final because the anonymous check listener reads them when it starts the
     * second request.
     */
    public void onForumLogin(final Context context, final String account,final String password, final String deviceID) {

        if (view != null) {
            view.showProgress();

            //先校验账号，通过后再登录
            model.checkoutAccount(context, account, password, new BaseModelListener<String>() {
                @Override
                public void onSuccess(String s) {
                    // This step does not check view, so the login request is still sent if the
                    // view was cleared during the check. The presenter's own callbacks then ignore
                    // its result.
                    model.onForumLogin(context,account,password,deviceID,ForumLoginPresenter.this);
                }

                @Override
                public void onError(String err) {
                    if (view != null) {
                        view.hindProgress();
                        view.error(err);
                    }
                }
            });
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(LoginData loginDataBean) {
        if (view != null) {
            view.hindProgress();
            view.onLoadSuccess(loginDataBean);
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
