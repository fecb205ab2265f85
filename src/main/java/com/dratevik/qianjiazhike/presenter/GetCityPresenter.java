/*
 * Builds a flat city list for a GeneralBaseView from the province data that SelectAddressModel
 * returns. The cities of each province are copied in order into the app's own City type, keeping
 * only the area name. Two grouping entries that are not cities are skipped. onViewDestroy clears
 * the view so later requests and results are ignored.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import cn.qqtheme.framework.entity.Province;

import com.dratevik.qianjiazhike.bean.City;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.SelectAddressModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

import java.util.ArrayList;
import java.util.List;

public class GetCityPresenter implements BasePresenter, BaseModelListener<ArrayList<Province>> {
    private GeneralBaseView<List<City>> view;
    private SelectAddressModel model;

    public GetCityPresenter(GeneralBaseView<List<City>> view) {
        this.view = view;
        model = new SelectAddressModel();
    }

    public void onGetCityList(Context context) {
        if (view != null) {
            model.getAddressToJson(context, this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(ArrayList<Province> provinces) {
        if (view != null) {
            //转成城市列表

            List<City> cities = new ArrayList<City>();

            for (Province province : provinces) {
                for (cn.qqtheme.framework.entity.City c : province.getCities()) {
                    String name = c.getAreaName();
                    // These names mark county-level divisions directly under a province or
                    // autonomous region rather than a single city, so they are left out of the
                    // list.
                    if (name.equals("自治区直辖县级行政区划") || name.equals("省直辖县级行政区划")) {
                        continue;
                    }
                    City city = new City(name);
                    cities.add(city);
                }
            }

            view.loadDataSuccess(cities);

        }
    }

    @Override
    public void onError(String err) {
        if (view != null)
            view.error(err);
    }
}
