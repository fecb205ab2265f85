/*
 * Fetches one brand page for the about screen and returns the Model field as text. The brand
 * argument selects the page and is sent as a query parameter. ErrCode 1 yields the page and any
 * other code yields ErrMsg, while parse or network failures yield the app's localized texts.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于我们: the HTML of a brand page (brand = "story" or "contact") is in Model.
 */
public class GetBrandMsgModel {

    public void onGetBrandMsg(final Context context, String brand, final BaseModelListener<String> listener) {
        OkGo.<String>get("https://api.activity.example/Api/Brand/GetBrandMsg")
                .tag(context)
                .params("brand", brand)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("ErrCode") == 1) {
                                // getString also turns a non-string Model into text, so a number
                                // or an object arrives as its JSON text.
                                listener.onSuccess(jsonObject.getString("Model"));
                            } else {
                                // ErrMsg is read only on failure, so a success reply need not
                                // carry it.
                                listener.onError(jsonObject.getString("ErrMsg"));
                            }
                        } catch (JSONException e) {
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
