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
 * 意见反馈: the server's ErrMsg is handed on either way (ErrCode 1 = received).
 */
public class FeedBackModel {

    /**
     * Posts a feedback message with the sender's member id and name, then reports the reply to the
     * listener. The server's ErrMsg text is the result either way: it goes to onSuccess when
     * ErrCode is 1 and to onError for any other code.
     */
    public void onFeedBack(final Context context, String memberID, String memberName, String content, final BaseModelListener<String> listener) {
        OkGo.<String>post("https://api.activity.example/Api/UserCenter/FeedBack")
                .tag(context)
                .params("MemberId", memberID)
                .params("MemberName", memberName)
                .params("Content", content)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Read before ErrCode, so a reply missing ErrMsg lands in the catch
                            // even when ErrCode is 1.
                            String errMsg = jsonObject.getString("ErrMsg");
                            if (jsonObject.getInt("ErrCode") == 1) {
                                listener.onSuccess(errMsg);
                            } else {
                                listener.onError(errMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Covers a body that is not JSON or that lacks ErrCode or ErrMsg; the
                            // caller gets the generic exception text.
                            listener.onError(context.getResources().getString(R.string.exception));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Failures reported by OkGo end here, and the listener gets the fixed
                        // network message rather than the exception.
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }
                });
    }
}
