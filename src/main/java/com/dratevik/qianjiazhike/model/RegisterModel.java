/*
 * Registers a new member by phone number, verification code, password and full name, and reports
 * the result to a BaseModelListener. The reply is JSON whose boolean IsSucceed decides the
 * outcome. On failure its Message text is forwarded. Parse errors map to the generic exception
 * string and network failures to the network error string.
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
 * 注册的Model层
 **/

public class RegisterModel {

    /**
     * Only phone, phoneCode, password and fullName come from the caller. Sex, Industry, Depart,
     * Position and Address are always sent as the fixed values below.
     */
    public void registerByPhone(Context context, String phone, String phoneCode, String password, String fullName,
                                final BaseModelListener<String> listener) {
        final Context mContext = context;

        OkGo.post("https://member.company.example/Api/ApiMemberForActivity/RegisterByPhone").tag(context)
                .params("Phone", phone)
                .params("PhoneCode", phoneCode)
                .params("password", password)
                .params("FullName", fullName)
                .params("Sex", "3")
                .params("Industry", "IT网络")
                .params("Depart", "上市")
                .params("Position", "CEO")
                .params("Address", "广州")

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getBoolean throws JSONException if IsSucceed is missing or not a
                            // boolean, which routes to the catch.
                            boolean isSucceed = jsonObject.getBoolean("IsSucceed");

                            if (isSucceed) {
                                listener.onSuccess("注册成功!");
                            } else {
                                // Message is read only on failure, so a success reply need not
                                // contain it.
                                String message = jsonObject.getString("Message");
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
}
