/*
 * Loads one page of 20 entries of an activity's registration list, using the activity id, ticket
 * and page number as query parameters. Gson parses the reply into NameList. ErrCode 1 delivers it
 * to onSuccess, and any other code delivers its ErrMsg to onError. A JsonSyntaxException and a
 * null parse result, such as from an empty body, both produce the exception string, and a failed
 * request produces network_err.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.NameList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 活动报名名单
 */
public class NameListModel {
    private Gson gson = new Gson();

    public void onGetNameList(final Context context, String activityId, String ticket, String page, final BaseModelListener<NameList> listener) {
        OkGo.<String>get("https://api.activity.example/Api/UserCenter/GetNameList")
                .tag(context)
                .params("id", activityId)
                .params("ticket", ticket)
                .params("page", page)
                .params("pageSize", "20")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        NameList nameList;
                        try {
                            // On a parse failure, the code returns early, so the null check below
                            // only has to handle a body that parsed to nothing.
                            nameList = gson.fromJson(s, NameList.class);
                        } catch (JsonSyntaxException e) {
                            listener.onError(context.getResources().getString(R.string.exception));
                            return;
                        }
                        if (nameList != null && nameList.getErrCode() == 1) {
                            listener.onSuccess(nameList);
                        } else {
                            // Falls back to the exception string when nothing was parsed, because
                            // a null NameList has no ErrMsg to report.
                            listener.onError(nameList == null ? context.getResources().getString(R.string.exception) : nameList.getErrMsg());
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
