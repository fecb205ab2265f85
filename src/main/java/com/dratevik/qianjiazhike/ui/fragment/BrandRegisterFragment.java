/*
 * Collects a brand account's registration data (phone, SMS code, password, company details,
 * spinner choices, a region from an address picker and a business-license photo) and submits it
 * through presenters. The fragment is the view for both the code and register presenters, so their
 * string results, progress and errors all come back through its callbacks. loadDataSuccess stores
 * its string as the received code and starts a countdown. A register tap runs the agreement check,
 * then checkEdit, then encodes the license bitmap to Base64 before every field goes to the
 * register presenter. Presenters and the timer are released in onDestroyView.
 */
package com.dratevik.qianjiazhike.ui.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseFragment;
import com.dratevik.qianjiazhike.base.PermissionListener;
import com.dratevik.qianjiazhike.presenter.BrandRegisterPresenter;
import com.dratevik.qianjiazhike.presenter.GetCodePresenter;
import com.dratevik.qianjiazhike.presenter.SelectAddressPresenter;
import com.dratevik.qianjiazhike.ui.activity.ProtocolActivity;
import com.dratevik.qianjiazhike.ui.activity.RegisterActivity;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.BitmapUtils;
import com.dratevik.qianjiazhike.utils.GlideImageSelectLoader;
import com.dratevik.qianjiazhike.utils.ImageConpression;
import com.dratevik.qianjiazhike.utils.MyUtils;
import com.dratevik.qianjiazhike.utils.SimpleIHandlerCallBack;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.TimerCount;
import com.dratevik.dialog.SweetAlertDialog;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 品牌用户注册
 */
public class BrandRegisterFragment extends BaseFragment implements GeneralBaseView<String>, GeneralProgressView<String> {
    @BindView(R.id.edPhone)
    EditText edPhone;//手机号
    @BindView(R.id.edCode)
    EditText edCode;//验证码
    @BindView(R.id.btnGetCode)
    Button btnGetCode;
    @BindView(R.id.edPwd)
    EditText edPwd;
    @BindView(R.id.edAgainPwd)
    EditText edAgainPwd;
    @BindView(R.id.edBrandName)
    EditText edBrandName;//品牌名称
    @BindView(R.id.edCompany)
    EditText edCompany;//公司名称
    @BindView(R.id.edRegisterNumber)
    EditText edRegisterNumber;//营业执照注册号
    @BindView(R.id.edDeputy)
    EditText edDeputy;//法人代表
    @BindView(R.id.edBusiness)
    EditText edBusiness;//经营范围
    @BindView(R.id.btnUpload)
    Button btnUpload;//上传营业执照
    @BindView(R.id.imageLicense)
    ImageView imageLicense;
    @BindView(R.id.spIndustry)
    Spinner spIndustry;//行业
    @BindView(R.id.spCompanyType)
    Spinner spCompanyType;//公司类型
    @BindView(R.id.tvAddress)
    TextView tvAddress;//所在地区
    @BindView(R.id.cbProtocol)
    CheckBox cbProtocol;
    /**
     * Storage and camera permissions are requested together before the gallery opens, since the
     * picker can also take a photo.
     */
    private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private GetCodePresenter getCodePresenter;
    private BrandRegisterPresenter registerPresenter;
    private SelectAddressPresenter selectPresenter;
    private AddressPicker addressPicker;
    /**
     * Built in initViews and captured by the gallery config, so it must exist before the first
     * upload tap.
     */
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Created on the first permission grant and reused for later uploads.
     */
    private GalleryConfig galleryConfig;
    /**
     * Only one license bitmap is held; a new pick recycles the previous one, and checkEdit blocks
     * registration while this is null.
     */
    private Bitmap licenseBitmap;//营业执照
    /**
     * Filled by loadDataSuccess; checkEdit needs it non-empty, so registration stays blocked until
     * a code request has succeeded.
     */
    private String thisCode;
    /**
     * Null until the first code arrives, hence the null check in onDestroyView.
     */
    private TimerCount timerCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brand_regist;
    }

    @Override
    protected void initViews() {
        iHandlerCallBack = new SimpleIHandlerCallBack() {
            @Override
            public void onSuccess(List<String> photoList) {
                // Only the first path is used, matching the single-select, one-image gallery
                // config.
                ImageConpression.conpressFileToBitmap(mActivity, new File(photoList.get(0)), new ImageConpression.ConpressBitmapCallListener() {
                    @Override
                    public void conpressSuccess(Bitmap bitmap) {
                        // The old bitmap's pixels are freed before the field and the image view
                        // switch to the new one.
                        if (licenseBitmap != null) {
                            licenseBitmap.recycle();
                        }
                        licenseBitmap = bitmap;
                        imageLicense.setImageBitmap(licenseBitmap);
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
        // Both presenters receive this fragment as their view, so the callbacks below may serve
        // either one.
        getCodePresenter = new GetCodePresenter(this);
        registerPresenter = new BrandRegisterPresenter(this);
    }

    @OnClick({R.id.btnGetCode, R.id.btnUpload, R.id.tvAddress, R.id.tvProtocol, R.id.btnRegister, R.id.btnToLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode://获取验证码
                String phone = edPhone.getText().toString();
                // The number is validated locally first; an invalid one only shows a toast and
                // sends no request.
                if (MyUtils.isMobilePhone(phone)) {
                    getCodePresenter.onGetPhoneCode(mActivity, phone);
                } else {
                    ToastUtil.showToast(mActivity, "请输入正确的手机号");
                }
                break;
            case R.id.btnUpload://上传营业执照
                // The gallery opens only from the granted callback; a denial just shows a toast.
                mActivity.requestPermission(permission, new PermissionListener() {
                    @Override
                    public void onPermissionsGranted() {
                        if (galleryConfig == null) {
                            galleryConfig = new GalleryConfig.Builder().imageLoader(new GlideImageSelectLoader()).iHandlerCallBack(iHandlerCallBack).
                                    multiSelect(false).maxSize(1).isShowCamera(true).filePath("/ZhiKeXing/Pictures").build();
                        }
                        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(mActivity);
                    }

                    @Override
                    public void onPermissionsDenied(String[] permissArr) {
                        ToastUtil.showToast(mActivity, "请授予读取SD和摄像头权限");
                    }
                });
                break;
            case R.id.tvAddress://所在地区
                // The picker exists only after a successful address load, so until then every tap
                // starts a new load; later taps reuse the built picker.
                if (addressPicker == null) {
                    selectAddress();
                } else {
                    addressPicker.show();
                }
                break;
            case R.id.tvProtocol://用户协议
                ProtocolActivity.onToProtocal(mActivity, 1);
                break;
            case R.id.btnRegister://注册
                // The agreement box is tested first, so field errors are not reported until it is
                // ticked.
                if (!cbProtocol.isChecked()) {
                    ToastUtil.showToast(mActivity, "请先同意用户协议");
                } else if (checkEdit()) {
                    register();
                }
                break;
            case R.id.btnToLogin://去登录
                mActivity.finish();
                break;
        }
    }

    /**
     * 读取省市区后显示地址选择器
     */
    private void selectAddress() {
        // Display metrics are captured now so the picker can span the full screen width once the
        // provinces arrive.
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        selectPresenter = new SelectAddressPresenter(new GeneralBaseView<ArrayList<Province>>() {
            @Override
            public void loadDataSuccess(ArrayList<Province> provinces) {
                addressPicker = new AddressPicker(mActivity, provinces);
                addressPicker.setGravity(Gravity.CENTER);
                addressPicker.setWidth(dm.widthPixels);
                // Preselects a fixed province, city and district when the picker opens.
                addressPicker.setSelectedItem("广东", "广州", "天河区");
                // The chosen names are joined with hyphens: province A, city B and county C show
                // as A-B-C, and checkEdit only tests that this text is non-empty.
                addressPicker.setOnAddressPickListener((province, city, county) ->
                        tvAddress.setText(province.getAreaName() + "-" + city.getAreaName() + "-" + county.getAreaName()));
                addressPicker.show();
            }

            @Override
            public void error(String err) {
                ToastUtil.showToast(mActivity, err);
            }
        });
        selectPresenter.onGetAddressList(mActivity);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast and returns
     * false; true means every check passed.
     */
    private boolean checkEdit() {
        if (!MyUtils.isMobilePhone(edPhone.getText().toString())) {
            ToastUtil.showToast(mActivity, "请输入正确的手机号!");
            return false;
        }
        // Passes once a code has been received and something has been typed into the code box.
        if (TextUtils.isEmpty(thisCode) || TextUtils.isEmpty(edCode.getText().toString())) {
            ToastUtil.showToast(mActivity, "请输入正确的验证码");
            return false;
        }
        String password = edPwd.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(mActivity, "请输入密码!");
            return false;
        }
        // Example: password abc with confirmation abd fails here even though both are non-empty.
        if (!password.equals(edAgainPwd.getText().toString())) {
            ToastUtil.showToast(mActivity, "两次密码不一致");
            return false;
        }
        // TextUtils.isEmpty treats null and zero-length text alike, so whitespace-only input
        // counts as filled.
        if (TextUtils.isEmpty(edBrandName.getText()) || TextUtils.isEmpty(edCompany.getText())
                || TextUtils.isEmpty(edRegisterNumber.getText()) || TextUtils.isEmpty(edDeputy.getText())
                || TextUtils.isEmpty(edBusiness.getText())) {
            ToastUtil.showToast(mActivity, "请完善品牌资料!");
            return false;
        }
        if (TextUtils.isEmpty(tvAddress.getText())) {
            ToastUtil.showToast(mActivity, "请选择所在地区!");
            return false;
        }
        if (licenseBitmap == null) {
            ToastUtil.showToast(mActivity, "请上传营业执照!");
            return false;
        }
        return true;
    }

    private void register() {
        // Form values are read inside onToSuccess, so they are taken when encoding reports back,
        // not at the moment of the tap.
        BitmapUtils.bitmap2Base64(licenseBitmap, new BitmapUtils.ImageToBase64Listener() {
            @Override
            public void onToSuccess(String base64) {
                // Spinner values are sent as the toString of their selected items, and the region
                // as the hyphen-joined picker text.
                registerPresenter.onRegisterBrand(mActivity, base64, edPhone.getText().toString(), edCode.getText().toString(),
                        edPwd.getText().toString(), spIndustry.getSelectedItem().toString(),
                        spCompanyType.getSelectedItem().toString(), tvAddress.getText().toString(),
                        edCompany.getText().toString(), edBrandName.getText().toString(),
                        edRegisterNumber.getText().toString(), edDeputy.getText().toString(), edBusiness.getText().toString());
            }

            @Override
            public void onToError(String err) {
                ToastUtil.showToast(mActivity, err);
            }
        });
    }

    @Override
    public void loadDataSuccess(String s) {
        // Storing the returned string is what lets checkEdit pass its code check.
        thisCode = s;
        // 60 * 1000L gives a 60000 ms span in 1000 ms steps, and the timer is handed the get-code
        // button.
        timerCount = new TimerCount(60 * 1000L, 1000L, btnGetCode);
        timerCount.start();
    }

    /**
     * The host must be RegisterActivity, or this cast throws; errors from either presenter arrive
     * here.
     */
    @Override
    public void error(String err) {
        ((RegisterActivity) mActivity).showErrDialog(SweetAlertDialog.WARNING_TYPE, "请求失败", err);
    }

    /**
     * Also relies on a RegisterActivity host, showing the returned string in a success-type
     * dialog.
     */
    @Override
    public void onLoadSuccess(String s) {
        ((RegisterActivity) mActivity).showErrDialog(SweetAlertDialog.SUCCESS_TYPE, "注册成功", s);
    }

    /**
     * Progress callbacks open and close the host's loading dialog around a submission.
     */
    @Override
    public void showProgress() {
        mActivity.showLoadingDialog("正在提交注册资料!");
    }

    @Override
    public void hindProgress() {
        mActivity.dismissDialog();
    }

    /**
     * The two presenters from initData are released unconditionally; the timer and the address
     * presenter exist only after a code arrives or the region is tapped, so they are null-checked.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getCodePresenter.onViewDestroy();
        registerPresenter.onViewDestroy();
        if (timerCount != null) timerCount.cancel();
        if (selectPresenter != null) {
            selectPresenter.onViewDestroy();
        }
    }
}
