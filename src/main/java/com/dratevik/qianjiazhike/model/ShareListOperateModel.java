/*
 * Performs the actions on the share-circle list: liking or unliking a share, adding or removing a
 * friend, paging through likes and comments, and posting a comment. Each action is one
 * asynchronous OkGo request whose result goes to a BaseModelListener. The like and friend calls
 * put their arguments in the URL query string and check ErrCode 1 in raw JSON. The list and
 * comment calls map the reply onto beans through the shared Gson instance. In all five methods,
 * network failures produce the network error string from resources.
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.ShareComment;
import com.dratevik.qianjiazhike.bean.ShareDigList;
import com.dratevik.qianjiazhike.bean.SharePublishComment;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享的列表操作: 点赞, 加好友, 评论
 **/

public class ShareListOperateModel {

    /**
     * Created once in the constructor and shared by the Gson-based callbacks.
     */
    private Gson gson;

    public ShareListOperateModel() {
        gson = new Gson();
    }


    /**
     * isAdd true adds the like and false removes it; String.valueOf writes it into the query as
     * "true" or "false".
     */
    public void onDigOperate(Context context, String ticket, String shareId, boolean isAdd,
                             final BaseModelListener<String> listener) {

        // Uri.encode percent-escapes ticket and shareId, so characters such as & or = cannot split
        // the query string. The request carries no form parameters.
        OkGo.post("https://api.activity.company.example/Api/ShareCircle/AddRemoveZan" + "?ticket=" + Uri.encode(ticket) + "&shareId=" + Uri.encode(shareId) + "&isAdd=" + String.valueOf(isAdd)).tag(context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int errCode = jsonObject.getInt("ErrCode");
                            if (errCode == 1) {
                                // Only the fixed word "success" is passed on; nothing else from
                                // the reply reaches the caller.
                                listener.onSuccess("success");
                            } else {
                                String ErrMsg = jsonObject.getString("ErrMsg");
                                listener.onError(ErrMsg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply missing ErrCode, or missing ErrMsg on failure, ends here
                            // with the generic exception string.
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


    /**
     * Follows the same pattern as onDigOperate, but for the friend relation: friendID is escaped
     * into the query, and ErrCode 1 means the add or remove succeeded.
     */
    public void onAddOrRemoveFriendOperate(Context context, String ticket, String friendID, boolean isAdd,
                                           final BaseModelListener<String> listener) {

        OkGo.post("https://api.activity.company.example/Api/ShareCircle/AddReomveFriend" + "?ticket=" + Uri.encode(ticket) + "&friendID=" + Uri.encode(friendID) + "&isAdd=" + String.valueOf(isAdd)).tag(context)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int errCode = jsonObject.getInt("ErrCode");
                            if (errCode == 1) {
                                listener.onSuccess("success");
                            } else {
                                String ErrMsg = jsonObject.getString("ErrMsg");
                                // Any code other than 1 forwards the server's ErrMsg text
                                // unchanged.
                                listener.onError(ErrMsg);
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



    //加载点赞列表
    public void onLoadShareDigList(Context context, String sharedID, String skipCount, final BaseModelListener<ShareDigList> listener) {

        // Likes are fetched six at a time; skipCount is the offset, so the second page uses
        // skipCount "6".
        OkGo.get("https://api.activity.company.example/Api/ShareCircle/GetZans").tag(context)
                .params("sharedID", sharedID)
                .params("takeCount", "6")
                .params("skipCount", skipCount)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        //解析数据
                        ShareDigList shareDigListBean = gson.fromJson(s, ShareDigList.class);

                        // No status field is checked; the mapped bean goes to onSuccess as is.
                        listener.onSuccess(shareDigListBean);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }
                });

    }


    //获取评论列表
    public void onGetCommnetList(Context context, String sharedID, String skipCount,
                                 final BaseModelListener<ShareComment> listener) {

        // Comments are fetched three at a time, so skipCount "3" returns the second batch.
        OkGo.get("https://api.activity.company.example/Api/ShareCircle/GetComments").tag(context)
                .params("sharedID", sharedID)
                .params("takeCount", "3")
                .params("skipCount", skipCount)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        //解析数据
                        ShareComment shareCommentBean = gson.fromJson(s, ShareComment.class);
                        // Unlike the like list, this reply is checked: ErrCode 1 delivers the
                        // bean, and any other code delivers its ErrMsg.
                        if (shareCommentBean.getErrCode() == 1) {
                            listener.onSuccess(shareCommentBean);

                        } else {
                            listener.onError(shareCommentBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        listener.onError(context.getResources().getString(R.string.network_err));
                    }
                });

    }


    //发布评论
    public void onPublishComment(Context context, String ticket, String comment, String shareID,
                                 final BaseModelListener<ShareComment.DataSetBean> listener) {

        // The comment is posted as the form parameters SharedId, Content and Ticket.
        OkGo.post("https://api.activity.company.example/Api/ShareCircle/AddComment")
                .params("SharedId", shareID)
                .params("Content", comment)
                .params("Ticket", ticket)
                .tag(context)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        SharePublishComment sharePublishComment = gson.fromJson(s, SharePublishComment.class);
                        if (sharePublishComment.getErrCode() == 1) {
                            // The server returns the new comment as a model of another type. Its
                            // fields are copied into a ShareComment.DataSetBean, which is the type
                            // this method's listener expects.
                            SharePublishComment.ModelBean model = sharePublishComment.getModel();

                            // Only content, avatar, ID, member id and member name are copied; any
                            // other fields of the new bean keep their defaults.
                            ShareComment.DataSetBean dataSetBean = new ShareComment.DataSetBean();
                            dataSetBean.setContent(model.getContent());
                            dataSetBean.setAvatar(model.getAvatar());
                            dataSetBean.setID(model.getID());
                            dataSetBean.setMemberId(model.getMemberId());
                            dataSetBean.setMemberName(model.getMemberName());

                            listener.onSuccess(dataSetBean);

                        } else {
                            // On a non-1 ErrCode, the server's ErrMsg is passed on and no bean is
                            // built.
                            listener.onError(sharePublishComment.getErrMsg());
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
