/*
 * Runs the home screen: a rolling banner of recommended items, a statistics panel, a weather icon,
 * a dashboard gauge, shortcut buttons, and a flow that picks, compresses and crops a photo and
 * then publishes it. initData creates the three presenters, each reporting back through a
 * GeneralBaseView callback, and makes the first loads using the city and ticket read from
 * preferences. onResume reloads only the data whose preference value has changed since then.
 * Recommended items go into one list shared with RecommendAdapter, which reports each page's day
 * value through getDay to set the gauge. The photo flow passes state through fields: the gallery
 * callback sets corpFile, which is handed to the crop step, and after a successful crop result its
 * path goes to the publish screen.
 */
package com.dratevik.qianjiazhike.ui.index.fragement;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.RecommendAdapter;
import com.dratevik.qianjiazhike.base.BaseFragment;
import com.dratevik.qianjiazhike.base.PermissionListener;
import com.dratevik.qianjiazhike.bean.RecommendData;
import com.dratevik.qianjiazhike.bean.Statistics;
import com.dratevik.qianjiazhike.bean.Weather;
import com.dratevik.qianjiazhike.presenter.IndexFragmentPresenter;
import com.dratevik.qianjiazhike.presenter.StaticsPresenter;
import com.dratevik.qianjiazhike.presenter.WeatherPresenter;
import com.dratevik.qianjiazhike.ui.activity.ActivateInfoActivity;
import com.dratevik.qianjiazhike.ui.activity.ActivateListActivity;
import com.dratevik.qianjiazhike.ui.activity.ActivatePublishActivity;
import com.dratevik.qianjiazhike.ui.activity.PublishedTextActivity;
import com.dratevik.qianjiazhike.ui.activity.RankingActivity;
import com.dratevik.qianjiazhike.ui.activity.ShareListActivity;
import com.dratevik.qianjiazhike.ui.activity.WeatherActivity;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.utils.GlideImageSelectLoader;
import com.dratevik.qianjiazhike.utils.ImageConpression;
import com.dratevik.qianjiazhike.utils.LogUtil;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.SimpleIHandlerCallBack;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.utils.select.ImageCropUtil;
import com.dratevik.qianjiazhike.widget.DashboardView;
import com.yalantis.ucrop.UCrop;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for the recommendation presenter through loadDataSuccess and error, and as
 * the adapter's day listener through getDay. The statistics and weather presenters report to their
 * own anonymous views instead.
 */
public class IndexFragment extends BaseFragment implements GeneralBaseView<RecommendData>, RecommendAdapter.GetDayChangeListener {
    private static final String TAG = IndexFragment.class.getSimpleName();
    @BindView(R.id.tvJoinCount)
    TextView tvJoinCount;
    @BindView(R.id.tvRanking)
    TextView tvRanking;
    @BindView(R.id.tvAllJoin)
    TextView tvAllJoin;
    @BindView(R.id.tvFriendRanking)
    TextView tvFriendRanking;
    @BindView(R.id.banner)
    RollPagerView banner;
    @BindView(R.id.mDrshboardView)
    DashboardView mDashboardView;
    @BindView(R.id.imageWeather)
    ImageView imageWeather;
    private IndexFragmentPresenter presenter;
    /**
     * The same instance is handed to RecommendAdapter in initData and is only cleared and
     * refilled, never reassigned, so the adapter and the banner click handler always read the same
     * items.
     */
    private List<RecommendData.DataSetBean> recommendList;
    /**
     * Cached copies of the stored city and ticket; onResume compares them with preferences to
     * decide what to reload. An empty ticket selects the logged-out branches throughout.
     */
    private String city;
    private String ticket;
    private WeatherPresenter weatherPresenter;
    private StaticsPresenter staticsPresenter;
    private RecommendAdapter adapter;
    /**
     * Built on the first imageSelector call and reused after that, so the callback it captures is
     * fixed at that moment.
     */
    private GalleryConfig galleryConfig;
    /**
     * Set by the gallery callback and read later in onActivityResult; it carries the crop target
     * between the two steps.
     */
    private File corpFile;
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Order matters: onPermissionsDenied treats index 0 as the storage permission and any other
     * entry as the camera one.
     */
    private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_indext;
    }

    @Override
    protected void initViews() {
        banner.setHintView(null);
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Banner positions index directly into recommendList, because the adapter is
                // backed by this same list.
                RecommendData.DataSetBean dataSetBean = recommendList.get(position);
                int id = dataSetBean.getId();
                ActivateInfoActivity.startDefaultInfoActivity(mActivity, String.valueOf(id), null);
            }
        });
    }

    @Override
    protected void initData() {
        // Presenters are created here, before any request, because onResume and onDestroyView call
        // them without a null check.
        presenter = new IndexFragmentPresenter(this);
        recommendList = new ArrayList<>();
        adapter = new RecommendAdapter(mActivity, recommendList, this);
        banner.setAdapter(adapter);
        // Falls back to a fixed default city when none is stored. A missing ticket becomes an
        // empty string, which later code reads as logged out.
        city = PrefUtil.getString(mActivity, "city", "广州");
        ticket = PrefUtil.getString(mActivity, "ticket", "");
        presenter.onGetRecommendData(mActivity, ticket, city);
        // Must run before the weather request at the end of this method, since it is what creates
        // weatherPresenter.
        onSetWeather();
        // Builds the statistics presenter and loads them once; onResume reloads them when the
        // stored ticket differs from the cached one.
        onLoadStatics();
        staticsPresenter.onGetStatics(mActivity, ticket);
        // Must run before any imageSelector call: galleryConfig captures iHandlerCallBack when it
        // is first built, so a null captured then would never be replaced.
        initGallery();
        weatherPresenter.onGetWeather(mActivity, city, 1);
    }

    private void onLoadStatics() {
        staticsPresenter = new StaticsPresenter(new GeneralBaseView<Statistics>() {
            @Override
            public void loadDataSuccess(Statistics statistics) {
                // Reads the ticket field when the response arrives, so a ticket updated in
                // onResume decides which labels are shown.
                if (ticket.isEmpty()) {
                    //未登录
                    Statistics.ModelBean.DratevikTotalBean dratevikTotal = statistics.getModel().getDratevikTotal();
                    int total = 0;
                    int mUnderWay = 0;
                    // A missing total block leaves both numbers at 0 instead of failing the
                    // update; the rank branch below does the same.
                    if (dratevikTotal != null) {
                        total = dratevikTotal.getTotal();
                        mUnderWay = dratevikTotal.getUnderWay();
                    }
                    tvAllJoin.setText("正在进行");
                    tvJoinCount.setText(String.valueOf(mUnderWay));
                    tvFriendRanking.setText("全部活动");
                    tvRanking.setText(String.valueOf(total));
                } else {
                    //已登录
                    Statistics.ModelBean.DratevikRankBean dratevikRank = statistics.getModel().getDratevikRank();
                    int mJoinCount = 0;
                    int mRank = 0;
                    if (dratevikRank != null) {
                        mJoinCount = dratevikRank.getJoinCount();
                        mRank = dratevikRank.getRank();
                    }
                    tvAllJoin.setText("累计参与");
                    tvJoinCount.setText(String.valueOf(mJoinCount));
                    tvFriendRanking.setText("好友排名");
                    tvRanking.setText(String.valueOf(mRank));
                }


            }

            @Override
            public void error(String err) {
                ToastUtil.showToast(mActivity, err);
            }
        });
    }

    //天气接口回调
    private void onSetWeather() {
        weatherPresenter = new WeatherPresenter(new GeneralBaseView<Weather>() {
            @Override
            public void loadDataSuccess(Weather weather) {
                // Uses only the first result's first daily entry; its day code alone decides the
                // icon drawn into imageWeather.
                Weather.ResultsBean resultsBean = weather.getResults().get(0);
                Weather.ResultsBean.DailyBean dailyBean = resultsBean.getDaily().get(0);
                int code_day = dailyBean.getCode_day();
                WeatherActivity.setWeatherImage(code_day, imageWeather);
            }

            @Override
            public void error(String err) {
            }
        });
    }

    @Override
    public void loadDataSuccess(RecommendData bean) {
        // Refills the shared list in place rather than replacing it, so a single
        // notifyDataSetChanged is enough for the adapter to pick up the new items.
        recommendList.clear();
        recommendList.addAll(bean.getDataSet());
        adapter.notifyDataSetChanged();
    }

    /**
     * Maps a day value to a slice count and a colour for the gauge, then starts its animation. For
     * example, -1 gives 0 slices in colorGreen, 0 and 1 give 0 in red, 2 gives 10 in colorOrange,
     * 5 gives 40 in blue, and 9 through 14 all give 80 in green.
     */
    private void switchRollColor(int day) {
        switch (day) {
            case -1:
                mDashboardView.setmBigSliceCount(0);
                mDashboardView.setAfterColor(getResources().getColor(R.color.colorGreen));
                break;
            case 0:
                mDashboardView.setmBigSliceCount(0);
                mDashboardView.setAfterColor(Color.RED);
                break;
            case 1:
                mDashboardView.setmBigSliceCount(0);
                mDashboardView.setAfterColor(Color.RED);
                break;
            case 2:
                mDashboardView.setmBigSliceCount(10);
                mDashboardView.setAfterColor(mActivity.getResources().getColor(R.color.colorOrange));
                break;
            case 3:
                mDashboardView.setmBigSliceCount(20);
                mDashboardView.setAfterColor(mActivity.getResources().getColor(R.color.colorOrange));
                break;
            case 4:
                mDashboardView.setmBigSliceCount(30);
                mDashboardView.setAfterColor(Color.BLUE);
                break;
            case 5:
                mDashboardView.setmBigSliceCount(40);
                mDashboardView.setAfterColor(Color.BLUE);
                break;
            case 6:
                mDashboardView.setmBigSliceCount(50);
                mDashboardView.setAfterColor(Color.BLUE);
                break;
            case 7:
                mDashboardView.setmBigSliceCount(60);
                mDashboardView.setAfterColor(Color.BLUE);
                break;
            case 8:
                mDashboardView.setmBigSliceCount(70);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 9:
                mDashboardView.setmBigSliceCount(80);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 10:
                mDashboardView.setmBigSliceCount(80);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 11:
                mDashboardView.setmBigSliceCount(80);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 12:
                mDashboardView.setmBigSliceCount(80);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 13:
                mDashboardView.setmBigSliceCount(80);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 14:
                mDashboardView.setmBigSliceCount(80);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 15:
                mDashboardView.setmBigSliceCount(90);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 16:
                mDashboardView.setmBigSliceCount(90);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 17:
                mDashboardView.setmBigSliceCount(100);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 18:
                mDashboardView.setmBigSliceCount(100);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 19:
                mDashboardView.setmBigSliceCount(110);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 20:
                mDashboardView.setmBigSliceCount(110);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 21:
                mDashboardView.setmBigSliceCount(110);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 22:
                mDashboardView.setmBigSliceCount(110);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 23:
                mDashboardView.setmBigSliceCount(110);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 24:
                mDashboardView.setmBigSliceCount(110);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 25:
                mDashboardView.setmBigSliceCount(110);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 26:
                mDashboardView.setmBigSliceCount(110);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 27:
                mDashboardView.setmBigSliceCount(110);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 28:
                mDashboardView.setmBigSliceCount(110);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 29:
                mDashboardView.setmBigSliceCount(110);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            case 30:
                mDashboardView.setmBigSliceCount(120);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
            // Catches values above 30 as well as any below -1, drawing both with the full 120
            // slices in green.
            default:
                mDashboardView.setmBigSliceCount(120);
                mDashboardView.setAfterColor(Color.GREEN);
                break;
        }
        // Runs after the slice count and colour are set, so the animation uses the new values.
        mDashboardView.onStartProgress();
    }


    @Override
    public void error(String err) {
        ToastUtil.showToast(mActivity, err);
    }

    @OnClick({R.id.tvActivite, R.id.tvShareGroup, R.id.tvRelease, R.id.imageWeather, R.id.imageCamera, R.id.mCircleimage})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvActivite:
                ActivateListActivity.startActivateList(mActivity);
                break;
            case R.id.tvShareGroup:
                ShareListActivity.onStartShareList(mActivity);
                break;
            case R.id.tvRelease:
                ActivatePublishActivity.onPublishActivate(mActivity, ActivatePublishActivity.NEWACTIVATE, 0);
                break;
            case R.id.imageWeather:
                WeatherActivity.onStartWeather(mActivity);
                break;
            case R.id.imageCamera:
                // The photo flow is only offered with a non-empty ticket; otherwise a toast
                // explains that login is required.
                if (!TextUtils.isEmpty(ticket)) {
                    mActivity.requestPermission(permission, new PermissionListener() {
                        @Override
                        public void onPermissionsGranted() {
                            imageSelector();
                        }

                        @Override
                        public void onPermissionsDenied(String[] permissArr) {
                            // Shows one toast for each denied permission, so denying both produces
                            // two messages.
                            for (String perStr : permissArr) {
                                if (perStr.equals(permission[0])) {
                                    ToastUtil.showToast(mActivity, "请授予读取SD权限");
                                } else {
                                    ToastUtil.showToast(mActivity, "请授予摄像头权限");
                                }
                            }
                        }
                    });
                } else {
                    ToastUtil.showToast(mActivity, "登录后才可以分享!");
                }

                break;
            case R.id.mCircleimage:
                // The same button opens the activity list when logged out and the ranking screen
                // when logged in.
                if (TextUtils.isEmpty(ticket)) {
                    ActivateListActivity.startActivateList(mActivity);
                } else {
                    RankingActivity.startRanking(mActivity);
                }
                break;
        }
    }

    private void imageSelector() {
        LogUtil.e(TAG, "选择图片");
        // The config is built only once; later calls reuse it unchanged.
        if (galleryConfig == null) {
            galleryConfig = new GalleryConfig.Builder()
                    .imageLoader(new GlideImageSelectLoader())
                    .iHandlerCallBack(iHandlerCallBack)
                    .multiSelect(false)
                    .isShowCamera(true)
                    .filePath("/ZhiKeXing/Pictures")
                    .build();
        }
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(mActivity);
    }

    private void initGallery() {
        iHandlerCallBack = new SimpleIHandlerCallBack() {
            @Override
            public void onSuccess(List<String> photoList) {
                // galleryConfig is non-null here because imageSelector built it before opening the
                // gallery. The crop target file is derived from the configured file path.
                corpFile = FileUtils.getCorpFile(galleryConfig.getFilePath());

                // multiSelect is false, so the first entry is the single chosen picture. It is
                // compressed to a file before cropping, and a compression failure is only logged,
                // which ends the flow silently.
                ImageConpression.conpressFileToFile(mActivity, new File(photoList.get(0)), new ImageConpression.ConpressFileCallListener() {
                    @Override
                    public void conpressSuccess(File file) {
                        // The request code must match the check in onActivityResult, or the cropped
                        // image will never reach the publish screen.
                        ImageCropUtil.start(mActivity, IndexFragment.this, file, corpFile, UCrop.REQUEST_CROP);
                    }

                    @Override
                    public void conpressError(String error) {
                        LogUtil.e(TAG, error);
                    }
                });
            }

            @Override
            public void onCancel() {
                ToastUtil.showToast(mActivity, "取消分享");
            }

            @Override
            public void onError() {
                ToastUtil.showToast(mActivity, "选择图片失败!");
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG, "裁剪图片后回调该方法-->" + "requestCode-->" + requestCode + "----resultCode--->" + resultCode);
        // Only a successful crop result continues the flow. A cancelled crop, or any other request
        // code, falls through to the superclass without opening the publish screen.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // corpFile stays null until the gallery has returned a picture, so a crop result that
            // arrives first is ignored.
            if (corpFile != null) {
                PublishedTextActivity.startPublishedText(mActivity, corpFile.getAbsolutePath());

            }

        }


        // Called after the fragment's own handling, so other request codes still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner's automatic paging while the fragment is hidden; onResume restarts it.
        if (banner.isPlaying()) {
            banner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!banner.isPlaying()) {
            banner.resume();
        }
        // Assumes initData has already run, since ticket, city and all three presenters are used
        // here. A ticket change, such as logging in or out, reloads both statistics and
        // recommendations; a city change reloads only the weather.
        String nowTicket = PrefUtil.getString(mActivity, "ticket", "");
        // Compares by value, so an unchanged ticket causes no network calls on resume.
        if (!ticket.equals(nowTicket)) {
            ticket = nowTicket;
            staticsPresenter.onGetStatics(mActivity, ticket);
            presenter.onGetRecommendData(mActivity, ticket, city);
        }
        String nowCity = PrefUtil.getString(mActivity, "city", "广州");
        if (!city.equals(nowCity)) {
            city = nowCity;
            weatherPresenter.onGetWeather(mActivity, city, 1);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending OkGo requests tagged with the host activity before the presenters are
        // told the view is gone.
        OkGo.getInstance().cancelTag(mActivity);
        // Only the recommendation and statistics presenters are released here.
        presenter.onViewDestroy();
        staticsPresenter.onViewDestroy();
    }

    @Override
    public void getDay(final int pos, final int day) {
        // Page 0 is the page visible at first, so its day value is applied at once, with no page
        // change needed.
        if (pos == 0) {
            switchRollColor(day);
        }
        // Adds one listener per call, and each reacts only when its own page pos is selected.
        // Every visited page therefore redraws the gauge with the day value the adapter reported
        // for it.
        banner.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (pos == position) {
                    switchRollColor(day);
                }
            }
        });
    }
}
