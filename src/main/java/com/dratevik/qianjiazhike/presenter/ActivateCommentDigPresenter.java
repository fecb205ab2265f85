/*
 * Sends a "dig" on one comment through ActivateOperateModelImpl and forwards success or the error
 * text to a DigView. After onViewDestroy clears the view, starting the request and the late
 * callbacks both do nothing.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.ActivateOperateModel;
import com.dratevik.qianjiazhike.model.ActivateOperateModelImpl;
import com.dratevik.qianjiazhike.ui.view.DigView;

public class ActivateCommentDigPresenter implements BasePresenter, ActivateOperateModel.OnCommentToDigFinishListener {
    private DigView view;
    private ActivateOperateModel model;

    public ActivateCommentDigPresenter(DigView view) {
        this.view = view;
        model = new ActivateOperateModelImpl();
    }
    public void onToCommentDig(Context context, String commentId, String ticket){
        if(view != null){
            // This presenter is the model's finish listener, so the result comes back to
            // onCommnetDigSuccess or onError below.
            model.onCommentToDig(context,commentId,ticket,this);
        }
    }
    @Override
    public void onViewDestroy() {
        view = null;
    }
    @Override
    public void onCommnetDigSuccess() {
        if(view != null){
            view.onDigSuccess();
        }
    }

    @Override
    public void onError(String err) {
        if(view != null){
            view.error(err);
        }
    }
}
