/*
 * Asks the server whether the user identified by ticket has already signed in to the given
 * activity, and reports the answer as an int sign code. The listener is called only when the reply
 * parses and its ErrCode is 1. Any other ErrCode, a JSON parsing error or a network failure leaves
 * it uncalled, because the listener has no error method and onError is not overridden.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测是否已经签到过该活动
 */
public class CheckSignActivateModel {
    public interface CheckSignActivateFinishListener{
        void onCheck(int state);
    }
    public static void onCheckSignActivate(final Context context, String ticket, String activateId, final CheckSignActivateFinishListener listener){
        OkGo.<String>get("https://api.activity.example/Api/UserCenter/CheckIsHaveSign")
                .tag(context)
                .params("ticket",ticket)
                .params("id",activateId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            int errCode=jsonObject.getInt("ErrCode");
                            if(errCode==1){
                               JSONObject responseJson=jsonObject.getJSONObject("Model");
                               // SignCode is read from the nested Model object and passed on
                               // unchanged; its values are defined by the server.
                               int signCode=responseJson.getInt("SignCode");
                               listener.onCheck(signCode);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
