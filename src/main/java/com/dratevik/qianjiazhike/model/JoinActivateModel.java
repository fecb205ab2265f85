/*
 * Submits a registration for an activity as a POST form carrying the ticket, the activity id and
 * the applicant's name, company, position and remark. The reply is read with org.json. ErrCode 1
 * sends the server's ErrMsg to onSuccess as the confirmation text, and any other code sends that
 * same field to onError. Malformed JSON or a missing ErrCode or ErrMsg key yields the exception
 * string, and a failed request yields network_err.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 报名参加活动
 */
public class JoinActivateModel {

    public void onJoinDefaultActivate(final Context context, String ticket, String activateID, String fullName,
                                      String company, String position, String remark,
                                      final BaseModelListener<String> listener) {
        // The form keys here are capitalised (Ticket, Id, FullName and so on), so any rename must
        // match the server's field names exactly.
        OkGo.<String>post("https://api.activity.example/Api/Activity/Apply")
                .tag(context)
                .params("Ticket", ticket)
                .params("Id", activateID)
                .params("FullName", fullName)
                .params("Company", company)
                .params("Position", position)
                .params("Remark", remark)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt and getString throw JSONException when a key is absent, so a
                            // missing field ends in the catch below instead of passing null on.
                            if (jsonObject.getInt("ErrCode") == 1) {
                                listener.onSuccess(jsonObject.getString("ErrMsg"));
                            } else {
                                listener.onError(jsonObject.getString("ErrMsg"));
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
}
