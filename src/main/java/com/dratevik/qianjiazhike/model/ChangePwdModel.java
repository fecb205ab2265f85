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
 * 修改密码: the server's Message is handed on either way (State 1 = changed).
 */
public class ChangePwdModel {

    /**
     * Changes the password of the member identified by ticket by posting the old and new
     * passwords. On a parsed reply the server's Message reaches onSuccess when State is 1 and
     * onError otherwise. Parse failures and network errors become localized strings.
     */
    public void changePwd(final Context context, String ticket, String oldPwd, String newPwd, final BaseModelListener<String> listener) {
        OkGo.<String>post("https://member.service.example/Api/ApiMemberForActivity/ChangePassword")
                .tag(context)
                .params("ticket", ticket)
                .params("OldPassword", oldPwd)
                .params("NewPassword", newPwd)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Read before State is checked, so a reply without Message fails into
                            // the catch even when State is 1.
                            String message = jsonObject.getString("Message");
                            if (jsonObject.getInt("State") == 1) {
                                listener.onSuccess(message);
                            } else {
                                listener.onError(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError(context.getResources().getString(R.string.exception));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The fixed network text replaces whatever OkGo reported, so the caller
                        // sees only that message and not the exception.
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }
                });
    }
}
