/*
 * Loads the profile of the member behind a ticket. The reply is first read with JSONObject to
 * check State. When State is 1, only the Data object is turned back into text and mapped onto
 * UserData with Gson; otherwise Message goes to onError. JSON problems and network failures become
 * the app's exception and network texts.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.UserData;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取个人资料: State 1 with the member in Data, otherwise Message.
 */
public class GetUserDataModel {
    /**
     * Initialized inline and shared by every request this instance starts.
     */
    private Gson gson = new Gson();

    public void onLoadUserData(final Context context, String ticket, final BaseModelListener<UserData> listener) {
        OkGo.<String>get("https://member.service.example/Api/ApiMemberForActivity/GetMemberInfo")
                .tag(context)
                .params("ticket", ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("State") == 1) {
                                // A missing or non-object Data throws JSONException and ends in
                                // the exception text rather than reaching onSuccess.
                                listener.onSuccess(gson.fromJson(jsonObject.getJSONObject("Data").toString(), UserData.class));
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
