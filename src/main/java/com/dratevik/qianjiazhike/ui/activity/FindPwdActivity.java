/*
 * Password recovery screen that first requests a phone verification code and then submits the
 * phone, code and new password. The activity is the view for both GetCodePresenter and
 * FindPwdPresenter. loadDataSuccess stores the returned code result and starts a button countdown,
 * while the progress callbacks show the dialog, success toast or error toast. Submission passes
 * local checks only after loadDataSuccess has set thisCode, so a code must be requested before the
 * reset can be sent. onDestroy cancels network requests tagged with this activity, calls
 * onViewDestroy on both presenters and stops any running countdown.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.presenter.FindPwdPresenter;
import com.dratevik.qianjiazhike.presenter.GetCodePresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.MyUtils;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.TimerCount;

/**
 * 找回密码
 */
public class FindPwdActivity extends BaseActivity implements GeneralProgressView<String>, GeneralBaseView<String> {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;//toolbar标题
    @BindView(R.id.edPhone)
    EditText edPhone;//手机号
    @BindView(R.id.edCode)
    EditText edCode;//验证码
    @BindView(R.id.btnGetCode)
    Button btnGetCode;//获取验证码
    @BindView(R.id.edNewPassword)
    EditText edNewPassword;//新密码
    @BindView(R.id.edAgain)
    EditText edAgain;//再次输入新密码
    /**
     * Null until loadDataSuccess runs, so checkEmpty rejects every submit made before a code was
     * requested; only emptiness is checked, never its content.
     */
    private String thisCode;//获取验证码的结果, 验证码由服务端校验
    private GetCodePresenter codePresenter;//验证码接口
    private FindPwdPresenter findPwdPresenter;//找回密码接口
    /**
     * Created anew on each loadDataSuccess, so it stays null if no code was ever sent.
     */
    private TimerCount timerCount;//读秒, 离开界面时取消

    /**
     * 界面跳转
     *
     * @param context
     */
    public static void onToFindPwd(Context context) {
        Intent intent = new Intent(context, FindPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_forget;
    }


    /**
     * The generated binding wires all three buttons here through a debouncing listener, so rapid
     * double taps do not send duplicate requests.
     */
    @OnClick({R.id.btnGetCode, R.id.btnFindPassword, R.id.btnBackLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode://获取验证码
                String phone = edPhone.getText().toString();
                // An invalid number only shows a toast and sends nothing, so the countdown never
                // starts for it.
                if (MyUtils.isMobilePhone(phone)) {
                    codePresenter.onGetPhoneCode(mActivity, phone);//获取手机验证码
                } else {
                    ToastUtil.showToast(mActivity, "请输入正确的手机号");
                }

                break;
            case R.id.btnFindPassword://立即修改 找回密码
                String number = edPhone.getText().toString();//手机号
                String code = edCode.getText().toString();//验证码
                String newPwd = edNewPassword.getText().toString();//新密码
                String again = edAgain.getText().toString();//再次输入新密码
                // Argument order matches checkEmpty's parameters: password, repeat, typed code,
                // phone, stored code result.
                boolean isModify = checkEmpty(newPwd, again, code, number, thisCode);//检查
                if (isModify) {
                    // The presenter takes the values in the order password, phone, code, which
                    // differs from the order the fields are read.
                    findPwdPresenter.onFindPwd(mActivity, newPwd, number, code);//立即
                }

                break;
            case R.id.btnBackLogin://返回登录
                finish();
                break;
        }
    }

    /**
     * 检查输入项
     *
     * @param password
     * @param passAgain
     * @param code
     * @param phone
     * @param thisCode
     * @return
     */
    private boolean checkEmpty(String password, String passAgain, String code, String phone, String thisCode) {
        // Checks run in a fixed order and stop at the first failure, so only one toast appears;
        // for example, an empty password with a mismatched repeat shows only the empty-password
        // message.
        if (!MyUtils.isMobilePhone(phone)) {
            ToastUtil.showToast(mActivity, "请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(mActivity, "密码不能为空");
            return false;
        }
        // Exact string comparison, so surrounding spaces in either field count as a mismatch.
        if (!passAgain.equals(password)) {
            ToastUtil.showToast(mActivity, "两次密码不相同!");
            return false;
        }
        // Both the stored code result and the typed code must be non-empty; whether they match is
        // left to the server.
        if (TextUtils.isEmpty(thisCode) || TextUtils.isEmpty(code)) {
            ToastUtil.showToast(mActivity, "请输入正确的验证码!");
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("找回密码");//toolbar标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//返回键
    }

    @Override
    protected void initData() {
        codePresenter = new GetCodePresenter(this);//验证码
        findPwdPresenter = new FindPwdPresenter(this);//找回密码
    }

    @Override
    public void onLoadSuccess(String s) {
        ToastUtil.showToast(mActivity, s);//成功后提示
    }

    @Override
    public void showProgress() {
        showLoadingDialog("正在修改密码!");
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
    public void loadDataSuccess(String s) {
        thisCode = s;//已发送验证码
        // Runs 60000 ms in 1000 ms ticks, giving 60 ticks, and is handed the get-code button so
        // the timer can drive it.
        timerCount = new TimerCount(60000, 1000, btnGetCode);
        timerCount.start();//开始读秒
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests tagged with this activity are cancelled before the presenters are detached.
        OkGo.getInstance().cancelTag(mActivity);//取消网络请求
        findPwdPresenter.onViewDestroy();
        codePresenter.onViewDestroy();
        // Null check needed because the timer exists only after a code was sent.
        if (timerCount != null) timerCount.cancel();
    }
}
