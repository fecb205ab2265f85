/*
 * Wraps three member-service calls that share the HOST prefix: account login, WeChat registration
 * and WeChat login. Both login calls post their form and reuse LoginCallback, which parses the
 * reply into LoginData with the shared Gson. Registration is handled separately: it reads
 * IsSucceed and Message with org.json and, on success, calls registerSuccess with the same unionid
 * it sent, which a caller can then pass to toWechatLogin. Every network failure reaches the
 * listener as the network_err string.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.LoginData;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录的Model层: 账号登录, 微信注册, 微信登录
 */
public class LoginModel {
    /**
     * Endpoint names are appended directly to this prefix, so it must keep its trailing slash.
     */
    private static final String HOST = "https://member.company.example/Api/ApiMemberForActivity/";
    private Gson gson;

    public LoginModel() {
        gson = new Gson();
    }

    /**
     * 微信注册完成的回调
     */
    public interface WechatRegisterFinishListener extends BaseListener {
        /**
         * Receives the unionid that the caller passed to toWechatRegister, not a value read from
         * the response.
         */
        void registerSuccess(Context context, String unionid);
    }

    /**
     * Account, password and device id go out as POST form fields, and the reply is handled by
     * LoginCallback.
     */
    public void toLogin(Context context, String account, String password, String deviceID, BaseModelListener<LoginData> listener) {
        OkGo.<String>post(HOST + "Login").tag(context)
                .params("Account", account)
                .params("Password", password)
                .params("DeviceId", deviceID)
                .execute(new LoginCallback(context, listener));
    }

    public void toWechatRegister(final Context context, final String unionid, String nickname, String sex, String headimgurl,
                                 final WechatRegisterFinishListener listener) {
        OkGo.<String>post(HOST + "WechatRegister").tag(context)
                .params("UnionId", unionid)
                .params("NickName", nickname)
                .params("Sex", sex)
                .params("HeadImgUrl", headimgurl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getBoolean throws if IsSucceed is missing or cannot be read as a
                            // boolean, which reaches the catch and gives the exception string.
                            if (jsonObject.getBoolean("IsSucceed")) {
                                // Passes on the unionid captured from the method argument, which
                                // is why that parameter is final.
                                listener.registerSuccess(context, unionid);
                            } else {
                                listener.onError(jsonObject.getString("Message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError(context.getResources().getString(R.string.exception));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }
                });
    }

    /**
     * Sends only the unionid, and shares the reply handling with toLogin.
     */
    public void toWechatLogin(Context context, String unionid, BaseModelListener<LoginData> listener) {
        OkGo.<String>post(HOST + "WechatLogin").tag(context)
                .params("UnionId", unionid)
                .execute(new LoginCallback(context, listener));
    }

    /**
     * LoginData 的回调: IsSucceed 为 true 时返回 LoginData, 否则返回 Message
     */
    private class LoginCallback extends StringCallback {
        /**
         * Kept only to look up the network_err string. This named inner class cannot capture the
         * calling method's parameter, so the Context is stored here.
         */
        private final Context mContext;
        private final BaseModelListener<LoginData> listener;

        LoginCallback(Context context, BaseModelListener<LoginData> listener) {
            this.mContext = context;
            this.listener = listener;
        }

        @Override
        public void onSuccess(String s, Call call, Response response) {
            LoginData loginData = gson.fromJson(s, LoginData.class);
            // Success is decided only by IsSucceed. On failure, LoginData's Message goes to
            // onError unchanged.
            if (loginData.isIsSucceed()) {
                listener.onSuccess(loginData);
            } else {
                listener.onError(loginData.getMessage());
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            listener.onError(mContext.getResources().getString(R.string.network_err));
        }
    }
}
