/*
 * Loads shares five at a time from the share-circle list and maps each page onto a FriendWall
 * bean. isFriendWall, searchId and ifGetComment are passed to the server unchanged as query
 * parameters. With REQUEST_FAILED_READ_CACHE, a failed request can still deliver stored data
 * through onCacheSuccess. No cacheKey is set, so OkGo uses its default key for this request.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.bean.FriendWall;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 获取分享列表
 **/

public class ShareModel {


    private Gson gson;

    public ShareModel(){

        gson = new Gson();

    }

    /**
     * skipCount is the offset: with five per page, the third page uses skipCount "10".
     */
    public void onLoadShareData(Context context, String ticket, String skipCount, String isFriendWall,
                                String searchId, String ifGetComment, final BaseModelListener<FriendWall> listener) {
        OkGo.get("https://api.activity.company.example/Api/ShareCircle/GetShareList").tag(context)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("takeCount", "5")
                .params("ticket", ticket)
                .params("skipCount", skipCount)
                .params("isFriendWall", isFriendWall)
                .params("searchId", searchId)
                .params("ifGetComment", ifGetComment)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        //解析分享数据
                        FriendWall friendWallBean = gson.fromJson(s, FriendWall.class);
                        // Parsed without any status check, and the bean always goes to onSuccess.
                        listener.onSuccess(friendWallBean);
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        // The cached reply is parsed the same way and reaches the same onSuccess,
                        // so the listener cannot tell cached shares from fresh ones.
                        super.onCacheSuccess(s, call);
                        FriendWall friendWallBean = gson.fromJson(s, FriendWall.class);
                        listener.onSuccess(friendWallBean);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network failures here use a hard-coded message rather than a string
                        // resource.
                        listener.onError("网络异常,无法连接服务器!");
                    }
                });

    }
}
