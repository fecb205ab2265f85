/*
 * Signs a member in with forum credentials in two steps. checkoutAccount asks the server to verify
 * the account and password, then onForumLogin posts them again with the device id and returns the
 * full login data. The check step reads the reply with JSONObject and hands on Message, while the
 * login step maps the whole body onto LoginData with a Gson instance shared by the model. Both
 * steps report failures to the listener as strings, using localized texts for network errors.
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
 * 论坛授权登录的Model层: 先校验论坛账号, 再登录
 */
public class ForumLoginModel {
    /**
     * Created once in the constructor and used only by onForumLogin.
     */
    private Gson gson;

    public ForumLoginModel() {
        gson = new Gson();
    }

    public void checkoutAccount(Context context, String account, String password, final BaseModelListener<String> listener) {
        final Context mContext = context;
        OkGo.<String>post("https://member.company.example/Api/ApiMemberForActivity/CheckForumAccount").tag(context)
                .params("Account", account)
                .params("Password", password)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String message = jsonObject.getString("Message");
                            // IsSucceed true passes the server's Message as the success value;
                            // false passes the same field as the error.
                            if (jsonObject.getBoolean("IsSucceed")) {
                                listener.onSuccess(message);
                            } else {
                                listener.onError(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError(mContext.getResources().getString(R.string.exception));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        listener.onError(mContext.getResources().getString(R.string.network_err));
                    }
                });
    }

    public void onForumLogin(Context context, String account, String password, String deviceID, final BaseModelListener<LoginData> listener) {
        final Context mContext = context;
        OkGo.<String>post("https://member.company.example/Api/ApiMemberForActivity/ForumLogin").tag(context)
                .params("Account", account)
                .params("Password", password)
                .params("DeviceId", deviceID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Gson maps the whole reply onto LoginData, and its IsSucceed flag picks
                        // between delivering the bean and delivering its Message.
                        LoginData loginData = gson.fromJson(s, LoginData.class);
                        if (loginData.isIsSucceed()) {
                            listener.onSuccess(loginData);
                        } else {
                            listener.onError(loginData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only the fixed network text reaches the listener; the Call, Response and
                        // exception stay here.
                        listener.onError(mContext.getResources().getString(R.string.network_err));
                    }
                });
    }
}
