/*
 * Loads one page of the leaderboard, 20 entries per page, and maps the reply onto a Ranking bean.
 * With REQUEST_FAILED_READ_CACHE the network is tried first. If that fails, a cached copy stored
 * under a key built from the ticket and page is delivered through onCacheSuccess. The listener can
 * therefore receive cached data where it would otherwise have got an error.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.Ranking;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 排行榜Fragment的model层
 **/

public class RankingModel {

    /**
     * One Gson instance, created in the constructor and reused by both the network and cache
     * callbacks.
     */
    private Gson gson;
    public RankingModel() {
        gson = new Gson();
    }


    public void onLoadRankingData(final Context cotext, String ticket, String page,
                                  final BaseModelListener<Ranking> listener) {
            OkGo.get("https://api.activity.company.example/Api/UserCenter/GetLankList")
                .tag(cotext)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey("/Api/UserCenter/GetLankList" + ticket + page)
                .params("ticket", ticket)
                .params("WebSys", "0")
                .params("pageSize", "20")
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Ranking rankingBean = gson.fromJson(s, Ranking.class);

                        listener.onSuccess(rankingBean);

                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        Ranking rankingBean = gson.fromJson(s, Ranking.class);

                        listener.onSuccess(rankingBean);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The Context parameter is declared final so this callback can reach its
                        // resources.
                        listener.onError(cotext.getResources().getString(R.string.network_err));
                    }
                });
    }
}
