/*
 * Loads one page of the activities a user has applied for and parses the reply into a single
 * ApplyActivateList envelope. The envelope's own ErrCode decides the outcome: 1 passes the whole
 * object to onSuccess, and any other value passes its ErrMsg to onError. When the request fails, a
 * cached entry for that user and page can be used instead, and it goes through the same ErrCode
 * check.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.ApplyActivateList;

import okhttp3.Call;
import okhttp3.Response;

public class ApplyActivateListModel {
    private Gson gson=new Gson();
    public void onLoadApplyActivateList(final Context context, String ticket, String page, String pageSize, final BaseModelListener<ApplyActivateList> listener){
            OkGo.<String>get("https://api.activity.example/Api/UserCenter/GetApplyed")
                    .tag(context)
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .cacheKey("/Api/UserCenter/GetApplyed"+ticket+page)
                    .params("ticket",ticket)
                    .params("page",page)
                    .params("pageSize",pageSize)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                              // Unlike the list models, a parsed reply is not taken as success;
                              // the server's ErrCode is checked first.
                              ApplyActivateList applyActivateList=gson.fromJson(s,ApplyActivateList.class);
                              if(applyActivateList.getErrCode()==1){
                                listener.onSuccess(applyActivateList);
                              }else{
                                listener.onError(applyActivateList.getErrMsg());
                              }
                        }

                        @Override
                        public void onCacheSuccess(String s, Call call) {
                            super.onCacheSuccess(s, call);
                            // Cached replies are checked the same way, so a stored error reply is
                            // reported through onError rather than as data.
                            ApplyActivateList applyActivateList=gson.fromJson(s,ApplyActivateList.class);
                            if(applyActivateList.getErrCode()==1){
                                listener.onSuccess(applyActivateList);
                            }else{
                                listener.onError(applyActivateList.getErrMsg());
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
