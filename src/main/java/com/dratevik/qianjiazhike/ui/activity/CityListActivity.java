/*
 * Lets the user pick a city and returns it to the starting activity as a result. Cities come from
 * GetCityPresenter, which reports back through loadDataSuccess or error; the list is sorted and
 * shown in a RecyclerView whose first row is a header with four fixed city buttons. The search box
 * and the letter index bar only scroll the list, while a header button or a list row sets the
 * result and finishes. initView must run before initData, because initData hands the header built
 * in initView to the adapter.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.CityListAdapter;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.City;
import com.dratevik.qianjiazhike.presenter.GetCityPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.utils.LogUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.FancyIndexer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 城市列表
 */

public class CityListActivity extends BaseActivity implements GeneralBaseView<List<City>> {
    public static final String CITY = "city";
    /**
     * Used both as the request code in startCityList and as the result code passed to setResult,
     * so a caller sees 233 in both places.
     */
    public static final int CITY_CODE = 233;
    private static final String TAG = CityListActivity.class.getSimpleName();

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bar)
    FancyIndexer bar;

    private GetCityPresenter presenter;
    private CityListAdapter adapter;
    /**
     * The adapter is given this same list instance, so loadDataSuccess fills it in place and only
     * needs notifyDataSetChanged.
     */
    private List<City> cityList;
    private View headView;

    public static void startCityList(Activity context) {
        Intent intent = new Intent(context, CityListActivity.class);
        context.startActivityForResult(intent, CITY_CODE);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_frend;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        searchView.setHint("搜索城市");
        //搜索点击事件
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Looks for an exact, case-sensitive match of the whole city name; on the first
                // match the list scrolls and the loop ends, and with no match nothing moves.
                for (int i = 0; i < cityList.size(); i++) {
                    String cityName = cityList.get(i).getCityName();
                    LogUtil.e(TAG, "recyclerView跳转:-->" + cityName);
                    if (query.equals(cityName)) {
                        LogUtil.e(TAG, "recyclerView跳转");
                        mRecyclerView.scrollToPosition(i + 1);//+1：头布局占了一个位置
                        return false;
                    }
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // Inflated with the RecyclerView as parent only for layout params and not attached to it;
        // initData passes it to the adapter.
        headView = LayoutInflater.from(mActivity).inflate(R.layout.item_city_head, mRecyclerView, false);
        initHeadVew();

        //索引条监听
        bar.setOnTouchLetterChangedListener(letter -> {
            // Each city's key is the first character of its pinyin, or "#" when the pinyin is
            // empty; the first city whose key equals the touched letter is scrolled to. For
            // example pinyin "beijing" gives key "b", which matches only if the bar sends exactly
            // "b".
            for (int i = 0; i < cityList.size(); i++) {
                City city = cityList.get(i);
                String s;
                if (TextUtils.isEmpty(city.getPinyin())) {
                    s = "#";
                } else {
                    s = String.valueOf(city.getPinyin().charAt(0));
                }

                if (TextUtils.equals(s, letter)) {
                    mRecyclerView.scrollToPosition(i + 1);//注意+1，有个头布局占了一个位置
                    break;
                }
            }

        });
    }

    /**
     * 设置头布局监听
     */
    private void initHeadVew() {
        // One listener serves all four header buttons, choosing the fixed city name by the clicked
        // view's id before returning it and closing the screen.
        View.OnClickListener listener = v -> {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.tvBeijing:
                    intent.putExtra(CITY, "北京");
                    break;
                case R.id.tvShanghai:
                    intent.putExtra(CITY, "上海");
                    break;
                case R.id.tvGuangzhou:
                    intent.putExtra(CITY, "广州");
                    break;
                case R.id.tvSenzhen:
                    intent.putExtra(CITY, "深圳");
                    break;
            }
            setResult(CITY_CODE, intent);
            finish();
        };

        headView.findViewById(R.id.tvBeijing).setOnClickListener(listener);
        headView.findViewById(R.id.tvShanghai).setOnClickListener(listener);
        headView.findViewById(R.id.tvGuangzhou).setOnClickListener(listener);
        headView.findViewById(R.id.tvSenzhen).setOnClickListener(listener);

    }

    @Override
    protected void initData() {
        cityList = new ArrayList<>();
        presenter = new GetCityPresenter(this);
        // A tapped list row returns its city under CITY with the same result code and closes the
        // screen.
        adapter = new CityListAdapter(mActivity, cityList, city -> {
            Intent intent = new Intent();
            intent.putExtra(CITY, city);
            setResult(CITY_CODE, intent);
            finish();
        });
        //设置头布局
        adapter.setHeadView(headView);
        mRecyclerView.setAdapter(adapter);
        presenter.onGetCityList(mActivity);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void loadDataSuccess(List<City> cities) {
        // Appends rather than replaces, so a second delivery would add the cities again; the sort
        // relies on City being comparable and sets the order that search and the index bar walk
        // through.
        cityList.addAll(cities);
        Collections.sort(cityList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String err) {
        ToastUtil.showToast(mActivity, err);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search box, and leaves the screen only when search is already
        // closed.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the view is gone, after the base class has run its own teardown.
        presenter.onViewDestroy();
    }
}
