/*
 * Fetches two counts for the view: collected items through CollectListModel and applications
 * through ApplyActivateListModel. The two requests are independent, so they can be made in either
 * order or on their own. The apply request uses this presenter as its listener, while the collect
 * request uses its own anonymous listener, so only apply failures reach view.error. onViewDestroy
 * nulls the shared view field, and each callback checks it again before use.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.ApplyActivateList;
import com.dratevik.qianjiazhike.bean.CollectList;
import com.dratevik.qianjiazhike.model.ApplyActivateListModel;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.CollectListModel;
import com.dratevik.qianjiazhike.ui.view.UserCenterDataView;

public class UserCenterDataPresenter implements BasePresenter, BaseModelListener<ApplyActivateList> {
    private CollectListModel collectListModel;
    private ApplyActivateListModel applyActivateListModel;
    private UserCenterDataView view;

    public UserCenterDataPresenter(UserCenterDataView view) {
        this.view = view;
        collectListModel = new CollectListModel();
        applyActivateListModel = new ApplyActivateListModel();
    }

    public void onGetCollectCount(Context context, String ticket) {
        if (view != null) {
            // Both list requests pass "1" and "1". Only the value from getModel is used, turned
            // into text with String.valueOf and shown as the count.
            collectListModel.onLoadCollectList(context, ticket, "1", "1", new BaseModelListener<CollectList>() {
                @Override
                public void onSuccess(CollectList bean) {
                    if (view != null) {
                        view.onSetCollectCount(String.valueOf(bean.getModel()));
                    }
                }

                @Override
                public void onError(String err) {

                }
            });
        }
    }

    public void onGetApplyCount(Context context, String ticket) {
        if (view != null) {
            applyActivateListModel.onLoadApplyActivateList(context, ticket, "1", "1", this);
        }
    }

    @Override
    public void onSuccess(ApplyActivateList bean) {
        if (view != null) {
            view.onSetApplyActivateCount(String.valueOf(bean.getModel()));
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.error(err);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }
}
