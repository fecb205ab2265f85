/*
 * Fetches one activity ticket by id with a GET that bypasses OkGo's cache. Gson deserializes the
 * reply into a TicketMessage, which goes to the listener, and a network failure becomes the
 * localized network error string.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.TicketMessage;

import okhttp3.Call;
import okhttp3.Response;

public class TicketMessageModel {
    /**
     * Built once in the constructor and reused for every reply this model parses.
     */
    private Gson gson;
    public TicketMessageModel(){
        gson = new Gson();
    }
    public void onLoadTicketMessage(Context context, String ticket, String Id,
                                    final BaseModelListener<TicketMessage> listener){
        OkGo.get("https://api.activity.service.example/Api/UserCenter/GetActivityTicket")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(context)
                .params("id",Id)
                .params("ticket",ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is mapped as a whole without reading any status field, so the
                        // caller has to inspect the returned TicketMessage.
                        TicketMessage ticketMessageBean = gson.fromJson(s,TicketMessage.class);
                        listener.onSuccess(ticketMessageBean);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }
                });
    }
}
