/*
 * Test screen for QQ sign-in: a tap on btnQQ starts the platform login through PlatformLogin, and
 * each outcome reported to the LoginListener is shown as a short toast; nothing is stored.
 */
package com.dratevik.qianjiazhike.ui.test;

import android.view.View;

import butterknife.OnClick;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.sharelibrary.LoginListener;
import com.dratevik.sharelibrary.PlatformLogin;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * QQ登录测试界面 (开发用): 显示QQ授权返回的用户信息
 */
public class QQLoginTestActivity extends BaseActivity {

    @Override
    protected int initLayoutId() {
        return R.layout.activity_qq_login_test;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.btnQQ)
    void onViewClick(View view) {
        // The anonymous listener holds mActivity, so its callbacks toast on this screen; onStart
        // shows nothing.
        PlatformLogin.onLogin(mActivity, SHARE_MEDIA.QQ, new LoginListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // String concatenation turns a missing "name" entry into the text "null" rather
                // than failing.
                ToastUtil.showToast(mActivity, "QQ登录成功: " + map.get("name"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // A throwable without a message shows as "null".
                ToastUtil.showToast(mActivity, "QQ登录失败: " + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showToast(mActivity, "QQ登录已取消");
            }
        });
    }
}
