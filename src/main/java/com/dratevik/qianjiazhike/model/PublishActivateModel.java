/*
 * Sends an activity's fields to the server either to publish it or to save it as a draft, and
 * fetches a stored draft back as a Draft bean. Both methods fire an asynchronous OkGo request
 * tagged with the caller's Context. They report the outcome only through the supplied
 * BaseModelListener. The publish/save reply is read as raw JSON, where ErrCode 1 means success.
 * The draft reply is mapped straight onto Draft by Gson.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.Draft;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布新活动
 **/

public class PublishActivateModel {



    /**
     * type picks both the endpoint and the success message: 1 publishes, and any other value saves
     * a draft. cityArr must hold at least three entries, read as province, city and district. A
     * shorter array throws ArrayIndexOutOfBoundsException while the request is being built, before
     * anything is sent.
     */
    public void onPublishActivate(int type, Context context, int id, String ticket, int cateId, String title, String imgBase64,
                                  String imagePath, String startTime, String endTime, String signStartTime,
                                  String signEndTime, String approachTime, String headCount, String detail,
                                  String[] cityArr, String address, String remark, boolean isSignGift, String keywords,
                                  final BaseModelListener<String> listener) {

        // Kept final so the anonymous callback can still read string resources from it when the
        // response arrives.
        final Context mContext = context;

        // type == 1 发布活动, 否则保存草稿
        final boolean isPublish = type == 1 ? true : false;
        final String url = type == 1 ? "https://api.activity.company.example/api/activity/publish"
                : "https://api.activity.company.example/api/activity/save";

        // Every argument is sent as a named request parameter, with cityArr split into Province,
        // City and District.
        OkGo.post(url).tag(context)
                .params("Id", id)
                .params("Ticket", ticket)
                .params("CateId", cateId)
                .params("Title", title)
                .params("PreviewImageBase64", imgBase64)
                .params("ImagePath", imagePath)
                .params("StartTime", startTime)
                .params("EndTime", endTime)
                .params("EnrollStartTime", signStartTime)
                .params("EnrollEndTime", signEndTime)
                .params("ApproachTime", approachTime)
                .params("HeadCount", headCount)
                .params("Detail", detail)
                .params("Province", cityArr[0])
                .params("City", cityArr[1])
                .params("District", cityArr[2])
                .params("Address", address)
                .params("Remark", remark)
                .params("IsSignGift", isSignGift)
                .params("Keywords", keywords)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws JSONException when ErrCode is missing or not numeric,
                            // which lands in the catch below with the generic exception message.
                            int ErrCode = jsonObject.getInt("ErrCode");
                            if (ErrCode == 1) {

                                // isPublish was fixed when the request was built, so the message
                                // always matches the endpoint that was called.
                                if(isPublish){
                                    listener.onSuccess("活动发布成功");
                                }else{
                                    listener.onSuccess("保存草稿成功");
                                }

                            } else {
                                // For any code other than 1, the server's ErrMsg text is passed to
                                // the listener unchanged.
                                String ErrMsg = jsonObject.getString("ErrMsg");
                                listener.onError(ErrMsg);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not valid JSON is reported as the generic exception
                            // string rather than the raw reply.
                            listener.onError(mContext.getResources().getString(R.string.exception));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Whatever exception OkGo reports, the listener receives only the fixed
                        // network error string.
                        listener.onError(mContext.getResources().getString(R.string.network_err));
                    }
                });

    }

	//获取草稿箱
	public void onGetDraft(Context context, String id, String ticket, final BaseModelListener<Draft> listener) {
        final Context mContext = context;
        // The draft is requested with lower-case id and ticket query parameters, unlike the
        // capitalised names used for publishing.
        OkGo.get("https://api.activity.company.example/api/activity/edit").tag(context)
                .params("id", id)
                .params("ticket", ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        //解析草稿箱的数据
                        Gson gson = new Gson();
                        // The body is not checked for an error code before mapping; whatever Gson
                        // builds from it goes to onSuccess. A body that is not valid JSON makes
                        // fromJson throw JsonSyntaxException inside this callback.
                        Draft draftBean = gson.fromJson(s, Draft.class);
                        listener.onSuccess(draftBean);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        listener.onError(mContext.getResources().getString(R.string.network_err));
                    }
                });
    }
}
