/*
 * Serves two share-circle queries that report to separate listeners. onGetFriendDynamic takes the
 * ticket from the caller and reads the whole reply into FriendDynamic with the model's Gson.
 * onGetFriendShardMsg takes the ticket from saved preferences and reads only the integer in Model.
 * Both treat ErrCode 1 as success and hand on ErrMsg otherwise; network failures in both become
 * the network text, and the count query also maps JSON problems to the exception text.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.FriendDynamic;
import com.dratevik.qianjiazhike.utils.PrefUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友动态: 好友的报名消息, 以及好友新分享的数量
 **/

public class FriendDynamicModel {

    /**
     * Used by onGetFriendDynamic's callback; the count query parses with JSONObject instead.
     */
    private Gson gson;

    public FriendDynamicModel() {
        gson = new Gson();
    }

    public void onGetFriendDynamic(Context context, String ticket, boolean isFindShare,
                                   final BaseModelListener<FriendDynamic> listener) {
        OkGo.get("https://api.activity.company.example/Api/ShareCircle/GetFriendDynamic").tag(context)
                .params("ticket", ticket)
                .params("isFindShare", isFindShare)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The whole body is mapped at once and the ErrCode check runs on the bean,
                        // so the success data and the error text come from the same parse.
                        FriendDynamic friendDynamic = gson.fromJson(s, FriendDynamic.class);
                        if (friendDynamic.getErrCode() == 1) {
                            listener.onSuccess(friendDynamic);
                        } else {
                            listener.onError(friendDynamic.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }
                });
    }

    //好友新分享的数量, 票据从本地读取
    public void onGetFriendShardMsg(Context context, final BaseModelListener<Integer> listener) {
        OkGo.get("https://api.activity.company.example/Api/ShareCircle/GetNewShareCount").tag(context)
                .params("ticket", PrefUtil.getString(context, "ticket", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("ErrCode") == 1) {
                                // Model must be an integer or a numeric string here; anything else
                                // throws and ends in the exception text.
                                listener.onSuccess(jsonObject.getInt("Model"));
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
