/*
 * Loads one page of the activity list, filtered by sort order and category, and hands the parsed
 * list to a BaseModelListener. When the request fails, OkGo can fall back to a cached copy stored
 * under the same sort, page and category. That copy reaches the listener through the same
 * onSuccess path as fresh data.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.bean.ActivateListData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ActivateListModel {
   private Gson gson=new Gson();
    public void onLoadActivateList(final Context context, String sort, String page, String cateId, final BaseModelListener<List<ActivateListData>> listener){
            OkGo.<String>get("https://api.activity.example/api/activity/list")
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .tag(context)
                    .cacheKey(sort+page+"_"+cateId)
                    .params("sysId","0")
                    .params("sort",sort)
                    .params("page",page)
                    .params("cateId",cateId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            // The TypeToken keeps the element type, so Gson yields
                            // ActivateListData items rather than maps.
                            Type type=new TypeToken<ArrayList<ActivateListData>>(){}.getType();
                            List<ActivateListData> list=gson.fromJson(s,type);
                            listener.onSuccess(list);
                        }

                        @Override
                        public void onCacheSuccess(String s, Call call) {
                            super.onCacheSuccess(s, call);
                            Type type=new TypeToken<ArrayList<ActivateListData>>(){}.getType();
                            List<ActivateListData> list=gson.fromJson(s,type);
                            listener.onSuccess(list);
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                           // This message is a literal string rather than the network_err resource
                           // the other models use, so it does not follow the device language.
                           listener.onError("网络异常,无法连接服务器!");
                        }
                    });

    }

}
