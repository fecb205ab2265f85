/*
 * Publishes a comment on an activity section, optionally quoting another comment, through
 * ActivateOperateModelImpl. The model reports top-level comments and child comments through
 * separate callbacks. Both callbacks hand the new ActivateInfoComments to the same view method, so
 * the view receives one kind of result either way.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.ActivateInfoComments;
import com.dratevik.qianjiazhike.model.ActivateOperateModel;
import com.dratevik.qianjiazhike.model.ActivateOperateModelImpl;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class ActivatePublishCommentPresenter implements BasePresenter, ActivateOperateModel.OnCommentFinishListener {
    private GeneralBaseView<ActivateInfoComments> view;
    private ActivateOperateModel model;

    public ActivatePublishCommentPresenter(GeneralBaseView<ActivateInfoComments> view) {
        this.view = view;
        model = new ActivateOperateModelImpl();
    }
    /**
     * All five values go to the model unchanged, with this presenter as its finish listener.
     */
    public void onPublishComment(Context context,String sectionId,String quoteId,String ticket,String content){
        if(view != null){
            model.onActivatePublishComment(context,sectionId,quoteId,ticket,content,this);
        }
    }
    @Override
    public void onViewDestroy() {
        view = null;
    }
    @Override
    public void onCommentSuccess(ActivateInfoComments bean) {
        if(view != null){
            view.loadDataSuccess(bean);
        }
    }
    @Override
    public void onChildCommentSuccess(ActivateInfoComments bean) {
        if(view != null){
            view.loadDataSuccess(bean);
        }
    }
    @Override
    public void onError(String err) {
        if(view != null){
            view.error(err);
        }
    }
}
