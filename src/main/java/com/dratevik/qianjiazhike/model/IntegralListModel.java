/*
 * Requests one page of a member's points history with a fixed page size of 20 and hands the
 * listener the parsed list. Unlike the ErrCode-wrapped replies elsewhere, the body is deserialized
 * directly as a JSON array, so there is no server error code to check. A body that is not valid
 * JSON for the list becomes the exception string, and a failed request becomes the network_err
 * string.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.Integral;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 积分明细: one page (20 rows, newest first) of a member's points history, a plain JSON array.
 */
public class IntegralListModel {
    private Gson gson = new Gson();

    public void onLoadIntegralList(final Context context, String memberID, String page, final BaseModelListener<List<Integral>> listener) {
        // page is forwarded as the string it was given, with no check; callers own the page
        // numbering.
        OkGo.<String>get("https://member.service.example/Api/ApiMemberForActivity/GetIntegralList")
                .tag(context)
                .params("memberID", memberID)
                .params("page", page)
                .params("pageSize", "20")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // The anonymous TypeToken subclass keeps the List<Integral> type at
                            // runtime, so Gson builds Integral elements rather than generic maps.
                            // An empty body makes fromJson return null, and that null is passed on
                            // to onSuccess.
                            List<Integral> list = gson.fromJson(s, new TypeToken<List<Integral>>() {
                            }.getType());
                            listener.onSuccess(list);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            listener.onError(context.getResources().getString(R.string.exception));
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
