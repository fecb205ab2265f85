/*
 * Declares the activity actions a user can take: collecting and uncollecting an activity, posting
 * a comment or reply, and upvoting a comment, each reporting through its own listener. Every
 * listener extends BaseListener, so failures from any action arrive through the one
 * onError(String).
 */
package com.dratevik.qianjiazhike.model;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.ActivateInfoComments;

public interface ActivateOperateModel {
    interface OnCollectionActivateFinishListener extends BaseListener{
        void onCollectSuccess();
    }
    interface OnRemoveCollectionFinishListener extends BaseListener{
        void onRemoveCollectSuccess();
    }
    interface OnCommentFinishListener extends BaseListener{
        /**
         * onCommentSuccess receives a new top-level comment and onChildCommentSuccess a new reply,
         * so the caller can place each one correctly.
         */
        void onCommentSuccess(ActivateInfoComments comemnt);
        void onChildCommentSuccess(ActivateInfoComments comment);
    }
    interface OnCommentToDigFinishListener extends BaseListener{
       void onCommnetDigSuccess();
    }


    void onCollectActivate(Context context, String id, String ticket, OnCollectionActivateFinishListener listener);
    void onRemoveCollectActivate(Context context,String id,String ticket,OnRemoveCollectionFinishListener listener);
    void onActivatePublishComment(final Context context, String sectionId, String quoteId, String ticket, String content, final ActivateOperateModel.OnCommentFinishListener listener);
    void onCommentToDig(final Context context,String id,String ticket,OnCommentToDigFinishListener listener);
}
