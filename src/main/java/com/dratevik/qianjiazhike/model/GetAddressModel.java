/*
 * Asks the server for the client's city and passes the reply, mapped by Gson onto CityAddress,
 * straight to the listener. No status field is checked, so whatever the body holds reaches
 * onSuccess; only network failures go to onError.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.CityAddress;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 根据客户端IP获取所在城市
 **/

public class GetAddressModel {

    private Gson gson;

    public GetAddressModel() {
        gson = new Gson();
    }

    public void onGetCityAddress(Context context, final BaseModelListener<CityAddress> listener) {
        OkGo.get("https://api.activity.example/Api/Common/GetCityAddress").tag(context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // An empty body makes Gson return null, and that null is passed to
                        // onSuccess as it is.
                        CityAddress bean = gson.fromJson(s, CityAddress.class);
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
