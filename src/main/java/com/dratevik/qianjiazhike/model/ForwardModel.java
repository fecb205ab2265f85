/*
 * Reposts a shared item for the ticket's member, sending the ticket, the shared item's id and the
 * member's own text. ErrCode 1 hands ErrMsg to onSuccess and any other code hands it to onError,
 * so the caller gets the server's wording whenever the reply parses.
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
 * 转发分享到好友墙
 **/

public class ForwardModel {

    public void onForwardModel(Context context, String ticket, String sharedId, String content,
                               final BaseModelListener<String> listener) {
        OkGo.post("https://api.activity.company.example/Api/ShareCircle/Forward").tag(context)
                .params("Ticket", ticket)
                .params("SharedId", sharedId)
                .params("Content", content)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("ErrCode") == 1) {
                                listener.onSuccess(jsonObject.getString("ErrMsg"));
                            } else {
                                listener.onError(jsonObject.getString("ErrMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // context comes straight from the parameter; it is effectively final,
                            // so the anonymous class may read it.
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
