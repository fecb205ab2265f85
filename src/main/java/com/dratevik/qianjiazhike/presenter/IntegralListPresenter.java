/*
 * Loads one page of a member's Integral list through IntegralListModel and shows it in a
 * GeneralProgressView. Every request shows progress, whatever the page, and both callbacks hide it
 * before delivering the list or the error.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.Integral;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.IntegralListModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

import java.util.List;

public class IntegralListPresenter implements BasePresenter, BaseModelListener<List<Integral>> {
    private GeneralProgressView<List<Integral>> view;
    private IntegralListModel model;

    public IntegralListPresenter(GeneralProgressView<List<Integral>> view) {
        this.view = view;
        model = new IntegralListModel();
    }

    /**
     * page is forwarded as given, and no page size is sent from here.
     */
    public void onLoadIntegralList(Context context,String memberID, String page) {
        if (view != null) {
            view.showProgress();
            model.onLoadIntegralList(context,memberID,page,this);
        }
    }

    /**
     * Clearing the view turns onLoadIntegralList and both callbacks into no-ops.
     */
    @Override
    public void onViewDestroy() {
        view=null;
    }

    @Override
    public void onSuccess(List<Integral> list) {
        if (view != null) {
            view.hindProgress();
            view.onLoadSuccess(list);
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
