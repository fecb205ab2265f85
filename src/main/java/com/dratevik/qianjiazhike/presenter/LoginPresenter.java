/*
 * Handles account login and WeChat login through LoginModel, delivering LoginData or an error to a
 * GeneralProgressView. Account login shows progress and calls the model directly. WeChat sign-up
 * first registers the user, and the model's registerSuccess callback then starts a WeChat login by
 * unionid. The result of that login arrives through the same onSuccess and onError as account
 * login.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.LoginData;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.LoginModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class LoginPresenter implements BaseModelListener<LoginData>, BasePresenter, LoginModel.WechatRegisterFinishListener {
    private GeneralProgressView<LoginData> view;
    private LoginModel model;

    public LoginPresenter(GeneralProgressView<LoginData> loginView) {
        view = loginView;
        model = new LoginModel();
    }

    public void toLoginByAccount(Context context, String account,String password,String deviceID) {
        if (view != null) {
            view.showProgress();
            model.toLogin(context,account, password,deviceID, this);
        }
    }

    /**
     * 微信注册
     * @param context
     * @param unionid  用户的微信unionid
     * @param nickname   用户微信昵称
     * @param sex  用户性别
     * @param headimgurl 用户的微信头像的地址
     */
    public void toWechatRegister(Context context, String unionid,String nickname,String sex,String headimgurl ) {

        if (view!=null)
        {
            // No progress indicator is shown on this path, though onSuccess and onError still call
            // hindProgress.
            model.toWechatRegister(context,unionid,nickname, sex,headimgurl,this);
        }

    }

    /**
     * 微信登录
     */
    private void toWechatLogin(Context context, String unionid) {
        model.toWechatLogin(context,unionid,this);
    }

    /***
     * 微信注册成功后调用的函数
     * @param context
     * @param unionid 用户的unionid
     */
    @Override
    public void registerSuccess(Context context, String unionid) {

      // This call does not check view, so the login request is sent even if onViewDestroy has
      // already cleared it. Its result is then dropped by the null checks in the callbacks.
      toWechatLogin(context,unionid);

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

    @Override
    public void onViewDestroy() {
        view = null;
    }
}
