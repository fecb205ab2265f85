/*
 * Fetches the friend list for a ticket. The reply's DataSet array is turned back into text and
 * read by Gson into a list of FriendBean, using a TypeToken because a generic List type cannot be
 * passed as a plain class. ErrCode 1 delivers that list and any other code delivers ErrMsg. Parse
 * or network failures deliver localized strings.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.FriendBean;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 我的好友列表 (我关注的人)
 **/

public class FindFriendListModel {

    /**
     * One Gson instance per model, reused by every callback this model starts.
     */
    private Gson gson;

    public FindFriendListModel() {
        gson = new Gson();
    }

    public void onFindFriendList(Context context, String ticket, final BaseModelListener<List<FriendBean>> listener) {
        OkGo.get("https://api.activity.company.example/Api/ShareCircle/GetFriends").tag(context)
                .params("ticket", ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("ErrCode") == 1) {
                                // A missing or non-array DataSet throws JSONException and ends in
                                // the exception message; an empty array yields an empty list.
                                List<FriendBean> list = gson.fromJson(jsonObject.getJSONArray("DataSet").toString(),
                                        new TypeToken<List<FriendBean>>() {
                                        }.getType());
                                listener.onSuccess(list);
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
