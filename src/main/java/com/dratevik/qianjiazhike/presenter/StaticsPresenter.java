/*
 * Fetches Statistics for a ticket through IndexModel and hands the result or the error text to a
 * plain view. The presenter is the model's listener. onViewDestroy sets the view to null, after
 * which requests and callbacks do nothing.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.Statistics;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.IndexModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class StaticsPresenter implements BasePresenter, BaseModelListener<Statistics> {
    private GeneralBaseView<Statistics> view;
    private IndexModel model;

    public StaticsPresenter(GeneralBaseView<Statistics> view) {
        this.view = view;
        model = new IndexModel();
    }

    public void onGetStatics(Context context, String ticket) {
        if (view != null) {
            model.onGetStatistics(context, ticket, this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(Statistics statistics) {
        // The Statistics object is passed on as it arrived, and its contents are not checked here.
        if (view != null) {
            view.loadDataSuccess(statistics);
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.error(err);
        }
    }

}
