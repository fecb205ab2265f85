/*
 * Performs the activity actions over OkGo POST requests and reports each outcome to the matching
 * listener. Collect, uncollect and comment first check the ticket: when it is null or empty they
 * call onError with please_login and send nothing, while upvoting sends its request regardless.
 * Each reply is read as a JSON object whose ErrCode of 1 means success. Any other code passes the
 * server's ErrMsg to onError, a reply that cannot be parsed reports a fixed exception message, and
 * a network failure reports network_err.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.ActivateInfoComments;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateOperateModelImpl implements ActivateOperateModel {
    @Override
    public void onCollectActivate(final Context context, String id, String ticket, final OnCollectionActivateFinishListener listener) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either case stops
        // here before any network call.
        if(TextUtils.isEmpty(ticket)){
            listener.onError(context.getResources().getString(R.string.please_login));
        }else{
            // id and ticket go in the query string of a POST with no body. Uri.encode escapes the
            // ticket so characters such as & or = cannot split it into extra parameters; id is
            // appended unescaped.
            OkGo.<String>post("https://api.activity.example/Api/Activity/Collect?id="+id+"&ticket="+Uri.encode(ticket))
                    .tag(context)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                JSONObject jsonObject=new JSONObject(s);
                                int errCode=jsonObject.getInt("ErrCode");
                                // ErrCode 1 is the only success value; 0 or any other number is
                                // handled as a refusal from the server.
                                if(errCode==1){
                                    listener.onCollectSuccess();
                                }else{
                                    // If ErrMsg is missing, getString throws JSONException and the
                                    // catch below reports the generic message instead.
                                    String errMsg=jsonObject.getString("ErrMsg");
                                    listener.onError(errMsg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onError("发生异常");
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
    @Override
    public void onRemoveCollectActivate(Context context,String id,String ticket,OnRemoveCollectionFinishListener listener){
        if(TextUtils.isEmpty(ticket)){
            listener.onError(context.getResources().getString(R.string.please_login));
        }else{
            // This endpoint takes the activity as aid, not id as the collect request does.
            OkGo.<String>post("https://api.activity.example/Api/Activity/RemoveCollect?aid="+id+"&ticket="+Uri.encode(ticket))
                    .tag(context)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                JSONObject jsonObject=new JSONObject(s);
                                int errCode=jsonObject.getInt("ErrCode");
                                if(errCode==1){
                                    listener.onRemoveCollectSuccess();
                                }else{
                                    String errMsg=jsonObject.getString("ErrMsg");
                                    listener.onError(errMsg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onError("发生异常");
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
    @Override
    public void onActivatePublishComment(final Context context, final String sectionId, final String quoteId, String ticket, String content, final ActivateOperateModel.OnCommentFinishListener listener) {
        if(TextUtils.isEmpty(ticket)){
            listener.onError(context.getResources().getString(R.string.please_login));
        }else{
            // Here the fields go as form parameters in the POST body rather than in the URL, so
            // the comment content needs no manual escaping.
            OkGo.<String>post("https://api.activity.example/Api/Activity/Comment")
                    .tag(context)
                    .params("SectionId",sectionId)
                    .params("QuoteId",quoteId)
                    .params("Ticket",ticket)
                    .params("Content",content)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                JSONObject jsonObject=new JSONObject(s);
                                int errCode=jsonObject.getInt("ErrCode");
                                if(errCode==1){
                                    Gson gson=new Gson();
                                    // The new comment comes back in the Model field. getString
                                    // returns that nested object as JSON text, which Gson then
                                    // maps onto ActivateInfoComments.
                                    String model=jsonObject.getString("Model");
                                    ActivateInfoComments mComment=gson.fromJson(model,ActivateInfoComments.class);
                                    // A quoteId of "0" marks a top-level comment and any other
                                    // value a reply, for example "57" routes to
                                    // onChildCommentSuccess. quoteId must not be null, or this
                                    // equals call throws NullPointerException inside the callback.
                                    if(quoteId.equals("0")){
                                        listener.onCommentSuccess(mComment);
                                    }else{//是回复
                                       listener.onChildCommentSuccess(mComment);
                                    }
                                }else{
                                    String errMsg=jsonObject.getString("ErrMsg");
                                    listener.onError(errMsg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onError("发生异常");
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
    @Override
    public void onCommentToDig(final Context context,String id,String ticket,OnCommentToDigFinishListener listener) {
        // There is no ticket check here, so the request is sent even without a login, and the
        // server's ErrCode and ErrMsg decide the result.
        OkGo.<String>post("https://api.activity.example/Api/Activity/CommentUp?id="+id+"&ticket="+Uri.encode(ticket))
                .tag(context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            int errCode=jsonObject.getInt("ErrCode");
                            if(errCode==1){
                                listener.onCommnetDigSuccess();
                            }else{
                                String errMsg=jsonObject.getString("ErrMsg");
                                listener.onError(errMsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The parse-failure message here comes from the exception string
                            // resource, while the other actions use a literal string.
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
