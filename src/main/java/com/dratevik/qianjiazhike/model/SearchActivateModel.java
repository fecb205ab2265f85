/*
 * Searches activities by free text and returns one page of results as a SearchActivateDataBean.
 * Paging is by offset: takeCount is fixed at 10 and the caller supplies skipCount, so the third
 * page uses skipCount "20". Caching is disabled, so every search reaches the server.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.SearchActivateDataBean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索活动
 **/

public class SearchActivateModel {

    private Gson gson;

    public SearchActivateModel(){
        gson = new Gson();
    }

    public void onSearch(Context context, String searchTxt, String skipCount,
                         final BaseModelListener<SearchActivateDataBean> listener) {

        OkGo.get("https://api.activity.company.example/Api/Activity/SearchActivity").tag(context)
                .cacheMode(CacheMode.NO_CACHE)
                .params("takeCount", "10")
                .params("skipCount", skipCount)
                .params("searchTxt", searchTxt)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // The reply is mapped by Gson without checking any status field, and the
                        // resulting bean always goes to onSuccess.
                        SearchActivateDataBean searchDataBean = gson.fromJson(s, SearchActivateDataBean.class);
                        listener.onSuccess(searchDataBean);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // context is read inside the callback, which compiles because the
                        // parameter is never reassigned.
                        listener.onError(context.getString(R.string.network_err));
                    }
                });
    }
}
