/*
 * Adds or removes a collected item, identified by activateID, through one ActivateOperateModel and
 * relays the outcome to a CollectView. The presenter is the listener for both operations. Each
 * success callback maps to the matching view method, while a single onError serves both
 * operations.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.ActivateOperateModel;
import com.dratevik.qianjiazhike.model.ActivateOperateModelImpl;
import com.dratevik.qianjiazhike.ui.view.CollectView;

public class CollectActivatePresenter implements BasePresenter, ActivateOperateModel.OnCollectionActivateFinishListener, ActivateOperateModel.OnRemoveCollectionFinishListener {

    private CollectView view;
    private ActivateOperateModel model;

    public CollectActivatePresenter(CollectView view) {
        this.view = view;
        model = new ActivateOperateModelImpl();
    }

    /**
     * 收藏
     *
     * @param activateID
     * @param ticket
     */
    public void addCollect(Context context, String activateID, String ticket) {
        if (view != null) {
            model.onCollectActivate(context, activateID, ticket, this);
        }
    }

    /**
     * 取消收藏
     *
     * @param activateID
     * @param ticket
     */
    public void removeCollect(Context context, String activateID, String ticket) {
        if (view != null) {
            model.onRemoveCollectActivate(context, activateID, ticket, this);
        }
    }

    /**
     * Every request method and callback checks view for null, so after this call the presenter
     * starts no request and passes nothing to the view.
     */
    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onCollectSuccess() {
        if (view != null) {
            view.onCollectSuccess();
        }
    }

    @Override
    public void onRemoveCollectSuccess() {
        if (view != null) {
            view.onRemoveCollectSuccess();
        }
    }

    @Override
    public void onError(String err) {
        if (view != null)
            view.error(err);
    }
}
