/*
 * Requests a daily forecast for a city and day count from a weather web service and parses each
 * reply with a shared Gson into a Weather bean. The cache mode falls back to a stored reply when
 * the network request fails. As a result, the listener's onSuccess can receive either fresh or
 * cached data through the same path.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.Weather;

import okhttp3.Call;
import okhttp3.Response;

public class WeatherModel {
    private Gson gson;
    public WeatherModel(){
        gson = new Gson();
    }
    /**
     * The city is sent as "location" and day as "day", together with the fixed key and
     * simplified-Chinese language parameters.
     */
    public void onGetWeather(Context context, String city, int day,final BaseModelListener<Weather> listener){
        OkGo.get("https://api.seniverse.com/v3/weather/daily.json")
                .tag(context)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("key","YOUR_SENIVERSE_API_KEY")
                .params("location", city)
                .params("language","zh-Hans")
                .params("day",day)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Weather bean = gson.fromJson(s, Weather.class);
                        listener.onSuccess(bean);
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        Weather bean = gson.fromJson(s, Weather.class);
                        listener.onSuccess(bean);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }
                });
    }
}
