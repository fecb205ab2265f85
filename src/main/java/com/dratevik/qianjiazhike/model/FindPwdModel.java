/*
 * Resets a forgotten password by posting the phone number, the SMS code and the new password. The
 * reply uses the IsSucceed/Message shape: Message goes to onSuccess when IsSucceed is true and to
 * onError when it is false. Unparseable replies and network failures yield the app's own exception
 * and network texts.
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
 * 找回密码的Model层
 */
public class FindPwdModel {

    /**
     * The argument order puts the new password before the phone and code, unlike the order of the
     * posted fields.
     */
    public void onFindPwd(Context context, String newPwd, String phone, String vCode, final BaseModelListener<String> listener) {
        // Copied to a final local so the anonymous callback can use it to look up string
        // resources.
        final Context mContext = context;
        OkGo.<String>post("https://member.company.example/Api/ApiMemberForActivity/FindPassword").tag(context)
                .params("Phone", phone)
                .params("PhoneCode", vCode)
                .params("NewPassword", newPwd)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Fetched first, so a reply lacking Message fails into the catch
                            // whatever IsSucceed says.
                            String message = jsonObject.getString("Message");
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
}
