/*
 * Loads the home page's recommended activities for a ticket and a city. Gson maps the whole reply
 * onto RecommendData. ErrCode 1 delivers the bean, other codes deliver its ErrMsg, and network
 * failures deliver the localized network text.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.RecommendData;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页推荐活动
 **/

public class GetRecommendModel {

    /**
     * Created in the constructor and reused for every reply this model parses.
     */
    private Gson gson;

    public GetRecommendModel() {
        gson = new Gson();
    }

    public void onGetRecomendData(Context context, String ticket, String city, final BaseModelListener<RecommendData> listener) {
        OkGo.get("https://api.activity.example/Api/Index/GetRecommend").tag(context)
                .params("ticket", ticket)
                .params("city", city)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        RecommendData bean = gson.fromJson(s, RecommendData.class);
                        if (bean.getErrCode() == 1) {
                            listener.onSuccess(bean);
                        } else {
                            listener.onError(bean.getErrMsg());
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
