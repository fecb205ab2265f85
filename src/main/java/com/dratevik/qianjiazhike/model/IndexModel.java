/*
 * Fetches the two home-screen feeds, the scrolling system messages and the activity statistics, as
 * GET requests tagged with the caller's Context. Gson parses each response body into its bean, and
 * the result goes to the listener in one of three ways: onSuccess when ErrCode is 1, onError with
 * the server's ErrMsg for any other code, and onError with the network_err string when the request
 * itself fails. Both callbacks reuse the one Gson instance that the constructor creates.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.GetSystemMsg;
import com.dratevik.qianjiazhike.bean.Statistics;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页: 系统消息与活动统计
 **/

public class IndexModel {

    /**
     * One parser is shared by both requests' callbacks, so it must exist before either method is
     * called.
     */
    private Gson gson;

    public IndexModel() {
        gson = new Gson();
    }

    //首页滚动的系统消息, 未登录时ticket为null
    public void onLoadSystemMsg(Context context, String city, String ticket, final BaseModelListener<GetSystemMsg> listener) {
        // The tag groups this request under the Context, so all of that screen's requests can be
        // cancelled by tag together.
        OkGo.get("https://api.activity.example/Api/Index/GetSystemMsg").tag(context)
                .params("city", city)
                .params("ticket", ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GetSystemMsg bean = gson.fromJson(s, GetSystemMsg.class);
                        // Only ErrCode 1 counts as success; any other code passes the server's
                        // ErrMsg through unchanged.
                        if (bean.getErrCode() == 1) {
                            listener.onSuccess(bean);
                        } else {
                            listener.onError(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The super call runs StringCallback's own error handling before the
                        // listener is told. The listener gets only the fixed network_err text,
                        // never the exception.
                        super.onError(call, response, e);
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }
                });
    }

    //活动统计: 未登录为全站统计, 登录后为个人参与数与排名
    public void onGetStatistics(Context context, String ticket, final BaseModelListener<Statistics> listener) {
        // Uses the same tag, parse and ErrCode check as the system-message call, with the ticket
        // as the only query parameter.
        OkGo.get("https://api.activity.example/Api/Index/GetStatistics").tag(context)
                .params("ticket", ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Statistics bean = gson.fromJson(s, Statistics.class);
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
