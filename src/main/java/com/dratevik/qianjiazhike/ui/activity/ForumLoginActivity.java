/*
 * Forum sign-in screen opened for a result. Tapping login first asks for the storage write
 * permission, and only when it is granted reads the account and password and, if both are
 * non-empty, sends them with device information through ForumLoginPresenter. On success it saves
 * the ticket and member details to preferences, choosing the company from brand info or member
 * data by brand-member status, then sets a result and finishes. onDestroy cancels tagged requests
 * and detaches the presenter.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.Manifest;
import android.app.Activity;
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
import com.dratevik.qianjiazhike.base.PermissionListener;
import com.dratevik.qianjiazhike.bean.LoginData;
import com.dratevik.qianjiazhike.presenter.ForumLoginPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.MyUtils;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;

/**
 * @desc 论坛授权登录界面
 */
public class ForumLoginActivity extends BaseActivity implements GeneralProgressView<LoginData> {
    /**
     * Equals 258 decimal; used both as the request code when launching and as the result code on
     * success.
     */
    public final static int OPEN_FORUM_LOGIN_REQUEST_CODE = 0x102;

    // 权限
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 账号 edAccount
    @BindView(R.id.edAccount)
    EditText edAccount;
    // 密码
    @BindView(R.id.edPassword)
    EditText edPassword;
    @BindView(R.id.mToolbar)
    Toolbar toolbar;
    private ForumLoginPresenter presenter;

    // 跳转界面
    public static void onForumLogin(Activity context) {
        Intent intent = new Intent(context, ForumLoginActivity.class);
        // Requires an Activity so the caller receives this screen's result under
        // OPEN_FORUM_LOGIN_REQUEST_CODE.
        context.startActivityForResult(intent, OPEN_FORUM_LOGIN_REQUEST_CODE);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_forumlogin;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 标题
        getSupportActionBar().setTitle("论坛授权登陆");
    }

    @Override
    protected void initData() {
        presenter = new ForumLoginPresenter(this);
    }

    @OnClick({R.id.btnLogin, R.id.btnCancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // The inputs are read inside the granted callback, so their values are taken when
                // permission is confirmed rather than at tap time.
                requestPermission(permissions, new PermissionListener() {
                    @Override
                    public void onPermissionsGranted() {
                        // 获取账号
                        String account = edAccount.getText().toString();
                        // 获取密码
                        String password = edPassword.getText().toString();
                        // No trimming, so an account or password of only spaces still passes.
                        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                          String deviceMessage = MyUtils.getDeviceMessage(mActivity);//设备信息
                          presenter.onForumLogin(mActivity, account, password,deviceMessage);
                        } else {
                            ToastUtil.showToast(mActivity, "账号和密码不能为空");
                        }
                    }

                    @Override
                    public void onPermissionsDenied(String[] permissArr) {
                        // On denial no login request is sent.
                        ToastUtil.showToast(mActivity, "请授权读取设备信息");
                    }
                });
                break;
            case R.id.btnCancle:
                finish();
                break;
        }
    }

    @Override
    public void onLoadSuccess(LoginData loginDataBean) {
        ToastUtil.showToast(mActivity, "登录成功!");
        // These preference keys are shared with other screens; FriendActivity reads "ticket" back
        // with an empty default.
        PrefUtil.putString(mActivity, "ticket", loginDataBean.getTicket());//票据
        PrefUtil.putInteger(mActivity, "ID", loginDataBean.getMember().getID());//用户ID
        PrefUtil.putInteger(mActivity, "Integration", loginDataBean.getMember().getIntegration());//会员积分
        PrefUtil.putString(mActivity, "imageUrl", loginDataBean.getMember().getAvatar());//用户头像
        PrefUtil.putString(mActivity, "Position", loginDataBean.getMember().getPosition());//用户职位
        PrefUtil.putString(mActivity, "nick", loginDataBean.getMember().getFullName());//用户昵称
        PrefUtil.putInteger(mActivity, "LoginType", loginDataBean.getMember().getUserType());//登录类型
        //判断是否品牌会员登录
        boolean isBrandMember = loginDataBean.isIsBrandMember();
        // Brand members take the company from brand info, others from the member record, and the
        // "userType" flag records which case applied.
        if (isBrandMember) {
            PrefUtil.putBoolean(mActivity, "userType", true);//用户是否是品牌会员
            PrefUtil.putString(mActivity, "Company", loginDataBean.getBrandInfo().getCompany());//公司信息
        } else {
            PrefUtil.putBoolean(mActivity, "userType", false);//用户是否是品牌会员
            PrefUtil.putString(mActivity, "Company", loginDataBean.getMember().getCompany());//公司信息
        }
        // The result code is 0x102 rather than RESULT_OK, so the caller must compare resultCode
        // against OPEN_FORUM_LOGIN_REQUEST_CODE.
        setResult(OPEN_FORUM_LOGIN_REQUEST_CODE);
        finish();
    }

    @Override
    public void showProgress() {
        showLoadingDialog("正在登陆");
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
        OkGo.getInstance().cancelTag(mActivity);//取消网络请求
        presenter.onViewDestroy();
    }

}
