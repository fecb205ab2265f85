/*
 * Fetches one activity's detail, a page of its comments and a page of its applicants from the
 * activity API with OkGo GET requests, turning each JSON reply into beans with one shared Gson
 * instance. Each method hands its result to a BaseModelListener: onSuccess with the parsed object
 * or list, or onError with the localized network_err string when the request fails. Requests are
 * tagged with the caller's Context, which OkGo can use to cancel them together. Of the three, only
 * the detail request falls back to a cached reply.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.ActivateApplyData;
import com.dratevik.qianjiazhike.bean.ActivateInfoComments;
import com.dratevik.qianjiazhike.bean.ActivityInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ActivateInfoModel {
    private Gson gson=new Gson();

    public void onLoadActivateInfoData(final Context context,String ticket,String Id, final BaseModelListener<ActivityInfo> listener){
        OkGo.<String>get("https://api.activity.example/api/activity/detail2")
                .tag(context)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("id",Id)
                .params("ticket",ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Gson maps the whole reply body onto ActivityInfo. An empty body yields
                        // null, which is passed on as is, and malformed JSON throws out of this
                        // callback instead of reaching listener.onError.
                        ActivityInfo activityInfo= gson.fromJson(s,ActivityInfo.class);
                        listener.onSuccess(activityInfo);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Every failure reaches the listener as the same network_err resource
                        // string, whatever the HTTP status or exception; the exception itself is
                        // not passed on.
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        // Parses the cached body exactly as onSuccess does, so the listener cannot
                        // tell fresh data from cached.
                        ActivityInfo activityInfo= gson.fromJson(s,ActivityInfo.class);
                        listener.onSuccess(activityInfo);
                    }
                });
    }

    /**
     * 获取活动详情页评论列表
     * @param context 上下文
     * @param Id  活动Id
     * @param page 页码数
     * @param listener 回调
     */
    public void onLoadActivateCommentData(final Context context, String Id, final String page, final BaseModelListener<List<ActivateInfoComments>> listener){
        // With NO_CACHE and no onCacheSuccess override, comment pages come only from a live
        // request.
        OkGo.<String>get("https://api.activity.example/Api/Activity/GetComments")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(context)
                .params("id",Id)
                .params("page",page)
                .params("pageSize","10")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // The anonymous TypeToken subclass captures the generic ArrayList type,
                        // which a plain class literal would lose to erasure, so Gson builds
                        // ActivateInfoComments objects rather than untyped maps.
                        Type type=new TypeToken<ArrayList<ActivateInfoComments>>(){}.getType();
                        List<ActivateInfoComments> list=gson.fromJson(s,type);
                        listener.onSuccess(list);
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }
                });
    }

    public void onLoadActivateApplyList(final Context context, String id, String page, final BaseModelListener<List<ActivateApplyData>> listenr){
        OkGo.<String>get("https://api.activity.example/Api/Activity/ApplyUsersBasicInfo")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(context)
                .params("id",id)
                .params("page",page)
                .params("pageSize",10)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Type type=new TypeToken<ArrayList<ActivateApplyData>>(){}.getType();
                        List<ActivateApplyData> list=gson.fromJson(s,type);
                        listenr.onSuccess(list);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        listenr.onError(context.getResources().getString(R.string.network_err));
                    }
                });
    }
}
