/*
 * Checks the user in to an activity by posting the ticket and the code read from a scan. The
 * method is static and holds no state, so callers need no instance. On ErrCode 1, the integer
 * SignCode inside the Model object is turned into a string and passed to onScanSignSuccess;
 * otherwise the server's ErrMsg goes to onError. Malformed JSON or any missing key gives the
 * exception string, and a failed request gives network_err.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 扫码签到 (check in with the scanned activity code)
 */
public class ScanSignActivateModel {

    /**
     * Adds a success method that carries the sign code. Failures still arrive through the
     * inherited onError.
     */
    public interface OnScanSignActivateListener extends BaseListener {
        void onScanSignSuccess(String signCode);
    }

    public static void onScanSignActivate(final Context context, String ticket, String activateCode,
                                          final OnScanSignActivateListener listener) {
        OkGo.<String>post("https://api.activity.example/Api/UserCenter/ScanSign")
                .tag(context)
                .params("ticket", ticket)
                .params("code", activateCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("ErrCode") == 1) {
                                // A missing Model object or SignCode key throws JSONException and
                                // is reported like malformed JSON. For example, SignCode 42
                                // reaches the listener as the string "42".
                                int signCode = jsonObject.getJSONObject("Model").getInt("SignCode");
                                listener.onScanSignSuccess(String.valueOf(signCode));
                            } else {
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
