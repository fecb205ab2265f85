/*
 * Fetches recommendation data for a ticket and city through GetRecommendModel and delivers the
 * RecommendData or an error to a GeneralBaseView, with no progress indicator. The presenter passes
 * itself as the model's listener.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.RecommendData;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.GetRecommendModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class IndexFragmentPresenter implements BasePresenter, BaseModelListener<RecommendData> {
    private GeneralBaseView<RecommendData> moView;
    private GetRecommendModel moModel;

    public IndexFragmentPresenter(GeneralBaseView<RecommendData> view) {
        moView = view;
        moModel = new GetRecommendModel();
    }

    public void onGetRecommendData(Context context, String ticket, String city) {
        if (moView != null) {
            moModel.onGetRecomendData(context, ticket, city, this);
        }
    }

    @Override
    public void onViewDestroy() {
        // Every request and callback checks moView for null, so after this the presenter neither
        // starts requests nor updates the view.
        moView = null;
    }

    @Override
    public void onSuccess(RecommendData bean) {
        if (moView != null) {
            moView.loadDataSuccess(bean);
        }
    }

    @Override
    public void onError(String err) {
        if (moView != null) {
            moView.error(err);
        }
    }
}
