/*
 * Requests weather for a city and an int day through WeatherModel and forwards it to a plain view.
 * The presenter is the model's listener. After onViewDestroy has nulled the view, requests and
 * replies stop.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.Weather;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.WeatherModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class WeatherPresenter implements BasePresenter, BaseModelListener<Weather> {
    private GeneralBaseView<Weather> view;
    private WeatherModel model;

    public WeatherPresenter(GeneralBaseView<Weather> view) {
        this.view = view;
        model = new WeatherModel();
    }

    public void onGetWeather(Context context, String city, int day) {
        if (view != null) {
            model.onGetWeather(context, city, day, this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(Weather weather) {
        // A reply whose getResults is null counts as a failure, and the view gets a fixed error
        // message instead of the data. As a result, loadDataSuccess only ever receives weather
        // that has results.
        if (view != null && weather.getResults() != null) {
            view.loadDataSuccess(weather);
        } else if (view != null) {
            view.error("服务器发生异常");
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.error(err);
        }
    }
}
