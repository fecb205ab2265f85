/*
 * Registers a person by phone number. The get-code button checks the phone and calls
 * GetCodePresenter; on success loadDataSuccess stores the returned string and starts a countdown
 * on the button. The register button needs the protocol box checked and every checkEdit test
 * passed, and then calls RegisterPhonePresenter, whose progress and result go to showProgress,
 * hindProgress and onLoadSuccess. The single error method serves both presenters, and result
 * dialogs are shown through a cast to RegisterActivity, so this fragment must be hosted there.
 */
package com.dratevik.qianjiazhike.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseFragment;
import com.dratevik.qianjiazhike.presenter.GetCodePresenter;
import com.dratevik.qianjiazhike.presenter.RegisterPhonePresenter;
import com.dratevik.qianjiazhike.ui.activity.ProtocolActivity;
import com.dratevik.qianjiazhike.ui.activity.RegisterActivity;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.MyUtils;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.TimerCount;
import com.dratevik.dialog.SweetAlertDialog;

public class PersonRegisterFragment extends BaseFragment implements GeneralBaseView<String>, GeneralProgressView<String> {
    @BindView(R.id.edPhoneNumber)
    EditText edPhoneNumber;
    @BindView(R.id.edCode)
    EditText edCode;
    @BindView(R.id.btnGetCode)
    Button btnGetCode;
    @BindView(R.id.edPassword)
    EditText edPassword;
    @BindView(R.id.edAgainPassword)
    EditText edAgainPassword;
    @BindView(R.id.edFullName)
    EditText edFullName;
    @BindView(R.id.cbProtocol)
    CheckBox cbProtocol;
    private GetCodePresenter getCodePresenter;
    /**
     * Set by a successful code request; checkEdit only checks that it is non-empty, and the typed
     * code is what gets sent.
     */
    private String thisCode;
    /**
     * A new timer is created on each successful code request; onDestroyView cancels the latest
     * one.
     */
    private TimerCount timerCount;
    private RegisterPhonePresenter registerPhonePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_regist;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        getCodePresenter = new GetCodePresenter(this);
        registerPhonePresenter = new RegisterPhonePresenter(this);
    }

    @OnClick({R.id.btnGetCode, R.id.btnRegister, R.id.tvProtocol, R.id.btnToLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode://获取验证码
                String phone = edPhoneNumber.getText().toString();
                // A code is requested only for a number that MyUtils.isMobilePhone accepts;
                // otherwise a toast is shown.
                if (MyUtils.isMobilePhone(phone)) {
                    getCodePresenter.onGetPhoneCode(mActivity, phone);
                } else {
                    ToastUtil.showToast(mActivity, "请输入正确的手机号");
                }
                break;
            case R.id.btnRegister://注册
                // With the protocol box unchecked, the click does nothing and shows no message.
                if (cbProtocol.isChecked()){
                    String phoneNumber = edPhoneNumber.getText().toString();
                    String code = edCode.getText().toString();
                    String password = edPassword.getText().toString();
                    String againPassword = edAgainPassword.getText().toString();
                    String fullName = edFullName.getText().toString();
                    if (checkEdit(phoneNumber,code,password,againPassword,fullName)){
                        registerPhonePresenter.onRegisterByPhone(mActivity,phoneNumber,code,password,fullName);
                    }
                }
                break;
            case R.id.tvProtocol://用户协议
                // The 1 is passed as it stands to ProtocolActivity.onToProtocal.
                ProtocolActivity.onToProtocal(mActivity, 1);
                break;
            case R.id.btnToLogin://去登录
                mActivity.finish();
                break;
        }
    }

    /**
     * The checks run in order and the first failure shows its toast and returns false, so only one
     * message appears. Example: a valid phone and a typed code, but no successful code request,
     * gives the code message.
     */
    private boolean checkEdit(String phoneNumber, String code, String password, String againPassword, String fullName) {
        if (!MyUtils.isMobilePhone(phoneNumber)) {
            ToastUtil.showToast(mActivity, "请输入正确的手机号!");
            return false;
        }
        if (TextUtils.isEmpty(thisCode) || TextUtils.isEmpty(code)) {
            ToastUtil.showToast(mActivity, "请输入正确的验证码");
            return false;
        }
        if (TextUtils.isEmpty(password)||TextUtils.isEmpty(againPassword)){
            ToastUtil.showToast(mActivity,"请输入密码!");
            return false;
        }
        // Both passwords are known to be non-empty here, so equals compares real input.
        if (!password.equals(againPassword)) {
            ToastUtil.showToast(mActivity, "两次密码不一致");
            return false;
        }
        if (TextUtils.isEmpty(fullName)) {
            ToastUtil.showToast(mActivity, "请输入昵称!");
            return false;
        }
        return true;
    }

    @Override
    public void loadDataSuccess(String s) {
        thisCode = s;
        // The countdown is 60 000 ms long with a tick every 1 000 ms and is given btnGetCode.
        timerCount = new TimerCount(60*1000L, 1000L, btnGetCode);
        timerCount.start();
    }

    /**
     * Both presenters report failures here; the cast fails if the host is not RegisterActivity.
     */
    @Override
    public void error(String err) {
        ((RegisterActivity) mActivity).showErrDialog(SweetAlertDialog.WARNING_TYPE, "请求失败", err);
    }

    @Override
    public void onLoadSuccess(String s) {
        ((RegisterActivity) mActivity).showErrDialog(SweetAlertDialog.SUCCESS_TYPE, "注册成功", s);
    }

    @Override
    public void showProgress() {
        mActivity.showLoadingDialog("正在提交注册资料!");
    }

    @Override
    public void hindProgress() {
        mActivity.dismissDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getCodePresenter.onViewDestroy();
        registerPhonePresenter.onViewDestroy();
        // timerCount stays null when no code request has succeeded.
        if (timerCount != null) timerCount.cancel();
    }
}
