/*
 * Fetches friend dynamics for a ticket through FriendDynamicModel and delivers the FriendDynamic
 * result or an error message to a GeneralBaseView, with no progress indicator. The presenter is
 * the model's listener, and onViewDestroy clears the view so later requests are skipped and late
 * results discarded.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.FriendDynamic;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.FriendDynamicModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class FriendDynamicPresenter implements BasePresenter, BaseModelListener<FriendDynamic> {
    private GeneralBaseView<FriendDynamic> view;
    private FriendDynamicModel model;

    public FriendDynamicPresenter(GeneralBaseView<FriendDynamic> view) {
        this.view = view;
        model = new FriendDynamicModel();
    }

    /**
     * 加载好友动态
     */
    public void onGetFriendDynamic(Context context, String ticket,boolean isFindShare) {
        // isFindShare is forwarded unchanged; any effect it has on the request is decided inside
        // the model.
        if (view != null) {
            model.onGetFriendDynamic(context,ticket, isFindShare, this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(FriendDynamic friendDynamic) {
        if (view != null)
            view.loadDataSuccess(friendDynamic);
    }

    @Override
    public void onError(String err) {
        if (view != null)
            view.error(err);
    }
}
