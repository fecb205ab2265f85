/*
 * Requests an SMS verification code for a phone number. The reply follows the IsSucceed/Message
 * shape: true hands Message to onSuccess and false hands it to onError. An unreadable reply or a
 * network failure hands over the app's exception or network text instead.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取手机验证码的Model层: 成功时返回服务端的提示, 验证码由服务端校验
 */
public class GetPhoneCodeModel {

    public void onGetCode(Context context, String phone, final BaseModelListener<String> listener) {
        // Final copy so the anonymous callback can reach string resources.
        final Context mContext = context;
        OkGo.<String>post("https://member.company.example/Api/ApiMemberForActivity/SendPhoneCode").tag(context)
                .params("Phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A missing or non-boolean IsSucceed throws before either branch, and
                            // a missing Message throws inside its branch; both end in the catch.
                            if (jsonObject.getBoolean("IsSucceed")) {
                                listener.onSuccess(jsonObject.getString("Message"));
                            } else {
                                listener.onError(jsonObject.getString("Message"));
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
}
