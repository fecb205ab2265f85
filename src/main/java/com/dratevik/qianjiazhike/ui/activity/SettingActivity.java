/*
 * Shows the account settings screen and runs two dialog-driven requests, a password change and
 * feedback, plus an about page and an upgrade check. Each dialog is inflated on demand, validates
 * input on its submit button, and hands it to a presenter created lazily on first use. Both
 * presenters report back to this activity through the same GeneralProgressView callbacks, so
 * showProgress, hindProgress, onLoadSuccess and error serve either request. onDestroy cancels
 * network calls tagged with the activity and tells whichever presenters exist that the view is
 * gone.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.presenter.ChangePwdPresenter;
import com.dratevik.qianjiazhike.presenter.FeedBackPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.CustomDialog;
import com.tencent.bugly.beta.Beta;

public class SettingActivity extends BaseActivity implements GeneralProgressView<String> {


    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    private CustomDialog feedBackDialog;
    private FeedBackPresenter feedBackPresenter;
    private CustomDialog changePwdDialog;
    private ChangePwdPresenter changePwdPresenter;
    /**
     * Read once in initData and passed with each password change; an empty string when no value is
     * stored.
     */
    private String ticket;

    public static void onStarSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("账号设置");

        tvVersion.setText("版本信息:V3.0");
    }

    @Override
    protected void initData() {
        ticket = PrefUtil.getString(mActivity, "ticket","");
    }

    /**
     * tv_toolbar_title is bound here but falls to the default branch, so clicking it does nothing.
     */
    @OnClick({R.id.tvChangePwd, R.id.tvAboutUS, R.id.tvFeedback, R.id.tvCheckUpdate, R.id.tv_toolbar_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvChangePwd://修改密码
                changePwd();
                break;
            case R.id.tvAboutUS:
                BrandActivity.onStartBrand(mActivity);
                break;
            case R.id.tvFeedback:
                feedBack();
                break;
            case R.id.tvCheckUpdate:
                //检查最新版本
                Beta.checkUpgrade();
                break;
            default:
                break;
        }
    }

    /**
     * 意见反馈
     */
    private void feedBack() {
        View view = View.inflate(this, R.layout.dialog_feedback, null);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        final EditText edFeedBack = view.findViewById(R.id.edFeedBack);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);

        // A new dialog is built on each click and stored in the field, so onLoadSuccess and the
        // cancel button act on the latest one.
        feedBackDialog = new CustomDialog(this);
        feedBackDialog.setContentView(view);
        feedBackDialog.show();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String feedback = edFeedBack.getText().toString();

                // Only an empty field is rejected; whitespace-only text passes and is submitted.
                if (TextUtils.isEmpty(feedback)) {
                    ToastUtil.showToast(mActivity, "内容不能为空");
                } else {
                    putFeedBack(feedback);
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedBackDialog.dismiss();
            }
        });
    }

    private void putFeedBack(String feedback) {
        if (feedBackPresenter == null) {
            feedBackPresenter = new FeedBackPresenter(this);
        }
        // Falls back to member ID 0 and an empty nickname when preferences hold none; the ID goes
        // to the presenter as a string.
        int memID = PrefUtil.getInteger(mActivity, "ID", 0);
        String fullName = PrefUtil.getString(mActivity, "nick","");
        feedBackPresenter.onPutFeedback(mActivity, String.valueOf(memID),fullName, feedback);
    }

    /**
     * 修改密码
     */
    private void changePwd() {

        View view = View.inflate(this, R.layout.dialog_change_pwd, null);

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        final EditText edOldPwd = view.findViewById(R.id.edOldPwd);
        final EditText edNewPwd = view.findViewById(R.id.edNewPwd);
        final EditText edAgainNewPwd = view.findViewById(R.id.edAgainNewPwd);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);

        changePwdDialog = new CustomDialog(this);
        changePwdDialog.setContentView(view);
        changePwdDialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePwdDialog.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPwd = edOldPwd.getText().toString();
                String newPwd = edNewPwd.getText().toString();
                String againPwd = edAgainNewPwd.getText().toString();


                // Checks in order: an empty old password shows the empty-password toast; a
                // non-empty new password equal to the repeat is submitted; anything else,
                // including an empty new password, shows the mismatch toast.
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtil.showToast(mActivity, "密码不能为空");
                } else if(!TextUtils.isEmpty(newPwd) && againPwd.equals(newPwd)){
                    putChangePwd(ticket, oldPwd,newPwd);
                }else {
                    ToastUtil.showToast(mActivity, "两次密码并不相同");
                }
            }
        });
    }

    private void putChangePwd(String ticket, String oldPwd, String newPwd) {
        // Created on the first submit and reused afterwards, so onDestroy only notifies it if it
        // was ever made.
        if (changePwdPresenter == null) {
            changePwdPresenter = new ChangePwdPresenter(this);
        }

        changePwdPresenter.onChangePwd(mActivity, ticket, oldPwd, newPwd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels OkGo requests tagged with mActivity so their responses no longer reach this
        // activity.
        OkGo.getInstance().cancelTag(mActivity);

        if (changePwdPresenter != null) {
            changePwdPresenter.onViewDestroy();
        }

        if (feedBackPresenter != null) {
            feedBackPresenter.onViewDestroy();
        }
    }

    @Override
    public void onLoadSuccess(String s) {
        // Both requests share this callback and it receives only a message, so it cannot tell
        // which one succeeded; it dismisses every dialog that has been created.
        ToastUtil.showToast(mActivity,s);

        if (feedBackDialog != null) {
            feedBackDialog.dismiss();
        }

        if (changePwdDialog != null) {
            changePwdDialog.dismiss();
        }
    }

    @Override
    public void showProgress() {
        showLoadingDialog("正在提交数据");
    }

    @Override
    public void hindProgress() {
        dismissDialog();
    }

    @Override
    public void error(String err) {
        // Errors only show a toast; the dialog stays open so the user can correct input and submit
        // again.
        ToastUtil.showToast(mActivity,err);
    }
}
