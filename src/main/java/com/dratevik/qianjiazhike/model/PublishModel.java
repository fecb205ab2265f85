/*
 * Posts a new share, made of a Base64 image, text and tags, to the share-circle service and
 * reports the outcome to a BaseModelListener. Success is decided by the ErrMsg field equalling
 * "Success", not by an error code. Caching is turned off, so every call goes to the server.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布分享的model层
 **/

public class PublishModel {

    private static final String TAG = PublishModel.class.getSimpleName();

    /**
     * tags are joined with commas into one Tags parameter: {"a","b"} becomes "a,b", and an empty
     * array gives an empty string.
     */
    public void onPublishData(Context context, String imgbase64, String content, String ticket,
                              String[] tags, final BaseModelListener<String> listener) {
        OkGo.post("https://api.activity.company.example/Api/ShareCircle/AddShare")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(context)
                .params("ImgBase64", imgbase64)
                .params("Content", content)
                .params("Ticket", ticket)
                .params("Tags", TextUtils.join(",", tags))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The raw response body is logged at error level under this class's tag
                        // before it is parsed.
                        LogUtil.e(TAG, s);

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getString throws when ErrMsg is absent, which falls into the catch
                            // and yields the fixed unknown-error text.
                            String errMsg = jsonObject.getString("ErrMsg");
                            // ErrMsg 为 "Success" 表示分享成功
                            if (errMsg.equals("Success")) {
                                listener.onSuccess("分享成功");
                            } else {
                                listener.onError(errMsg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            listener.onError("未知错误!");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network failures here use a hard-coded message rather than a string
                        // resource.
                        listener.onError("网络异常无法连接服务器");
                    }
                });
    }
}
