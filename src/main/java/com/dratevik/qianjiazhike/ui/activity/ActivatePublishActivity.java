/*
 * Builds and submits an event form in which the user picks a poster image, a category, five times,
 * an area and several free-text fields, then either saves it as a draft or publishes it. When
 * opened as a draft, the saved record is fetched first and written into the same views, so both
 * save paths read only from the views, plus the poster bitmap and the stored image path. Text
 * fields are edited in EditTextActivity and come back through onActivityResult, tagged by a field
 * code. Times come from a single shared DateTimePicker whose target field is chosen by
 * selectTimeType, and the area comes from an AddressPicker built from a fetched province list. The
 * activity is also the GeneralProgressView for the publish presenter, so its progress, error and
 * success callbacks end each submission.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.lzy.okgo.OkGo;
import com.dratevik.dialog.SweetAlertDialog;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.base.PermissionListener;
import com.dratevik.qianjiazhike.bean.Draft;
import com.dratevik.qianjiazhike.presenter.ActivateDraftPresent;
import com.dratevik.qianjiazhike.presenter.ActivatePublishPresent;
import com.dratevik.qianjiazhike.presenter.SelectAddressPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.BitmapUtils;
import com.dratevik.qianjiazhike.utils.GlideImageSelectLoader;
import com.dratevik.qianjiazhike.utils.ImageConpression;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;
import com.dratevik.qianjiazhike.utils.LogUtil;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.SimpleIHandlerCallBack;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the date picker's listener and as the result view for ActivatePublishPresent, which
 * reports back through showProgress, hindProgress, error and onLoadSuccess below.
 */
public class ActivatePublishActivity extends BaseActivity implements DateTimePicker.OnYearMonthDayTimePickListener, GeneralProgressView<String> {
    /**
     * Values for the OPEN_TYPE extra: NEWACTIVATE starts an empty form, and DRAFT loads the record
     * named by ACTIVATE_ID into the form.
     */
    public final static int NEWACTIVATE = 0X001;
    public final static int DRAFT = 0X002;
    private final static String TAG = ActivatePublishActivity.class.getSimpleName();
    /**
     * Intent extra keys written by onPublishActivate and read back in getDraftMsg.
     */
    private final static String OPEN_TYPE = "key";
    private final static String ACTIVATE_ID = "ACTIVATE_ID";
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.spinnerType)
    Spinner spinnerType;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvBeginTime)
    TextView tvBeginTime;
    @BindView(R.id.tvOverTime)
    TextView tvOverTime;
    @BindView(R.id.tvBeginSignTime)
    TextView tvBeginSignTime;
    @BindView(R.id.tvOverSignTime)
    TextView tvOverSignTime;
    @BindView(R.id.tvEnterTime)
    TextView tvEnterTime;
    @BindView(R.id.tvApplyCount)
    TextView tvApplyCount;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    @BindView(R.id.tvKey)
    TextView tvKey;
    @BindView(R.id.tvRanking)
    TextView tvRanking;
    @BindView(R.id.imagePoster)
    ImageView imagePoster;
    @BindView(R.id.tvProtocol)
    TextView tvProtocol;
    @BindView(R.id.cbProtocol)
    CheckBox cbProtocol;
    @BindView(R.id.imageHint)
    TextView imageHint;
    /**
     * Holds which time field the shared date picker fills next, one of BEGIN_TIME..ENTER_TIME
     * below.
     */
    private int selectTimeType = 1;
    /**
     * Targets for selectTimeType, set by the click on a time field just before the picker is
     * shown.
     */
    private final int BEGIN_TIME = 0x01;
    private final int OVER_TIME = 0x02;
    private final int SIGN_BEGIN_TIME = 0x03;
    private final int SIGN_OVER_TIME = 0x04;
    private final int ENTER_TIME = 0x05;
    /**
     * Field codes passed to EditTextActivity and returned in its result, so onActivityResult knows
     * which view receives the edited text.
     */
    private final int TITLE = 1;
    private final int APPLY_COUNT = 2;
    private final int CONTENT = 3;
    private final int ADDRESS = 4;
    private final int KEYWORD = 5;
    private final int REMORK = 6;
    private DateTimePicker dateTimePicker;
    private IHandlerCallBack iHandlerCallBack;
    private GalleryConfig galleryConfig;
    /**
     * Poster currently shown. Null means no poster is picked or loaded, which pushActivate rejects
     * and saveDraft handles by sending no image data.
     */
    Bitmap defaultBitmap;
    AddressPicker addressPicker;
    private ActivatePublishPresent publishPresent;
    private ActivateDraftPresent draftPresent;
    private SelectAddressPresenter selectPresenter;
    private String ticket;
    Handler mHandler = new Handler();
    /**
     * Image path from a loaded draft. It is sent unchanged with every save or publish, whether or
     * not a new poster was picked.
     */
    String imagePath;
    private SweetAlertDialog dialog;
    /**
     * Stays 0 for a new event, and holds the draft id when opened with DRAFT. It is sent with
     * every save and publish.
     */
    private int activateID = 0;

    /**
     * Opens the gallery for a single image. The config is built once on first use and then reused.
     */
    private void imageSelector() {
        if (galleryConfig == null) {
            // Single selection, camera allowed, cropped to a 3:2 frame output at 1200x800. The
            // config captures iHandlerCallBack, so initGallery must have run first, which initView
            // does.
            galleryConfig = new GalleryConfig.Builder().imageLoader(new GlideImageSelectLoader()).iHandlerCallBack(iHandlerCallBack).
                    multiSelect(false).maxSize(1).crop(true, 3f, 2f, 1200, 800).isShowCamera(true).filePath("/ZhiKeXing/Pictures").build();
        }
        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(mActivity);
    }

    private void initGallery() {
        // Gallery result handler: the chosen file is compressed into a bitmap that becomes the new
        // poster.
        iHandlerCallBack = new SimpleIHandlerCallBack() {
            @Override
            public void onSuccess(List<String> photoList) {
                // maxSize is 1 and multiSelect is false, so only the first entry is used.
                String imageUri = photoList.get(0);
                ImageConpression.conpressFileToBitmap(mActivity, new File(imageUri), new ImageConpression.ConpressBitmapCallListener() {
                    @Override
                    public void conpressSuccess(Bitmap bitmap) {
                        // The old poster is recycled before the new bitmap replaces it, so only
                        // one poster bitmap is held.
                        if (defaultBitmap != null) {
                            defaultBitmap.recycle();
                        }
                        defaultBitmap = bitmap;
                        imagePoster.setImageBitmap(defaultBitmap);
                        // Hides the "no image" hint once a poster is shown. emptyText makes it
                        // visible again.
                        imageHint.setVisibility(View.GONE);
                    }

                    @Override
                    public void conpressError(String error) {
                        LogUtil.e(TAG, error);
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
    protected int initLayoutId() {
        return R.layout.activity_publish;
    }

    /**
     * Entry point for other screens. Pass NEWACTIVATE with id 0 for a blank form, or DRAFT with
     * the draft id to edit a saved one.
     */
    public static void onPublishActivate(Context mContext, int openType, int activateID) {
        Intent intent = new Intent(mContext, ActivatePublishActivity.class);
        intent.putExtra(OPEN_TYPE, openType);
        intent.putExtra(ACTIVATE_ID, activateID);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("发布活动");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initGallery();
    }

    @Override
    protected void initData() {
        // An empty ticket means the user is not logged in. The draft and publish buttons check
        // this before doing anything.
        ticket = PrefUtil.getString(mActivity, "ticket", "");
        getDraftMsg();
        dateTimePicker = new DateTimePicker(mActivity, 0);
        // The picker only offers years from 2017 through 2050.
        dateTimePicker.setRange(2017, 2050);
        dateTimePicker.setOnDateTimePickListener(this);
        publishPresent = new ActivatePublishPresent(this);
    }

    private void getDraftMsg() {
        // A missing extra gives a new, empty form with id 0.
        int openType = getIntent().getIntExtra(OPEN_TYPE, NEWACTIVATE);
        activateID = getIntent().getIntExtra(ACTIVATE_ID, 0);
        LogUtil.e(TAG, "openType:->" + openType + "___activateID:->" + activateID);
        // Only DRAFT opens load remote data. Any other type leaves the form empty.
        if (openType == DRAFT) {
            draftPresent = new ActivateDraftPresent(new GeneralProgressView<Draft>() {
                @Override
                public void showProgress() {
                    showLoadingDialog("加载数据中...");
                }

                @Override
                public void hindProgress() {
                    dismissDialog();
                }

                @Override
                public void error(String err) {
                    ToastUtil.showToast(mActivity, err);
                }

                @Override
                public void onLoadSuccess(Draft draft) {
                    Draft.ModelBean model = draft.getModel();
                    final String title = model.getTitle();
                    imagePath = model.getFirstImg();
                    int cateId = model.getCateId();
                    // Converts the server's date-time into the form's own display format. For
                    // example, "2017-05-03T14:30:00" splits on "T" into "2017-05-03" and
                    // "14:30:00", whose first five characters give "2017-05-03/14:30". Both save
                    // paths turn "/" back into "T".
                    final String startTime = model.getStartTime().split("T")[0] + "/" + model.getStartTime().split("T")[1].substring(0, 5);
                    final String endTime = model.getEndTime().split("T")[0] + "/" + model.getEndTime().split("T")[1].substring(0, 5);
                    final String enrollStartTime = model.getEnrollStartTime().split("T")[0] + "/" + model.getEnrollStartTime().split("T")[1].substring(0, 5);
                    final String enrollEndTime = model.getEnrollEndTime().split("T")[0] + "/" + model.getEnrollEndTime().split("T")[1].substring(0, 5);
                    // The approach time is shown as received, matching the "HH:mm" text that the
                    // picker writes for ENTER_TIME.
                    final String approachTime = model.getApproachTime();
                    final int headCount = model.getHeadCount();
                    final String content = model.getContent();
                    String province = model.getProvince();
                    String city = model.getCity();
                    String distince = model.getDistince();
                    final String street = model.getStreet();
                    final boolean hasSignGift = model.isHasSignGift();
                    final String keywords = model.getKeywords();
                    final String remark = model.getRemark();
                    tvTitle.setText(title);
                    // cateId (1 to 9, as in activate_type) is the spinner position plus one. Other
                    // values leave the spinner at its current choice.
                    if (cateId >= 1 && cateId <= spinnerType.getCount()) {
                        spinnerType.setSelection(cateId - 1);
                    }
                    tvBeginTime.setText(startTime);
                    tvOverTime.setText(endTime);
                    tvBeginSignTime.setText(enrollStartTime);
                    tvOverSignTime.setText(enrollEndTime);
                    tvEnterTime.setText(approachTime);
                    tvApplyCount.setText(String.valueOf(headCount));
                    tvContent.setText(content);
                    // The area text is set only when province, city and district are all
                    // non-empty, in the same dash-joined form that the address picker writes and
                    // the save paths split.
                    if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(distince)) {
                        String citys = province + "-" + city + "-" + distince;
                        tvCity.setText(citys);
                    }
                    tvAddress.setText(street);
                    tvKey.setText(keywords);
                    tvRanking.setText(remark);
                    mCheckBox.setChecked(hasSignGift);
                    // Load the poster off the main thread, then show it on the main thread
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (defaultBitmap != null) {
                                defaultBitmap.recycle();
                            }
                            // imagePath from the draft is appended to a fixed host prefix to build
                            // the download address.
                            defaultBitmap = ImageLoaderUtil.loadBitmap(mActivity, "http://img.example" + imagePath);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    imagePoster.setImageBitmap(defaultBitmap);
                                    imageHint.setVisibility(View.GONE);
                                }
                            });
                        }
                    }).start();
                }
            });
            // Starts the draft request. The callbacks above fill the form when it returns.
            draftPresent.onGetDraftMsg(mActivity, String.valueOf(activateID), ticket);
        }
    }

    /**
     * Both storage and camera are requested before opening the gallery. Index 0 is compared in the
     * denial handler to choose the message.
     */
    private String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @OnClick({R.id.imagePoster, R.id.tvAddress, R.id.tvApplyCount, R.id.tvTitle, R.id.tvBeginTime,
            R.id.tvOverTime, R.id.tvBeginSignTime, R.id.tvOverSignTime, R.id.tvEnterTime,
            R.id.tvContent, R.id.tvCity, R.id.tvKey, R.id.tvRanking, R.id.tvProtocol, R.id.layDraft,
            R.id.layReset, R.id.layPublish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imagePoster:
                requestPermission(permission, new PermissionListener() {
                    @Override
                    public void onPermissionsGranted() {
                        imageSelector();
                    }

                    @Override
                    public void onPermissionsDenied(String[] permissArr) {
                        // Shows one toast per denied permission. Any denied entry other than
                        // storage gets the camera message.
                        for (String each : permissArr) {
                            if (each.equals(permission[0])) {
                                ToastUtil.showToast(mActivity, "请授予读取SD权限");
                            } else {
                                ToastUtil.showToast(mActivity, "请授予摄像头权限");
                            }
                        }
                    }
                });
                break;
            case R.id.tvTitle:
                EditTextActivity.onEditInput(mActivity, "输入标题", tvTitle.getText().toString(), "一个有趣的标题能更容易吸引大家的注意", TITLE);
                break;
            case R.id.tvBeginTime:
                // The target is recorded before the picker opens, because onDateTimePicked has no
                // other way to know which field was tapped.
                selectTimeType = BEGIN_TIME;
                dateTimePicker.show();
                break;
            case R.id.tvOverTime:
                selectTimeType = OVER_TIME;
                dateTimePicker.show();
                break;
            case R.id.tvBeginSignTime:
                selectTimeType = SIGN_BEGIN_TIME;
                dateTimePicker.show();
                break;
            case R.id.tvOverSignTime:
                selectTimeType = SIGN_OVER_TIME;
                dateTimePicker.show();
                break;
            case R.id.tvEnterTime:
                selectTimeType = ENTER_TIME;
                dateTimePicker.show();
                break;
            case R.id.tvApplyCount:
                EditTextActivity.onEditInput(mActivity, "最多报名人数", tvApplyCount.getText().toString(), "请最多报名人数", APPLY_COUNT);
                break;
            case R.id.tvContent:
                EditTextActivity.onEditInput(mActivity, "编写活动详情", tvContent.getText().toString(), "输入活动的详细内容", CONTENT);
                break;
            case R.id.tvCity:
                setAddressSelect();
                break;
            case R.id.tvAddress:
                EditTextActivity.onEditInput(mActivity, "详细地址", tvAddress.getText().toString(), "请输入活动举办的详细地址", ADDRESS);
                break;
            case R.id.tvKey:
                EditTextActivity.onEditInput(mActivity, "关键字", tvKey.getText().toString(), "请输入活动的关键字,多个关键字可用逗号隔开", KEYWORD);
                break;
            case R.id.tvRanking:
                EditTextActivity.onEditInput(mActivity, "备注", tvRanking.getText().toString(), "填写活动的注意事项", REMORK);
                break;
            case R.id.tvProtocol:
                // The argument 2 is passed through to ProtocolActivity unchanged.
                ProtocolActivity.onToProtocal(mActivity, 2);
                break;
            // Saving a draft needs only a login. No field is required, so a partly filled form can
            // be stored.
            case R.id.layDraft:
                if (TextUtils.isEmpty(ticket)) {
                    ToastUtil.showToast(mActivity, "请登录后再操作");
                } else {
                    saveDraft();
                }
                break;
            case R.id.layReset:
                emptyText();
                break;
            case R.id.layPublish:
                if (TextUtils.isEmpty(ticket)) {
                    ToastUtil.showToast(mActivity, "请登录后再操作");
                } else {
                    // Publishing needs a login and the protocol box ticked. Only then does
                    // pushActivate run its field checks.
                    if (cbProtocol.isChecked()) {
                        pushActivate();
                    } else {
                        ToastUtil.showToast(mActivity, "请阅读活动协议");
                    }
                }
                break;
        }
    }

    /**
     * Clears every text field and the poster. The spinner, both checkboxes, imagePath and
     * activateID are left as they are, so a later save still targets the same draft id.
     */
    private void emptyText() {
        tvTitle.setText("");
        tvBeginTime.setText("");
        tvOverTime.setText("");
        tvBeginSignTime.setText("");
        tvOverSignTime.setText("");
        tvEnterTime.setText("");
        tvApplyCount.setText("");
        tvContent.setText("");
        tvCity.setText("");
        tvAddress.setText("");
        tvKey.setText("");
        tvRanking.setText("");
        // The view is detached from the bitmap before it is recycled and the reference set to
        // null, which makes pushActivate demand a new poster.
        imagePoster.setImageBitmap(null);
        if (defaultBitmap != null) {
            defaultBitmap.recycle();
            defaultBitmap = null;
        }
        imageHint.setVisibility(View.VISIBLE);
    }

    private void saveDraft() {
        // Spinner positions start at 0 and the category id sent starts at 1, so position 0 is sent
        // as 1.
        final int publishType = spinnerType.getSelectedItemPosition() + 1;
        final String title = tvTitle.getText().toString();
        final String startTime = tvBeginTime.getText().toString();
        final String overTime = tvOverTime.getText().toString();
        final String signStartTime = tvBeginSignTime.getText().toString();
        final String signOverTime = tvOverSignTime.getText().toString();
        final String enterTime = tvEnterTime.getText().toString();
        final String applyCount = tvApplyCount.getText().toString();
        final String content = tvContent.getText().toString();
        final String city = tvCity.getText().toString();
        final String address = tvAddress.getText().toString();
        final boolean checked = mCheckBox.isChecked();
        final String key = tvKey.getText().toString();
        final String reMark = tvRanking.getText().toString();
        final String[] cityArr;
        // An empty area is sent as three empty parts. Otherwise "广东-广州-天河区" splits into province,
        // city and district.
        if (TextUtils.isEmpty(city)) {
            cityArr = new String[]{"", "", ""};
        } else {
            cityArr = city.split("-");
        }
        // The loading dialog is shown here and closed by hindProgress, or by onToError if encoding
        // fails.
        showLoadingDialog("正在上传活动资料");
        if (defaultBitmap == null) {
            // Without a poster bitmap, the base64 argument is empty and only imagePath identifies
            // the image. Each "/" becomes "T", so "2017-05-03/14:30" is sent as
            // "2017-05-03T14:30", while the enter time goes as plain "HH:mm".
            publishPresent.onPublishActivate(2, mActivity, activateID, ticket, publishType, title, "", imagePath, startTime.replace("/", "T"), overTime.replace("/", "T"), signStartTime.replace("/", "T"), signOverTime.replace("/", "T"), enterTime, applyCount, content, cityArr, address, reMark, checked, key);
        } else {
            // Encoding is done through a callback, and the request is sent only after the base64
            // string is ready.
            BitmapUtils.bitmap2Base64(defaultBitmap, new BitmapUtils.ImageToBase64Listener() {
                @Override
                public void onToSuccess(String base64) {

                    publishPresent.onPublishActivate(2, mActivity, activateID, ticket, publishType, title, base64, imagePath, startTime.replace("/", "T"), overTime.replace("/", "T"), signStartTime.replace("/", "T"), signOverTime.replace("/", "T"), enterTime, applyCount, content, cityArr, address, reMark, checked, key);
                }

                @Override
                public void onToError(String err) {
                    LogUtil.e(TAG, err);
                    // The presenter is never called on this path, so the dialog must be closed
                    // here.
                    dismissDialog();
                    ToastUtil.showToast(mActivity, err);
                }
            });
        }
    }

    /**
     * Checks fields in a fixed order and shows a toast for the first failure: title, all five
     * times, applicant count, details, area, street address and then poster. The keywords, remark
     * and gift checkbox are optional.
     */
    private void pushActivate() {
        final int publishType = spinnerType.getSelectedItemPosition() + 1;
        final String title = tvTitle.getText().toString();
        final String startTime = tvBeginTime.getText().toString();
        final String overTime = tvOverTime.getText().toString();
        final String signStartTime = tvBeginSignTime.getText().toString();
        final String signOverTime = tvOverSignTime.getText().toString();
        final String enterTime = tvEnterTime.getText().toString();
        final String applyCount = tvApplyCount.getText().toString();
        final String content = tvContent.getText().toString();
        final String city = tvCity.getText().toString();
        final String address = tvAddress.getText().toString();
        final boolean checked = mCheckBox.isChecked();
        final String key = tvKey.getText().toString();
        final String reMark = tvRanking.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast(mActivity, "标题不能为空");
        } else if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(overTime) || TextUtils.isEmpty(signStartTime) || TextUtils.isEmpty(signOverTime) || TextUtils.isEmpty(enterTime)) {
            ToastUtil.showToast(mActivity, "请选择活动的相关时间");
        } else if (TextUtils.isEmpty(applyCount)) {
            ToastUtil.showToast(mActivity, "请输入活动的限制人数");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(mActivity, "请输入活动的详细介绍");
        } else if (TextUtils.isEmpty(city)) {
            ToastUtil.showToast(mActivity, "请选择活动城市");
        } else {
            // The area text was just checked as non-empty, so it comes from the picker or a draft
            // in dash-joined form.
            final String[] cityArr = city.split("-");
            if (TextUtils.isEmpty(address)) {
                ToastUtil.showToast(mActivity, "请填写活动的详细地址");
            } else if (defaultBitmap == null) {
                ToastUtil.showToast(mActivity, "必须选择活动封面");
            } else {
                // Shown only after every check passes, so a validation toast never leaves a dialog
                // open.
                showLoadingDialog("正在上传活动资料");
                BitmapUtils.bitmap2Base64(defaultBitmap, new BitmapUtils.ImageToBase64Listener() {
                    @Override
                    public void onToSuccess(String base64) {
                        // The same request as saveDraft, but with mode 1 instead of 2 and with the
                        // encoded poster always included.
                        publishPresent.onPublishActivate(1, mActivity, activateID, ticket, publishType, title, base64, imagePath, startTime.replace("/", "T"), overTime.replace("/", "T"), signStartTime.replace("/", "T"), signOverTime.replace("/", "T"), enterTime, applyCount, content, cityArr, address, reMark, checked, key);
                    }

                    @Override
                    public void onToError(String err) {
                        // Encoding failed and no request was sent, so the dialog is closed and the
                        // error shown.
                        dismissDialog();
                        ToastUtil.showToast(mActivity, err);
                        LogUtil.e(TAG, err);
                    }
                });
            }
        }
    }


    @Override
    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
        // For example, picking 2017, 05, 03, 14, 30 gives "2017-05-03/14:30", the form that the
        // save paths convert by replacing "/" with "T".
        String time = year + "-" + month + "-" + day + "/" + hour + ":" + minute;
        switch (selectTimeType) {
            case BEGIN_TIME:
                tvBeginTime.setText(time);
                break;
            case OVER_TIME:
                tvOverTime.setText(time);
                break;
            case SIGN_BEGIN_TIME:
                tvBeginSignTime.setText(time);
                break;
            case SIGN_OVER_TIME:
                tvOverSignTime.setText(time);
                break;
            case ENTER_TIME:
                // The enter time keeps only the clock part, for example "14:30".
                tvEnterTime.setText(hour + ":" + minute);
                break;
        }
        LogUtil.e(TAG, time);
    }


    /**
     * Builds the picker the first time it is opened: the province list is fetched through
     * SelectAddressPresenter, and the picker is created when the list arrives. Later calls reuse
     * the existing picker.
     */
    private void setAddressSelect() {
        if (addressPicker == null) {
            final DisplayMetrics dm = getResources().getDisplayMetrics();
            GeneralBaseView<ArrayList<Province>> selectView = new GeneralBaseView<ArrayList<Province>>() {
                @Override
                public void loadDataSuccess(ArrayList<Province> provinces) {
                    addressPicker = new AddressPicker(mActivity, provinces);
                    addressPicker.setGravity(Gravity.CENTER);
                    addressPicker.setWidth(dm.widthPixels);
                    // Default selection when the picker first opens.
                    addressPicker.setSelectedItem("广东", "广州", "天河区");
                    addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                        @Override
                        public void onAddressPicked(Province province, City city, County county) {
                            // Writes the dash-joined form that the save paths split into three
                            // parts and that a draft load rebuilds.
                            tvCity.setText(province.getAreaName() + "-" + city.getAreaName() + "-" + county.getAreaName());
                        }
                    });
                }

                @Override
                public void error(String err) {
                    ToastUtil.showToast(mActivity, err);
                }
            };
            selectPresenter = new SelectAddressPresenter(selectView);
            selectPresenter.onGetAddressList(mActivity);
        }
        addressPicker.show();
    }

    /**
     * Routes text typed in EditTextActivity back to the field that opened it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepts results whose request code and result code are both
        // EditTextActivity.EDITCODE. The content extra is then routed by its "text_type" tag.
        if (requestCode == EditTextActivity.EDITCODE && resultCode == EditTextActivity.EDITCODE) {
            // A missing type reads as 0, which matches no field code, so the result is ignored.
            int textType = data.getIntExtra(EditTextActivity.TYPE, 0);
            String text = data.getStringExtra(EditTextActivity.EDITCONTENT);
            switch (textType) {
                case TITLE:
                    tvTitle.setText(text);
                    break;
                case APPLY_COUNT:
                    tvApplyCount.setText(text);
                    break;
                case CONTENT:
                    tvContent.setText(text);
                    break;
                case ADDRESS:
                    tvAddress.setText(text);
                    break;
                case KEYWORD:
                    tvKey.setText(text);
                    break;
                case REMORK:
                    tvRanking.setText(text);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity, so no network callback arrives
        // after the views are gone.
        OkGo.getInstance().cancelTag(mActivity);
        if (selectPresenter != null) {
            selectPresenter.onViewDestroy();
        }
        // Releases the poster's pixel memory. The field is not cleared, because nothing reads it
        // after this point.
        if (defaultBitmap != null) {
            defaultBitmap.recycle();
        }
        if (draftPresent != null) {
            draftPresent.onViewDestroy();
        }
        // Created unconditionally in initData, unlike the draft and address presenters, which
        // exist only when their feature was used.
        publishPresent.onViewDestroy();
    }

    /**
     * Left empty because saveDraft and pushActivate open the loading dialog themselves before
     * calling the presenter.
     */
    @Override
    public void showProgress() {

    }

    /**
     * Closes the loading dialog opened by saveDraft or pushActivate.
     */
    @Override
    public void hindProgress() {
        dismissDialog();
    }

    /**
     * On failure the form stays as it is, so the user can correct it and submit again.
     */
    @Override
    public void error(String err) {
        dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText("提交信息失败").setContentText(err).show();
    }

    /**
     * On success the server message is shown, and confirming the dialog closes the screen.
     */
    @Override
    public void onLoadSuccess(String s) {
        dialog = new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText("提交成功").setContentText(s).show();
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
            }
        });
    }
}
