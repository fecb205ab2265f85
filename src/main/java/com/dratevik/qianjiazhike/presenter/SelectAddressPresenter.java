/*
 * Fetches a list of provinces through SelectAddressModel and gives the view either that list or
 * the error text. The presenter acts as the model's listener. The view reference is the only state
 * it holds, and clearing it in onViewDestroy turns later calls and callbacks into no-ops.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import cn.qqtheme.framework.entity.Province;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.SelectAddressModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

import java.util.ArrayList;

public class SelectAddressPresenter implements BasePresenter, BaseModelListener<ArrayList<Province>> {
    private GeneralBaseView<ArrayList<Province>> view;
    private SelectAddressModel model;

    public SelectAddressPresenter(GeneralBaseView<ArrayList<Province>> view) {
        this.view = view;
        model = new SelectAddressModel();
    }

    public void onGetAddressList(Context context) {
        if (view != null) {
            model.getAddressToJson(context, this);
        }
    }


    @Override
    public void onViewDestroy() {
        view = null;
    }

    /**
     * The list reaches the view exactly as received, with no size check, so an empty list still
     * counts as success.
     */
    @Override
    public void onSuccess(ArrayList<Province> provinces) {
        if (view != null) {
            view.loadDataSuccess(provinces);
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.error(err);
        }
    }
}
