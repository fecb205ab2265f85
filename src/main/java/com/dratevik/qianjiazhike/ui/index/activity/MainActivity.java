/*
 * Runs the home screen: a toolbar with a search entry, the current city, an avatar button and a
 * scrolling system-message banner. initData reads the stored city and login ticket and asks
 * IndexGetSystemMsgPresenter for messages. The presenter answers through loadDataSuccess, which
 * fills the banner, or through error, which shows a toast. onStart re-reads the ticket each time
 * the screen becomes visible, and that ticket sets the avatar and welcome text and decides where
 * an avatar click leads. City choices come back through onActivityResult, and onDestroy cancels
 * tagged requests and detaches the presenter.
 */
package com.dratevik.qianjiazhike.ui.index.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.GetSystemMsg;
import com.dratevik.qianjiazhike.presenter.IndexGetSystemMsgPresenter;
import com.dratevik.qianjiazhike.ui.activity.ActivateInfoActivity;
import com.dratevik.qianjiazhike.ui.activity.CityListActivity;
import com.dratevik.qianjiazhike.ui.activity.LoginActivity;
import com.dratevik.qianjiazhike.ui.activity.SearchActivateActivity;
import com.dratevik.qianjiazhike.ui.activity.ShareListActivity;
import com.dratevik.qianjiazhike.ui.activity.UserCenterActivity;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements GeneralBaseView<GetSystemMsg> {
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvFrend)
    MarqueeView tvFiend;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.btnUser)
    ImageView btnUser;
    @BindView(R.id.tvWelcome)
    TextView tvWelcome;
    /**
     * Time of the last back press that showed the exit prompt. Starting at 0 means the first press
     * always prompts.
     */
    private long exitTime = 0;
    private IndexGetSystemMsgPresenter presenter;
    /**
     * Login ticket from preferences; empty or null means not logged in. It is read in initData and
     * again in every onStart.
     */
    private String ticket;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty submissions are ignored. Returning false lets the search view apply its
                // own submit handling.
                if (!TextUtils.isEmpty(query)) {
                    SearchActivateActivity.onSearchActivate(mActivity, query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        searchView.setHint("搜索活动");

    }

    @Override
    protected void initData() {
        // Falls back to a default city when none is stored. The same value is sent to the
        // presenter and shown in tvCity.
        String cityAddress = PrefUtil.getString(mActivity, "city", "广州");
        ticket = PrefUtil.getString(mActivity, "ticket", null);
        presenter = new IndexGetSystemMsgPresenter(this);
        presenter.onLoadGetSystemMsg(mActivity, cityAddress, ticket);
        tvCity.setText(cityAddress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with both request and result code CityListActivity.CITY_CODE updates the
        // city. Any other result leaves the stored city and the label unchanged.
        if (resultCode == CityListActivity.CITY_CODE) {
            if (requestCode == CityListActivity.CITY_CODE) {
                String city = data.getStringExtra(CityListActivity.CITY);
                // Saving the choice means the next initData request uses the new city; the banner
                // is not reloaded here.
                PrefUtil.putString(mActivity, "city", city);
                tvCity.setText(city);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read here as well as in initData, so coming back from the login screen updates the
        // avatar and welcome text without recreating the activity.
        ticket = PrefUtil.getString(mActivity, "ticket", null);
        if (!TextUtils.isEmpty(ticket)) {
            tvWelcome.setText("欢迎登录智客行");
            String headUrl = PrefUtil.getString(mActivity, "imageUrl", null);
            // No stored avatar shows the default head. Absolute http(s) URLs are used directly, and
            // any other value is treated as a path on the image host. Both get the same size query.
            if (TextUtils.isEmpty(headUrl)) {
                btnUser.setImageResource(R.drawable.head_l);
            } else if (headUrl.startsWith("http")) {
                ImageLoaderUtil.loadCircleImage(mActivity, headUrl + "?imageView2/2/w/150/h/150", btnUser);
            } else {
                ImageLoaderUtil.loadCircleImage(mActivity, "http://img.cdn.example" + headUrl + "?imageView2/2/w/150/h/150", btnUser);
            }
        } else {
            btnUser.setImageResource(R.drawable.head_l);
            tvWelcome.setText("欢迎使用智客行");
        }
    }

    @OnClick({R.id.tvCity, R.id.btnUser})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvCity:
                CityListActivity.startCityList(mActivity);
                break;
            case R.id.btnUser:
                // Uses the ticket last read in onStart: a logged-in user goes to the user center,
                // anyone else to login.
                if (!TextUtils.isEmpty(ticket)) {
                    UserCenterActivity.onStartUserContent(mActivity);
                } else {
                    LoginActivity.startLogin(mActivity);
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Links the toolbar's search menu item to searchView, so tapping the item opens the search
        // bar.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void loadDataSuccess(GetSystemMsg bean) {
        // Banner texts follow dataSet order. The click handler below indexes the same dataSet by
        // position, so the two stay aligned.
        List<String> arrList = new ArrayList<>();
        for (GetSystemMsg.DataSetBean s : bean.getDataSet()) {
            arrList.add(s.getMsg());
        }
        tvFiend.startWithList(arrList);

        // The welcome text is hidden once messages have loaded.
        tvWelcome.setVisibility(View.GONE);

        tvFiend.setOnItemClickListener((position, textView) -> {
            GetSystemMsg.DataSetBean dataSetBean = bean.getDataSet().get(position);

            int activityId = dataSetBean.getActivityId();
            int type = dataSetBean.getType();

            // Type 0 opens the share list. Type 1 opens activity details for the id, except that
            // id 546 is skipped. Any other type does nothing.
            switch (type) {
                case 0:
                    ShareListActivity.onStartShareList(mActivity);
                    break;
                case 1:
                    if (activityId != 546) {
                        ActivateInfoActivity.startDefaultInfoActivity(mActivity, String.valueOf(activityId), null);
                    }
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    public void error(String err) {
        ToastUtil.showToast(mActivity, err);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the search bar is open, any key closes it and the event is consumed. Otherwise a
        // back press opens a two-second window: a press at 10,000 ms prompts and stores 10,000, a
        // second press at 11,500 ms finishes the activity, and one at 12,500 ms prompts again.
        // Other keys go to the superclass.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showToast(mActivity, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        } else
            return super.onKeyDown(keyCode, event);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity, then lets the presenter drop its
        // reference to the view.
        OkGo.getInstance().cancelTag(mActivity);
        presenter.onViewDestroy();
    }


}
