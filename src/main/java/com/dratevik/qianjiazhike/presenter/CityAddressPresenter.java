/*
 * Requests the current address through GetAddressModel and hands only its city string to a
 * GeneralBaseView. The presenter passes itself as the model's listener, so the result comes back
 * through onSuccess or onError. After onViewDestroy clears the view, no new request is started and
 * any later result is dropped.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.CityAddress;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.GetAddressModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class CityAddressPresenter implements BaseModelListener<CityAddress>, BasePresenter {
    private GeneralBaseView<String> view;
    private GetAddressModel model;

    public CityAddressPresenter(GeneralBaseView<String> view) {
        this.view = view;
        model = new GetAddressModel();
    }

    public void OnGetCityAddress(Context context) {
        if (view != null) {
            model.onGetCityAddress(context, this);
        }
    }

    @Override
    public void onSuccess(CityAddress addressBean) {

        // Only the city field of the returned address reaches the view.
        if (view != null)
            view.loadDataSuccess(addressBean.getCity());

    }

    @Override
    public void onError(String err) {

        if (view != null)
            view.error(err);

    }

    @Override
    public void onViewDestroy() {
        view = null;
    }
}
