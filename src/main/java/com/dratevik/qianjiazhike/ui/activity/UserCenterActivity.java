/*
 * User center screen showing the stored name, avatar and points, the counts of collected
 * activities and sign-ups, and a fragment area below. The area starts on the menu rows page;
 * tapping one of the three count blocks switches it to that list, and tapping the same block again
 * returns to the rows. Fragments are created on first use and then hidden or shown, so each keeps
 * its state between switches. Avatar changes go from the gallery picker through image compression
 * and Base64 encoding to ChangAvatarPresenter, whose success callback stores and shows the new
 * URL. Counts and points are refreshed from the server on every resume, after the stored values
 * are shown.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.base.PermissionListener;
import com.dratevik.qianjiazhike.bean.UserData;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.GetUserDataModel;
import com.dratevik.qianjiazhike.presenter.ChangAvatarPresenter;
import com.dratevik.qianjiazhike.presenter.UserCenterDataPresenter;
import com.dratevik.qianjiazhike.ui.fragment.ApplyActivateListFragment;
import com.dratevik.qianjiazhike.ui.fragment.CollectListFragment;
import com.dratevik.qianjiazhike.ui.fragment.IntegralListFragment;
import com.dratevik.qianjiazhike.ui.fragment.UserCenterFragment;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.ui.view.UserCenterDataView;
import com.dratevik.qianjiazhike.utils.BitmapUtils;
import com.dratevik.qianjiazhike.utils.GlideImageSelectLoader;
import com.dratevik.qianjiazhike.utils.ImageConpression;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.SimpleIHandlerCallBack;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.List;

/**
 * 个人中心: name, avatar (tap to change) and the counts of collected activities, sign-ups and
 * points. Below them the menu rows (UserCenterFragment); tapping a count shows its list there, and
 * tapping it again goes back to the rows.
 */
public class UserCenterActivity extends BaseActivity implements UserCenterDataView, GeneralProgressView<String> {

    @BindView(R.id.btnChangeAccount)
    TextView btnChangeAccount;
    @BindView(R.id.imageAvatar)
    ImageView imageAvatar;
    @BindView(R.id.imageRefresh)
    ImageView imageRefresh;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.btnLoginOut)
    TextView btnLoginOut;
    @BindView(R.id.tvCollectCount)
    TextView tvCollectCount;
    @BindView(R.id.linearCollect)
    LinearLayout linearCollect;
    @BindView(R.id.tvApplyActivateCount)
    TextView tvApplyActivateCount;
    @BindView(R.id.linearApplied)
    LinearLayout linearApplied;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.linearIntegral)
    LinearLayout linearIntegral;
    @BindView(R.id.linearContent)
    LinearLayout linearContent;
    @BindView(R.id.imCollect)
    ImageView imCollect;
    @BindView(R.id.imApplied)
    ImageView imApplied;
    @BindView(R.id.imIntegral)
    ImageView imIntegral;
    @BindView(R.id.linearAll)
    LinearLayout linearAll;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rFrameLayout)
    FrameLayout rFrameLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /** Pages shown in rFrameLayout: 0 the menu rows, 1 collected, 2 signed up, 3 points. */
    private final Fragment[] pages = new Fragment[4];
    /**
     * Index of the page now shown in pages; -1 before the first showPage call means there is
     * nothing to hide.
     */
    private int page = -1;
    private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Re-read from preferences in each onResume, so the avatar upload uses the ticket current at
     * the last resume.
     */
    private String ticket;
    private UserCenterDataPresenter dataPresenter;
    private ChangAvatarPresenter avatarPresenter;
    private GetUserDataModel userDataModel;
    /**
     * Built on the first granted avatar pick and reused after that.
     */
    private GalleryConfig galleryConfig;
    /**
     * Created in initView; the gallery config captures it, so it must exist before the first
     * avatar pick.
     */
    private IHandlerCallBack iHandlerCallBack;

    public static void onStartUserContent(Context context) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_usercenter;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("个人中心");
        iHandlerCallBack = new SimpleIHandlerCallBack() {
            @Override
            public void onSuccess(List<String> photoList) {
                // Only the first path is used; the picker is configured for a single image.
                ImageConpression.conpressFileToBitmap(mActivity, new File(photoList.get(0)), new ImageConpression.ConpressBitmapCallListener() {
                    @Override
                    public void conpressSuccess(Bitmap bitmap) {
                        uploadAvatar(bitmap);
                    }

                    @Override
                    public void conpressError(String error) {
                        ToastUtil.showToast(mActivity, error);
                    }
                });
            }

            @Override
            public void onCancel() {
                ToastUtil.showToast(mActivity, "取消选图");
            }

            @Override
            public void onError() {
                ToastUtil.showToast(mActivity, "选择图片失败!");
            }
        };
    }

    @Override
    protected void initData() {
        dataPresenter = new UserCenterDataPresenter(this);
        avatarPresenter = new ChangAvatarPresenter(this);
        userDataModel = new GetUserDataModel();
        // Puts the menu rows page up as the first page; page is still -1 here, so nothing is
        // hidden.
        showPage(0);
    }

    /**
     * The name, avatar and counts are read again each time the screen comes back, since the
     * profile, the avatar, collections and sign-ups are changed on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ticket = PrefUtil.getString(mActivity, "ticket", "");
        boolean isBrand = PrefUtil.getBoolean(mActivity, "userType", false);
        // Brand members are shown by their company name, others by their nickname.
        tvUserName.setText(PrefUtil.getString(mActivity, isBrand ? "Company" : "nick", ""));
        showAvatar(PrefUtil.getString(mActivity, "imageUrl", ""));
        tvIntegral.setText(String.valueOf(PrefUtil.getInteger(mActivity, "Integration", 0)));
        // The two counts arrive through onSetCollectCount and onSetApplyActivateCount; points come
        // from the user data request below.
        dataPresenter.onGetCollectCount(mActivity, ticket);
        dataPresenter.onGetApplyCount(mActivity, ticket);
        userDataModel.onLoadUserData(mActivity, ticket, new BaseModelListener<UserData>() {
            @Override
            public void onSuccess(UserData userData) {
                // Fresh points are also written back so the stored value shown on the next resume
                // is current.
                PrefUtil.putInteger(mActivity, "Integration", userData.getIntegration());
                tvIntegral.setText(String.valueOf(userData.getIntegration()));
            }

            @Override
            public void onError(String err) {
                // the stored points stay on screen; the count requests report the failure
            }
        });
    }

    @OnClick({R.id.btnChangeAccount, R.id.imageAvatar, R.id.btnLoginOut, R.id.linearCollect, R.id.linearApplied, R.id.linearIntegral})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnChangeAccount://切换账号
                // Login data is cleared before the login screen opens, so this screen never reads
                // the old account.
                clearLogin();
                LoginActivity.startLogin(mActivity);
                finish();
                break;
            case R.id.imageAvatar://修改头像
                pickAvatar();
                break;
            case R.id.btnLoginOut://退出登录
                clearLogin();
                finish();
                break;
            case R.id.linearCollect:
                // Toggle: with the collected list shown (page 1) a tap returns to rows (0); from
                // any other page it opens the collected list.
                showPage(page == 1 ? 0 : 1);
                break;
            case R.id.linearApplied:
                showPage(page == 2 ? 0 : 2);
                break;
            case R.id.linearIntegral:
                showPage(page == 3 ? 0 : 3);
                break;
        }
    }

    /** Forgets the stored login (what LoginActivity stored); the city and the guide flag stay. */
    private void clearLogin() {
        PrefUtil.putString(mActivity, "ticket", "");
        PrefUtil.putInteger(mActivity, "ID", 0);
        PrefUtil.putInteger(mActivity, "Integration", 0);
        PrefUtil.putString(mActivity, "imageUrl", "");
        PrefUtil.putString(mActivity, "Position", "");
        PrefUtil.putString(mActivity, "nick", "");
        PrefUtil.putInteger(mActivity, "LoginType", 0);
        PrefUtil.putBoolean(mActivity, "userType", false);
        PrefUtil.putString(mActivity, "Company", "");
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (page >= 0) {
            // The current page is hidden rather than removed, so its fragment and state survive
            // the switch.
            transaction.hide(pages[page]);
        }
        // Each page is created and added once; for example, the first showPage(1) adds a
        // CollectListFragment and later calls only show it.
        if (pages[index] == null) {
            pages[index] = newPage(index);
            transaction.add(R.id.rFrameLayout, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        // Commits even if the activity state was already saved, so a switch after
        // onSaveInstanceState does not throw.
        transaction.commitAllowingStateLoss();
        page = index;
        // Only the indicator of the chosen count block is visible; index 0 hides all three.
        imCollect.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        imApplied.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
        imIntegral.setVisibility(index == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    private Fragment newPage(int index) {
        switch (index) {
            case 1:
                return new CollectListFragment();
            case 2:
                return new ApplyActivateListFragment();
            case 3:
                return new IntegralListFragment();
            // Index 0, and any index other than 1 to 3, gives the menu rows page.
            default:
                return new UserCenterFragment();
        }
    }

    private void pickAvatar() {
        requestPermission(permission, new PermissionListener() {
            @Override
            public void onPermissionsGranted() {
                if (galleryConfig == null) {
                    // Single selection with at most one image and the camera offered, saved under
                    // the given folder; the callback above receives the result.
                    galleryConfig = new GalleryConfig.Builder().imageLoader(new GlideImageSelectLoader()).iHandlerCallBack(iHandlerCallBack)
                            .multiSelect(false).maxSize(1).isShowCamera(true).filePath("/ZhiKeXing/Pictures").build();
                }
                GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(mActivity);
            }

            @Override
            public void onPermissionsDenied(String[] permissions) {
                ToastUtil.showToast(mActivity, "请授予读取SD卡权限");
            }
        });
    }

    private void uploadAvatar(Bitmap bitmap) {
        // The compressed bitmap is sent as Base64 together with the stored ticket.
        BitmapUtils.bitmap2Base64(bitmap, new BitmapUtils.ImageToBase64Listener() {
            @Override
            public void onToSuccess(String imageBase64) {
                avatarPresenter.onChangeAvater(mActivity, ticket, imageBase64);
            }

            @Override
            public void onToError(String msg) {
                ToastUtil.showToast(mActivity, msg);
            }
        });
    }

    private void showAvatar(String url) {
        // Empty URL shows the bundled default head image.
        if (TextUtils.isEmpty(url)) {
            imageAvatar.setImageResource(R.drawable.head_l);
        } else if (url.startsWith("http")) {
            ImageLoaderUtil.loadCircleImage(mActivity, url, imageAvatar);
        } else {
            ImageLoaderUtil.loadCircleImage(mActivity, "http://img.cdn.example" + url, imageAvatar);
        }
    }

    @Override
    public void onSetCollectCount(String collectCount) {
        tvCollectCount.setText(collectCount);
    }

    @Override
    public void onSetApplyActivateCount(String applyActivateCount) {
        tvApplyActivateCount.setText(applyActivateCount);
    }

    /** The new avatar's URL: stored for the other screens and shown. */
    @Override
    public void onLoadSuccess(String url) {
        PrefUtil.putString(mActivity, "imageUrl", url);
        showAvatar(url);
        ToastUtil.showToast(mActivity, "头像修改成功");
    }

    @Override
    public void showProgress() {
        // The refresh image serves as the progress indicator while a request runs.
        imageRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindProgress() {
        imageRefresh.setVisibility(View.GONE);
    }

    @Override
    public void error(String err) {
        ToastUtil.showToast(mActivity, err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(mActivity);
        // Both presenters are detached after the pending OkGo requests tagged with this activity
        // are cancelled.
        dataPresenter.onViewDestroy();
        avatarPresenter.onViewDestroy();
    }
}
