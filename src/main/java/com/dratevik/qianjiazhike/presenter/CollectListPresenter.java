/*
 * Loads one page of the collection list through CollectListModel and shows it in a
 * GeneralProgressView. Both callbacks hide the progress indicator before passing on the list or
 * the error. The presenter is the model's listener, and onViewDestroy clears the view so later
 * requests and results are ignored.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.CollectList;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.CollectListModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class CollectListPresenter implements BasePresenter, BaseModelListener<CollectList> {
    private GeneralProgressView<CollectList> view;
    private CollectListModel model;

    public CollectListPresenter(GeneralProgressView<CollectList> view) {
        this.view = view;
        model = new CollectListModel();
    }

    public void onLoadCollectList(Context context, String ticket, String page) {
        if (view != null) {
            // page is compared as a string, so "1" loads without a progress indicator while any
            // other value, such as "2", shows one. page must not be null here.
            if (!page.equals("1")) {
                view.showProgress();
            }

            // The page size is fixed at "5" and passed as a string.
            model.onLoadCollectList(context, ticket, page, "5", this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(CollectList collectList) {
        if (view != null) {
            view.hindProgress();
            view.onLoadSuccess(collectList);
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.hindProgress();
            view.error(err);
        }
    }
}
