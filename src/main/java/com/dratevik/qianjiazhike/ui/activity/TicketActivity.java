/*
 * Shows one electronic ticket for an activity and lets the holder sign in to it. initData reads
 * the saved ticket and the activity id from the launching intent and hands both to
 * TicketMessagePresenter, which is given this activity as its GeneralProgressView. onLoadSuccess
 * fills the detail views and, if the ticket is not yet signed, shows its QR code and binds
 * CheckSignActivateService, whose callback switches the screen to the signed-in panel. The sign-in
 * button scans a code with CaptureActivity, and a scan that matches the activity code is sent
 * through ScanSignActivateModel. The isSign flag is set by the load result and the service
 * callback, and onDestroy reads it to decide whether the service still has to be unbound.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.base.PermissionListener;
import com.dratevik.qianjiazhike.bean.TicketMessage;
import com.dratevik.qianjiazhike.model.ScanSignActivateModel;
import com.dratevik.qianjiazhike.presenter.TicketMessagePresenter;
import com.dratevik.qianjiazhike.service.CheckSignActivateService;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;
import com.dratevik.qianjiazhike.utils.LogUtil;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

/**
 * @Desc：电子门票
 */
public class TicketActivity extends BaseActivity implements GeneralProgressView<TicketMessage> {

    /**
     * The extra keys are private, so callers can set them only through startTicketActivity.
     */
    private static final String OPEN_TYPE = "open_type";
    /**
     * Values for OPEN_TYPE: any value other than DEFALT_OPEN makes the activate-info button open
     * ActivateInfoActivity before finishing.
     */
    public static final int OTHER_OPEN = 2;
    public static final int DEFALT_OPEN = 1;
    private static final String ACTIVATEID = "activateID";
    /**
     * Request code for the CaptureActivity scan, matched again in onActivityResult.
     */
    private static final int QR_REQUEST_CODE = 10086;
    private TicketMessagePresenter messagePresenter;
    private String navigationCity;
    private String navigationAddress;
    private String navigationStore;
    /**
     * Activity code from the loaded detail, which a scanned QR string must equal before sign-in is
     * sent. It stays null until a not-yet-signed ticket loads, so any scan before then fails the
     * equals check and is rejected.
     */
    private String activateCode;
    /**
     * Created while the activity is constructed, so posts run on the main thread, where the
     * service callback has to touch views.
     */
    Handler handler = new Handler();
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CheckSignActivateService.CheckSignBinder binder = (CheckSignActivateService.CheckSignBinder) service;
            // Uses ticket and activateId, which initData has already set because binding only
            // starts from onLoadSuccess. The result callback sets isSign before unbinding so that
            // onDestroy does not unbind the same connection a second time.
            binder.startCheckSign(ticket, activateId, code -> handler.post(() -> {
                isSign = true;
                onSignActivate(code);
                unbindService(connection);
            }));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    private Intent serviceInter;
    private static final String TAG = TicketActivity.class.getSimpleName();
    private int openType = DEFALT_OPEN;


    /**
     * The only way to fill ACTIVATEID and OPEN_TYPE; without them activateId is null and openType
     * falls back to DEFALT_OPEN.
     */
    public static void startTicketActivity(Context context, String activateId, int opentype) {
        Intent intent = new Intent(context, TicketActivity.class);
        intent.putExtra(ACTIVATEID, activateId);
        intent.putExtra(OPEN_TYPE, opentype);
        context.startActivity(intent);
    }

    @BindView(R.id.tvBarTitle)
    TextView tvBarTitle;
    @BindView(R.id.btnSelfSignIn)
    Button btnSelfSignIn;
    @BindView(R.id.imageQR)
    ImageView imageQR;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvOverTime)
    TextView tvOverTime;
    @BindView(R.id.linearSignMessage)
    LinearLayout linearSignMessage;
    @BindView(R.id.tvSignCode)
    TextView tvSignCode;
    @BindView(R.id.linearSignSuccess)
    LinearLayout linearSignSuccess;
    @BindView(R.id.relative_header_bg)
    RelativeLayout relativeHeaderBg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvApplyCount)
    TextView tvApplyCount;
    @BindView(R.id.tvAdmittance)
    TextView tvAdmittance;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.imagePoster)
    ImageView imagePoster;

    String activateId;
    String ticket;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_ticket;
    }

    @Override
    protected void initView() {
        tvBarTitle.setText("查看电子门票");
    }

    @Override
    protected void initData() {
        // Empty string when no ticket has been saved; it is still passed to the presenter and to
        // the service.
        ticket = PrefUtil.getString(mActivity, "ticket", "");
        activateId = getIntent().getStringExtra(ACTIVATEID);
        openType = getIntent().getIntExtra(OPEN_TYPE, DEFALT_OPEN);
        messagePresenter = new TicketMessagePresenter(this);
        messagePresenter.onLoadTicketMessag(mActivity, ticket, activateId);
    }


    @OnClick({R.id.buttonBack, R.id.btnSelfSignIn, R.id.tvNavigation, R.id.btnToActivateInfo})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.buttonBack:
                finish();
                break;
            case R.id.btnSelfSignIn:
                // The camera permission must be granted before CaptureActivity starts; a refusal
                // only shows a toast.
                String[] permission = new String[]{Manifest.permission.CAMERA};
                requestPermission(permission, new PermissionListener() {
                    @Override
                    public void onPermissionsGranted() {
                        Intent openCameraIntent = new Intent(mActivity, CaptureActivity.class);
                        startActivityForResult(openCameraIntent, QR_REQUEST_CODE);
                    }

                    @Override
                    public void onPermissionsDenied(String[] permissArr) {
                        ToastUtil.showToast(mActivity, "请授权摄像头权限");
                    }
                });
                break;
            case R.id.tvNavigation:
                NavigationActivity.onStartNavigation(mActivity, navigationCity, navigationAddress, navigationStore);
                break;
            case R.id.btnToActivateInfo:
                // With the default open type, finishing simply returns to the previous screen;
                // otherwise ActivateInfoActivity is started for activateId first.
                if (openType == DEFALT_OPEN) {
                    finish();
                } else {
                    ActivateInfoActivity.startDefaultInfoActivity(mActivity, String.valueOf(activateId), null);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans return a code other than RESULT_OK and are ignored without a message.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case QR_REQUEST_CODE:
                    // result_type: 1 = decoded, 2 = decoding failed
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        // Both an empty result and any text other than activateCode give the same
                        // "scan the correct code" toast.
                        if (TextUtils.isEmpty(result) || !result.equals(activateCode)) {
                            ToastUtil.showToast(mActivity, "请扫描正确的二维码");
                        } else {
                            scanSignTicket();
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        ToastUtil.showToast(mActivity, "解析二维码失败");
                    }
                    break;
            }
        }
    }

    private void scanSignTicket() {
        // On success the sign-in button is hidden and the sign code is only logged; the switch to
        // the signed-in panel happens in onSignActivate, not here.
        ScanSignActivateModel.onScanSignActivate(mActivity, ticket, activateCode, new ScanSignActivateModel.OnScanSignActivateListener() {
            @Override
            public void onScanSignSuccess(String signCode) {
                btnSelfSignIn.setVisibility(View.GONE);
                btnSelfSignIn.setClickable(false);
                LogUtil.e(TAG, signCode);
            }

            @Override
            public void onError(String err) {
                ToastUtil.showToast(mActivity, err);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // serviceInter is set only when the service was bound, and isSign turns true once the
        // service callback has already unbound, so unbinding happens only while the binding is
        // still live.
        if (serviceInter != null && !isSign) {
            unbindService(connection);
        }
        // Cancels OkGo requests tagged with this activity so that late responses do not reach
        // destroyed views.
        OkGo.getInstance().cancelTag(mActivity);
        messagePresenter.onViewDestroy();
    }

    @Override
    public void onLoadSuccess(TicketMessage bean) {
        // Only errCode 1 fills the screen; any other code leaves the layout as it was inflated.
        if (bean.getErrCode() == 1) {
            TicketMessage.ModelBean model = bean.getModel();
            TicketMessage.ModelBean.ActivityDetailBean activityDetail = model.getActivityDetail();
            String posterUrl = activityDetail.getPosterUrl();
            ImageLoaderUtil.loadPoster(mActivity, posterUrl, imagePoster);
            String title = activityDetail.getTitle();
            tvTitle.setText(title);
            // Turns an ISO value such as "yyyy-MM-ddTHH:mm:ss" into "yyyy-MM-dd HH:mm" by
            // replacing T and keeping the first 16 characters; a shorter string makes substring
            // throw.
            String startTime = activityDetail.getStartTime().replace("T", " ").substring(0, 16);
            String endTime = activityDetail.getEndTime().replace("T", " ").substring(0, 16);
            tvDate.setText(startTime + "~" + endTime);
            String address = activityDetail.getAddress();
            tvAddress.setText(address);
            // Kept for the navigation click: the city is province plus city, and the street is
            // passed as the store argument.
            navigationCity = activityDetail.getProvince() + activityDetail.getCity();
            navigationAddress = activityDetail.getAddress();
            navigationStore = activityDetail.getStreet();
            int applyCount = activityDetail.getApplyCount();
            tvApplyCount.setText(String.valueOf(applyCount));
            String approachTime = activityDetail.getApproachTime();
    
            tvAdmittance.setText(approachTime);
            String remark = activityDetail.getRemark();
            tvRemark.setText(remark);

            // A ticket that is already signed goes straight to the success panel and never binds
            // the service.
            isSign = model.isIsSign();
            if (isSign) {
                int signCode = model.getSignCode();
                onSignActivate(signCode);
            } else {
                String smqSignCodeUrl = model.getSmqSignCodeUrl();
                // The QR image path from the model is relative, so it is prefixed with a fixed
                // image host.
                ImageLoaderUtil.loadImage(mActivity, "http://img.ticketapp.example" + smqSignCodeUrl, imageQR);
                String ticketCode = model.getTicket();
                tvNumber.setText(ticketCode);
                String overTime = model.getExpire().replace("T", " ").substring(0, 16);
                tvOverTime.setText(overTime);
                // Stored for comparison with the result of the next scan in onActivityResult.
                activateCode = activityDetail.getCode();
                serviceInter = new Intent(mActivity, CheckSignActivateService.class);
                // Polling starts in onServiceConnected; BIND_AUTO_CREATE creates the service if it
                // is not already running.
                bindService(serviceInter, connection, BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * True once the ticket is known to be signed, either from the load result or from the service
     * callback.
     */
    boolean isSign;

    /**
     * Swaps the QR code and ticket details for the success panel showing signCode, and hides the
     * sign-in button.
     */
    final void onSignActivate(int signCode) {
        imageQR.setVisibility(View.GONE);
        linearSignMessage.setVisibility(View.GONE);
        linearSignSuccess.setVisibility(View.VISIBLE);
        tvSignCode.setText(String.valueOf(signCode));
        btnSelfSignIn.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // Loading-dialog hook called around the presenter's request.
        showLoadingDialog("数据加载中");
    }

    @Override
    public void hindProgress() {
        dismissDialog();
    }

    @Override
    public void error(String err) {
        ToastUtil.showToast(mActivity, err);
    }
}
