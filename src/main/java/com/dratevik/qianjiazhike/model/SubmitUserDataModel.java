/*
 * Sends profile edits to the member service as form-encoded POSTs and reports the outcome through
 * a BaseModelListener<String>. Both methods follow the same path. The request is tagged with the
 * Context, and the JSON reply is parsed. A "State" of 1 yields a fixed success message, and any
 * other state passes the server's "Message" text to onError. A reply that is not valid JSON or
 * lacks those keys becomes the localized exception string, and a transport failure becomes the
 * localized network error string.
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

public class SubmitUserDataModel {
    /**
     * Each argument is sent under the server field name beside it in the chain below. Tagging with
     * the Context lets OkGo cancel all requests that carry that tag.
     */
    public void onEditMemberInfo(Context context, String ticket, String fullName, String sex,
                                 String industry, String depart, String position, String address,
                                 final BaseModelListener<String> listener){
        OkGo.post("https://member.service.example/Api/ApiMemberForActivity/EditMemberInfo")
                .tag(context)
                .params("ticket",ticket)
                .params("FullName",fullName)
                .params("Sex",sex)
                .params("Industry",industry)
                .params("Depart",depart)
                .params("Position",position)
                .params("Address",address)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int state = jsonObject.getInt("State");
                            // Only a State of exactly 1 counts as success. For example, a State of
                            // 0 or 2 takes the else branch and forwards Message.
                            if(state == 1){
                                listener.onSuccess("信息修改成功");
                            }else{
                                String errMsg = jsonObject.getString("Message");
                                listener.onError(errMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // getInt and getString throw JSONException when a key is missing or
                            // cannot be converted, so a well-formed reply without "State" also
                            // ends up here.
                            listener.onError(context.getResources().getString(R.string.exception));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Calls super first, then maps any failure to one generic string, so the
                        // HTTP status and the exception do not reach the listener.
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }
                });
    }
    /**
     * Follows the same flow as onEditMemberInfo but for company data. The depart argument is sent
     * as "CompanyType" and address as "District", so callers must pass values that fit those
     * server fields.
     */
    public void onEditBrandInfo(Context context, String ticket, String company, String industry,
                                String depart, String address, final BaseModelListener<String> listener){
        OkGo.post("https://member.service.example/Api/ApiMemberForActivity/EditBrandInfo")
                .tag(context)
                .params("ticket",ticket)
                .params("Company",company)
                .params("Industry",industry)
                .params("CompanyType",depart)
                .params("District",address)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int state = jsonObject.getInt("State");
                            if(state == 1){
                                listener.onSuccess("信息修改成功");
                            }else{
                                String errMsg = jsonObject.getString("Message");
                                listener.onError(errMsg);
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
