/*
 * Loads one page of the member's collected activities and hands the parsed CollectList to the
 * listener. The GET is cached under a key built from ticket, page and page size, so a failed
 * request can fall back to the last stored body. Network and cache bodies both go through the same
 * onResult check: an ErrCode of 1 passes the bean on, and any other code passes its ErrMsg.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.CollectList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收藏的活动: one page of the activities the ticket's member has collected; Model is the total.
 */
public class CollectListModel {
    private Gson gson = new Gson();

    public void onLoadCollectList(final Context context, String ticket, String page, String pageSize, final BaseModelListener<CollectList> listener) {
        OkGo.<String>get("https://api.activity.example/Api/UserCenter/GetCollected")
                .tag(context)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey("/Api/UserCenter/GetCollected" + ticket + page + "_" + pageSize)
                .params("ticket", ticket)
                .params("page", page)
                .params("pageSize", pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        onResult(s, listener);
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        // A cached body is judged exactly like a fresh one, so a stored error
                        // reply also reaches onError.
                        onResult(s, listener);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }
                });
    }

    private void onResult(String s, BaseModelListener<CollectList> listener) {
        CollectList collectList = gson.fromJson(s, CollectList.class);
        if (collectList.getErrCode() == 1) {
            listener.onSuccess(collectList);
        } else {
            listener.onError(collectList.getErrMsg());
        }
    }
}
