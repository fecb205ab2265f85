/*
 * Uploads a new avatar by posting the ticket and the image, as a base64 string, to the member
 * service. This endpoint reports its result in State, Data and Message rather than the ErrCode and
 * ErrMsg pair used by the activity API. State 1 sends Data to onSuccess, and any other value sends
 * Message to onError. Malformed JSON or a missing key yields the exception string, and a failed
 * request yields network_err.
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
 * 上传头像 (base64 JPEG): on success the new avatar's URL (Data), otherwise Message.
 */
public class UploadAvatarModel {

    public void changeAvatar(final Context context, String ticket, String imgBase64, final BaseModelListener<String> listener) {
        OkGo.<String>post("https://member.service.example/Api/ApiMemberForActivity/UploadAvatar")
                .tag(context)
                .params("ticket", ticket)
                .params("ImgBase64", imgBase64)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only State 1 counts as success. Data is read only on that branch, so
                            // a failure reply need not contain it.
                            if (jsonObject.getInt("State") == 1) {
                                listener.onSuccess(jsonObject.getString("Data"));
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
}
