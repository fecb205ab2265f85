/*
 * Fetches one page, ten items at a time, of the activities shown for a user in the user centre,
 * selected by ticket and filtered by stateId, and parses the reply into a list of
 * ActivateManageData. Fresh and cached replies take the same parse-and-report path to
 * listener.onSuccess, and request failures report the network_err string.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.ActivateManageData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ActivateManageModel {
    private Gson gson=new Gson();
    public void onGetActivateManageList(final Context context, String ticket, String stateId, String page, final BaseModelListener<List<ActivateManageData>> listener){
        OkGo.<String>get("https://api.activity.example/Api/UserCenter/GetActivityList")
                .tag(context)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("ticket",ticket)
                .params("stateId",stateId)
                .params("page",page)
                .params("pageSize","10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // If the reply is a JSON object rather than an array, fromJson throws
                        // instead of calling the listener.
                        Type type=new TypeToken<ArrayList<ActivateManageData>>(){}.getType();
                        List<ActivateManageData> list=gson.fromJson(s,type);
                        listener.onSuccess(list);
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        Type type=new TypeToken<ArrayList<ActivateManageData>>(){}.getType();
                        List<ActivateManageData> list=gson.fromJson(s,type);
                        listener.onSuccess(list);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }
                });
    }

}
