/*
 * Runs a search by text and skip count through SearchActivateModel, then passes the
 * SearchActivateDataBean or the error text to a plain view that has no progress indicator. The
 * presenter listens to the model itself. After onViewDestroy the view is null, and both requests
 * and replies are ignored.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.SearchActivateDataBean;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.SearchActivateModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class SearchActivatePresenter implements BasePresenter, BaseModelListener<SearchActivateDataBean> {
    private GeneralBaseView<SearchActivateDataBean> view;
    private SearchActivateModel model;

    public SearchActivatePresenter(GeneralBaseView<SearchActivateDataBean> view) {
        this.view = view;
        model = new SearchActivateModel();
    }

    /**
     * skipCount goes to the model as text and is not changed here, so the caller has to work out
     * the paging offset.
     */
    public void onSeachActivate(Context context, String searchTxt, String skipCount) {
        if (view != null) {
            model.onSearch(context, searchTxt, skipCount, this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(SearchActivateDataBean bean) {
        if (view != null) {
            view.loadDataSuccess(bean);
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.error(err);
        }
    }
}
