/*
 * Loads a saved activity draft by id and ticket from PublishActivateModel and shows a progress
 * indicator while the load runs. Progress is shown before the request and hidden in both outcomes,
 * and then the draft or the error reaches the view. Once onViewDestroy clears the view, nothing is
 * shown or hidden.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.Draft;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.PublishActivateModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class ActivateDraftPresent implements BasePresenter, BaseModelListener<Draft> {
    private GeneralProgressView<Draft> view;
    private PublishActivateModel model;

    public ActivateDraftPresent(GeneralProgressView<Draft> view) {
        this.view = view;
        model = new PublishActivateModel();
    }

    public void onGetDraftMsg(Context context, String id, String ticket){
        if(view != null){
            // Paired with hindProgress in both onSuccess and onError. A callback path that skipped
            // the hide would leave the indicator visible.
            view.showProgress();
            model.onGetDraft(context,id,ticket,this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(Draft draft) {
        if(view != null){
            view.hindProgress();
            view.onLoadSuccess(draft);
        }
    }

    @Override
    public void onError(String err) {
        if(view != null){
            view.hindProgress();
            view.error(err);
        }
    }
}
