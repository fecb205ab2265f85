/*
 * Login screen offering account login, WeChat authorization, and links to registration, password
 * recovery and forum login. Account and WeChat logins go through LoginPresenter, which calls back
 * into the GeneralProgressView methods here. On success, onLoadSuccess stores the ticket and
 * member profile in preferences, where other screens such as the user center read them, then
 * closes the screen. A forum login that succeeds closes this screen through onActivityResult. The
 * presenter is created in initData and detached, along with pending requests, in onDestroy.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.LoginData;
import com.dratevik.qianjiazhike.presenter.LoginPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.MyUtils;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.sharelibrary.LoginListener;
import com.dratevik.sharelibrary.PlatformLogin;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录: 账号登录, 微信登录, 论坛授权登录; 去注册, 找回密码
 */
public class LoginActivity extends BaseActivity implements GeneralProgressView<LoginData> {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.edAccount)
    EditText edAccount;//账号
    @BindView(R.id.edPassword)
    EditText edPassword;//密码
    /**
     * Created in initData, so clicks depend on initData having run first.
     */
    private LoginPresenter presenter;

    public static void startLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("登录");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initData() {
        presenter = new LoginPresenter(this);
    }

    @OnClick({R.id.btnLogin, R.id.btnWechat, R.id.tvRegister, R.id.tvForgetPwd, R.id.tvForumLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin://账号登录
                String account = edAccount.getText().toString();
                String password = edPassword.getText().toString();
                // Both fields must be non-empty; whitespace-only input still counts as filled and
                // is sent.
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                    presenter.toLoginByAccount(mActivity, account, password, MyUtils.getDeviceMessage(mActivity));
                } else {
                    ToastUtil.showToast(mActivity, "账号和密码不能为空");
                }
                break;
            case R.id.btnWechat://微信登录
                // The platform login hands back the authorized profile as a string map, from which
                // the union id, name, gender and avatar URL are passed to the presenter to
                // register or log in.
                PlatformLogin.onLogin(mActivity, SHARE_MEDIA.WEIXIN, new LoginListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Progress is shown here rather than at the click because the
                        // authorization screen comes first; the dialog only appears once WeChat
                        // has returned a profile.
                        showProgress();
                        presenter.toWechatRegister(mActivity, map.get("unionid"), map.get("name"), map.get("gender"), map.get("iconurl"));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        ToastUtil.showToast(mActivity, "微信授权失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        ToastUtil.showToast(mActivity, "已取消微信授权");
                    }
                });
                break;
            case R.id.tvRegister://注册
                RegisterActivity.onRegisterAccount(mActivity);
                break;
            case R.id.tvForgetPwd://找回密码
                FindPwdActivity.onToFindPwd(mActivity);
                break;
            case R.id.tvForumLogin://论坛授权登录
                ForumLoginActivity.onForumLogin(mActivity);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //论坛授权登录成功, 登录信息已保存
        if (requestCode == ForumLoginActivity.OPEN_FORUM_LOGIN_REQUEST_CODE
                && resultCode == ForumLoginActivity.OPEN_FORUM_LOGIN_REQUEST_CODE) {
            finish();
        }
    }

    @Override
    public void onLoadSuccess(LoginData loginDataBean) {
        ToastUtil.showToast(mActivity, "登录成功!");
        PrefUtil.putString(mActivity, "ticket", loginDataBean.getTicket());//票据
        PrefUtil.putInteger(mActivity, "ID", loginDataBean.getMember().getID());//用户ID
        PrefUtil.putInteger(mActivity, "Integration", loginDataBean.getMember().getIntegration());//会员积分
        PrefUtil.putString(mActivity, "imageUrl", loginDataBean.getMember().getAvatar());//用户头像
        PrefUtil.putString(mActivity, "Position", loginDataBean.getMember().getPosition());//用户职位
        PrefUtil.putString(mActivity, "nick", loginDataBean.getMember().getFullName());//用户昵称
        PrefUtil.putInteger(mActivity, "LoginType", loginDataBean.getMember().getUserType());//登录类型
        boolean isBrandMember = loginDataBean.isIsBrandMember();
        PrefUtil.putBoolean(mActivity, "userType", isBrandMember);//用户是否是品牌会员
        // Brand members take the company from the brand info, others from the member record; for a
        // brand member getBrandInfo must be non-null.
        PrefUtil.putString(mActivity, "Company", isBrandMember ? loginDataBean.getBrandInfo().getCompany()
                : loginDataBean.getMember().getCompany());//公司信息
        finish();
    }

    @Override
    public void showProgress() {
        showLoadingDialog("正在登录");
    }

    @Override
    public void hindProgress() {
        dismissDialog();
    }

    @Override
    public void error(String err) {
        ToastUtil.showToast(mActivity, err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, so no callback arrives after the
        // screen is gone.
        OkGo.getInstance().cancelTag(mActivity);//取消网络请求
        // Detaches the presenter from this view after the requests are cancelled.
        presenter.onViewDestroy();
    }
}
