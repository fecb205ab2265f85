/*
 * Loads one page of ranking data for a ticket through RankingModel, then hands the Ranking result
 * or the error text to a progress view. The presenter is its own model listener. After
 * onViewDestroy has nulled the view, requests are skipped and replies are dropped.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.Ranking;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.RankingModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class RankingPresenter implements BasePresenter, BaseModelListener<Ranking> {
    private GeneralProgressView<Ranking> view;
    private RankingModel model;

    public RankingPresenter(GeneralProgressView<Ranking> view) {
        this.view = view;
        model = new RankingModel();
    }

    /**
     * This method never calls showProgress, yet both callbacks call hindProgress, so any indicator
     * that is visible must have been started somewhere else.
     */
    public void onLoadRankingData(Context context, String ticket, String page) {
        if (view != null) {
            model.onLoadRankingData(context, ticket, page, this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(Ranking rankingBean) {
        if (view != null) {
            view.hindProgress();
            view.onLoadSuccess(rankingBean);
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
