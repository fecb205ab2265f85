/*
 * Shows the weather for one city across three days: today with a computed current temperature,
 * range, description and icon, then two further days with range, description and icon. The city
 * starts as the saved "city" preference, falling back to 广州, and can be replaced by a choice
 * returned from CityListActivity. Every fetch goes through WeatherPresenter.onGetWeather with the
 * current city. The answer comes back through loadDataSuccess or error, and both close the loading
 * dialog opened before the request. The presenter is created in initData, so the click handler,
 * onActivityResult and onDestroy all depend on initData having run first.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.Weather;
import com.dratevik.qianjiazhike.presenter.WeatherPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WeatherActivity extends BaseActivity implements GeneralBaseView<Weather> {

    @BindView(R.id.mToolbar)
    Toolbar                      mToolbar;
    @BindView(R.id.tvCity)
    TextView                     tvCity;
    @BindView(R.id.tvTaDayTemper)
    TextView                     tvTaDayTemper;
    @BindView(R.id.tvTaDayWeather)
    TextView                     tvTaDayWeather;
    @BindView(R.id.tvTaDayTemperRange)
    TextView                     tvTaDayTemperRange;
    @BindView(R.id.imTaDayWeather)
    ImageView                    imTaDayWeather;
    @BindView(R.id.imTomorrow)
    ImageView                    imTomorrow;
    @BindView(R.id.tvTomorrowWeather)
    TextView                     tvTomorrowWeather;
    @BindView(R.id.tvTomorrowTemper)
    TextView                     tvTomorrowTemper;
    @BindView(R.id.imAcquired)
    ImageView                    imAcquired;
    @BindView(R.id.tvAcquireWeather)
    TextView                     tvAcquireWeather;
    @BindView(R.id.tvAcquireTemper)
    TextView                     tvAcquireTemper;
    @BindView(R.id.tvUpTime)
    TextView                     tvUpTime;
    @BindView(R.id.tvRefresh)
    TextView                     tvRefresh;

    /**
     * Created in initData and reused by every later fetch; it is also told in onDestroy that the
     * view is gone.
     */
    private WeatherPresenter presenter;
    /**
     * The city used for every request. It is set from preferences in initData, replaced in
     * onActivityResult and reused unchanged by the refresh button.
     */
    private String           city;

    /**
     * Starts this screen with no extras, because the city comes from preferences rather than from
     * the intent.
     */
    public static void onStartWeather(Context context) {
        Intent intent = new Intent(context, WeatherActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_weather;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the bound toolbar only after the setSupportActionBar call
        // above, so these two lines must stay in this order.
        getSupportActionBar().setTitle("天气预报");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initData() {
        // The dialog opens before the request so that loadDataSuccess or error can close it
        // whichever way the fetch ends.
        showLoadingDialog("加载中...");
        // Without a saved "city" value, the first load uses 广州.
        city = PrefUtil.getString(mActivity, "city", "广州");
        presenter = new WeatherPresenter(this);
        presenter.onGetWeather(mActivity, city, 3);
        tvCity.setText(city);
    }

    @OnClick({R.id.tvCity, R.id.tvRefresh})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Opens the city list; the chosen city comes back through onActivityResult.
            case R.id.tvCity:
                CityListActivity.startCityList(mActivity);
                break;
            case R.id.tvRefresh:
                // Refresh repeats the last request for the same city, with its own dialog text.
                showLoadingDialog("正在刷新...");
                presenter.onGetWeather(mActivity, city, 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result where both the request and result codes are CityListActivity.CITY_CODE
        // replaces the city; any other result leaves the screen unchanged.
        if (resultCode == CityListActivity.CITY_CODE && requestCode == CityListActivity.CITY_CODE) {
            // The new city name arrives as the CityListActivity.CITY extra; it updates the label
            // and triggers a fresh fetch at once.
            city = data.getStringExtra(CityListActivity.CITY);
            tvCity.setText(city);
            showLoadingDialog("加载中...");
            presenter.onGetWeather(mActivity, city, 3);
        }
    }

    @Override
    public void error(String err) {
        // Shows the presenter's message and closes the dialog, leaving the previously shown values
        // in place.
        ToastUtil.showToast(mActivity, err);
        dismissDialog();
    }

    /**
     * Static and free of instance state, so it works with any ImageView. A code from 0 to 38
     * selects the mipmap w0 to w38 with the same number, so 7 gives w7. Any other value, such as
     * 45 or -1, falls to w99.
     */
    public static void setWeatherImage(int code_day, ImageView imageView) {
        int imRes;
        switch (code_day) {
            case 0:
                imRes = R.mipmap.w0;
                break;
            case 1:
                imRes = R.mipmap.w1;
                break;
            case 2:
                imRes = R.mipmap.w2;
                break;
            case 3:
                imRes = R.mipmap.w3;
                break;
            case 4:
                imRes = R.mipmap.w4;
                break;
            case 5:
                imRes = R.mipmap.w5;
                break;
            case 6:
                imRes = R.mipmap.w6;
                break;
            case 7:
                imRes = R.mipmap.w7;
                break;
            case 8:
                imRes = R.mipmap.w8;
                break;
            case 9:
                imRes = R.mipmap.w9;
                break;
            case 10:
                imRes = R.mipmap.w10;
                break;
            case 11:
                imRes = R.mipmap.w11;
                break;
            case 12:
                imRes = R.mipmap.w12;
                break;
            case 13:
                imRes = R.mipmap.w13;
                break;
            case 14:
                imRes = R.mipmap.w14;
                break;
            case 15:
                imRes = R.mipmap.w15;
                break;
            case 16:
                imRes = R.mipmap.w16;
                break;
            case 17:
                imRes = R.mipmap.w17;
                break;
            case 18:
                imRes = R.mipmap.w18;
                break;
            case 19:
                imRes = R.mipmap.w19;
                break;
            case 20:
                imRes = R.mipmap.w20;
                break;
            case 21:
                imRes = R.mipmap.w21;
                break;
            case 22:
                imRes = R.mipmap.w22;
                break;
            case 23:
                imRes = R.mipmap.w23;
                break;
            case 24:
                imRes = R.mipmap.w24;
                break;
            case 25:
                imRes = R.mipmap.w25;
                break;
            case 26:
                imRes = R.mipmap.w26;
                break;
            case 27:
                imRes = R.mipmap.w27;
                break;
            case 28:
                imRes = R.mipmap.w28;
                break;
            case 29:
                imRes = R.mipmap.w29;
                break;
            case 30:
                imRes = R.mipmap.w30;
                break;
            case 31:
                imRes = R.mipmap.w31;
                break;
            case 32:
                imRes = R.mipmap.w32;
                break;
            case 33:
                imRes = R.mipmap.w33;
                break;
            case 34:
                imRes = R.mipmap.w34;
                break;
            case 35:
                imRes = R.mipmap.w35;
                break;
            case 36:
                imRes = R.mipmap.w36;
                break;
            case 37:
                imRes = R.mipmap.w37;
                break;
            case 38:
                imRes = R.mipmap.w38;
                break;
            default:
                imRes = R.mipmap.w99;
        }
        imageView.setImageResource(imRes);
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public void loadDataSuccess(Weather weather) {
        // Needs at least one result whose daily list has three entries. Index 0 fills the today
        // views, index 1 the tomorrow views and index 2 the imAcquired and tvAcquire views. A
        // shorter list makes get throw before the dialog is dismissed.
        List<Weather.ResultsBean> results = weather.getResults();
        List<Weather.ResultsBean.DailyBean> daily = results.get(0).getDaily();

        Weather.ResultsBean.DailyBean tadayBean = daily.get(0);
        // The time shown comes from the device clock at the moment of success, in 24-hour form
        // such as 14:05, not from the weather data.
        tvUpTime.setText("最后更新时间:" + new SimpleDateFormat("HH:mm").format(new Date()));
        int high = tadayBean.getHigh();
        int low = tadayBean.getLow();
        // The shown temperature is the integer mean of high and low, truncated toward zero. High
        // 30 and low 25 give 27, and high -3 and low -8 give -5.
        int now = (high + low) / 2;
        String text_day = tadayBean.getText_day();
        int code_day = tadayBean.getCode_day();
        tvTaDayTemper.setText(now + "℃");
        // The range reads low first, for example "25℃/30℃"; the other two days use the same
        // format.
        tvTaDayTemperRange.setText(low + "℃/" + high + "℃");
        tvTaDayWeather.setText(text_day);
        setWeatherImage(code_day, imTaDayWeather);

        Weather.ResultsBean.DailyBean tomorrowBean = daily.get(1);
        int high1 = tomorrowBean.getHigh();
        int low1 = tomorrowBean.getLow();
        String text_day1 = tomorrowBean.getText_day();
        int code_day1 = tomorrowBean.getCode_day();
        tvTomorrowTemper.setText(low1 + "℃/" + high1 + "℃");
        tvTomorrowWeather.setText(text_day1);
        setWeatherImage(code_day1, imTomorrow);

        Weather.ResultsBean.DailyBean acquireBean = daily.get(2);
        int high2 = acquireBean.getHigh();
        int low2 = acquireBean.getLow();
        String text_day2 = acquireBean.getText_day();
        int code_day2 = acquireBean.getCode_day();
        tvAcquireTemper.setText(low2 + "℃/" + high2 + "℃");
        tvAcquireWeather.setText(text_day2);
        setWeatherImage(code_day2, imAcquired);

        // Dismissed only after all three days are filled, so the dialog covers the whole update.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is non-null here only if initData ran.
        presenter.onViewDestroy();
    }
}
