/*
 * Shows and edits the signed-in user's profile in one of two modes, chosen by the stored
 * "userType" flag. Brand mode shows company name, industry, company type and address; individual
 * mode also shows gender and position. initView adapts the title and hides rows, initData starts
 * the load through GetUserDataPresenter and fills the spinners, and onLoadSuccess maps the
 * returned UserData onto the views. Name and address are edited locally through a dialog and an
 * address picker. The save menu item sends everything through SubmitUserDataPresenter, which on
 * success stores the name in preferences and closes the screen.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.UserData;
import com.dratevik.qianjiazhike.presenter.GetUserDataPresenter;
import com.dratevik.qianjiazhike.presenter.SelectAddressPresenter;
import com.dratevik.qianjiazhike.presenter.SubmitUserDataPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.CustomDialog;

import java.util.ArrayList;

public class UserDataActivity extends BaseActivity implements GeneralProgressView<UserData> {

    /**
     * Request code that onToUserDataActivate passes to startActivityForResult, so a caller can
     * recognise this screen in onActivityResult.
     */
    public static final int REQUES_CODE=123;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvTextName)
    TextView tvTextName;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.spGender)
    Spinner spGender;
    @BindView(R.id.linearGender)
    LinearLayout linearGender;
    @BindView(R.id.spIndustry)
    Spinner spIndustry;
    @BindView(R.id.spCompanyType)
    Spinner spCompanyType;
    @BindView(R.id.spPosition)
    Spinner spPosition;
    @BindView(R.id.linearPosition)
    LinearLayout linearPosition;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Order matters: onLoadSuccess maps sex 1 to index 0, 2 to index 1 and anything else to index
     * 2, and onSubmitData sends index + 1, so 男 is "1", 女 is "2", 保密 is "3".
     */
    private String[] genderArrs = {"男", "女","保密"};
    /**
     * Server values are matched to these entries by exact string; a value that is not listed
     * leaves the spinner where it was.
     */
    private String[] positionArrs = {"CEO", "经理", "主管","运营","市场","技术人员","行政","其他"};
    private String[] companyArrs = {"国企", "合资企业", "股份制企业","上市公司","民营企业"};
    private String[] industryArrs = {"IT网络", "人工智能", "智能硬件","智能建筑","智能家居","智能装饰","照明行业","安防行业","综合布线","数据中心","楼宇自控","绿色节能","系统集成"};
    /**
     * True means a brand account; read once in initView and then used to choose the visible rows,
     * the name field loaded and the submit call made.
     */
    private boolean userType;
    /**
     * Session ticket read from preferences in initData (empty string if none) and passed to both
     * the load and the submit requests.
     */
    private String ticket;
    private GetUserDataPresenter presenter;
    /**
     * Stays null until the province list has loaded; onKeyDown checks it to block keys while the
     * picker is open.
     */
    AddressPicker addressPicker;
    private SelectAddressPresenter selectPresenter;
    private SubmitUserDataPresenter submitUserDataPresenter;

   /**
    * Takes an Activity rather than a Context because startActivityForResult is an Activity method.
    */
   public static void onToUserDataActivate(Activity context){
       Intent intent=new Intent(context, UserDataActivity.class);
       context.startActivityForResult(intent,REQUES_CODE);
   }
    @Override
    protected int initLayoutId() {
        return R.layout.activity_userdata;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With no stored flag this defaults to false, so the screen opens in individual mode.
        userType = PrefUtil.getBoolean(mActivity, "userType", false);
        if (userType){//品牌
            getSupportActionBar().setTitle("品牌资料");

            // Hidden rows keep their spinners, but the brand submit call never reads gender or
            // position.
            linearGender.setVisibility(View.GONE);
            linearPosition.setVisibility(View.GONE);
            tvTextName.setText("公司");
        }else
        {
            getSupportActionBar().setTitle("个人信息");
        }
    }
    /**
     * 提交数据
     */
    private void onSubmitData() {
        // The callback and presenter are made on the first save and reused on every later save.
        if (submitUserDataPresenter==null){
            GeneralProgressView<String> view=new GeneralProgressView<String>() {
                @Override
                public void onLoadSuccess(String s) {
                    ToastUtil.showToast(mActivity,s);
                    // Stores the name shown when the server confirms: under "nick" for
                    // individuals, "Company" for brands.
                    String name = tvUserName.getText().toString();
                    if (!userType) {
                        PrefUtil.putString(mActivity,"nick",name);
                    }else{
                        PrefUtil.putString(mActivity,"Company",name);
                    }
                    finish();
                }

                @Override
                public void showProgress() {
                    showLoadingDialog("正在提交数据");
                }

                @Override
                public void hindProgress() {
                    dismissDialog();
                }

                @Override
                public void error(String err) {
                    ToastUtil.showToast(mActivity,err);
                }
            };
            submitUserDataPresenter=new SubmitUserDataPresenter(view);
        }
        // Reads the current view and spinner state at tap time, so unsaved edits from the name
        // dialog and picker are included.
        if (userType){//品牌
            submitUserDataPresenter.edBranedInfo(mActivity,ticket,
                    tvUserName.getText().toString(),
                    spIndustry.getSelectedItem().toString(),
                    spCompanyType.getSelectedItem().toString(),
                    tvAddress.getText().toString());
        }else{
            // Gender is sent as selected index + 1 (e.g. 保密 at index 2 is sent as "3"); the other
            // spinners send their displayed text.
            submitUserDataPresenter.edMemberInfo(mActivity,ticket,
                    tvUserName.getText().toString(),
                    String.valueOf(spGender.getSelectedItemPosition() + 1),
                    spIndustry.getSelectedItem().toString(),
                    spCompanyType.getSelectedItem().toString(),
                    spPosition.getSelectedItem().toString(),
                    tvAddress.getText().toString());
        }

    }

    @Override
    protected void initData() {
        ticket = PrefUtil.getString(mActivity, "ticket", "");
        presenter=new GetUserDataPresenter(this);
        // The load is started before the adapters below are attached; onLoadSuccess needs them in
        // place to apply its setSelection calls.
        presenter.onLoadUserData(mActivity,ticket);
        //性别集合
        ArrayAdapter<String> genderAdapter=new ArrayAdapter<>(mActivity, R.layout.item_spinner,genderArrs);
        spGender.setAdapter(genderAdapter);
        //行业集合
        ArrayAdapter<String> industryAdapter=new ArrayAdapter<>(mActivity, R.layout.item_spinner,industryArrs);
        spIndustry.setAdapter(industryAdapter);
        //公司
        ArrayAdapter<String> companyTypeAdapter=new ArrayAdapter<>(mActivity, R.layout.item_spinner,companyArrs);
        spCompanyType.setAdapter(companyTypeAdapter);
        //职位
        ArrayAdapter<String> positionAdapter=new ArrayAdapter<>(mActivity, R.layout.item_spinner,positionArrs);
        spPosition.setAdapter(positionAdapter);
    }

    /**
     * Both clickable text views are routed here by the binding class.
     */
    @OnClick({R.id.tvUserName, R.id.tvAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvUserName:
                setUserName();
                break;
            case R.id.tvAddress:
                setAddressSelect();
                break;
        }
    }

    /**
     * 设置所在地址
     */
    private void setAddressSelect() {
        // The first tap only requests the province list; the picker is built and shown when the
        // list arrives.
        if (addressPicker==null){
            DisplayMetrics dm=getResources().getDisplayMetrics();

            GeneralBaseView<ArrayList<Province>> selectView=new GeneralBaseView<ArrayList<Province>>() {

                @Override
                public void loadDataSuccess(ArrayList<Province> provinces) {

                    // Uses the DisplayMetrics read before the request, so the picker spans the
                    // full screen width.
                    addressPicker = new AddressPicker(mActivity, provinces);
                    addressPicker.setGravity(Gravity.CENTER);
                    addressPicker.setWidth(dm.widthPixels);
                    addressPicker.setSelectedItem("广东", "广州", "天河区");
                    addressPicker.setOnAddressPickListener(
                            (Province province, City city, County county) -> tvAddress.setText(province.getAreaName()+"-"+city.getAreaName()+"-"+ county.getAreaName()));
                    addressPicker.show();
                }

                @Override
                public void error(String err) {
                    ToastUtil.showToast(mActivity,err);
                }
            };
          // If the request fails, addressPicker stays null, so the next tap requests the list
          // again.
          selectPresenter=new SelectAddressPresenter(selectView);
            selectPresenter.onGetAddressList(mActivity);
        } else {
            addressPicker.show();
        }
    }



    /**
     * 修改昵称
     */
    private void setUserName() {
        // A new dialog is built on every tap and prefilled with the name currently shown.
        View view = LayoutInflater.from(this).inflate(R.layout.popupwin_edname, null, false);
        EditText edUserName = (EditText) view.findViewById(R.id.edText);
        edUserName.setSingleLine(false);
        edUserName.setHorizontallyScrolling(false);
        Button butSummit = (Button) view.findViewById(R.id.butSummit);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        CustomDialog dialog=new CustomDialog(this);
        dialog.setContentView(view);
        String userName = tvUserName.getText().toString() ;
        edUserName.setText(userName);
        //取消
        btnCancel.setOnClickListener(v->dialog.dismiss());
        //提交名字
        butSummit.setOnClickListener(v->{
            String s = edUserName.getText().toString() ;
            // Only a completely empty entry is rejected; whitespace-only text passes. Accepting
            // only updates the view, and nothing is sent until the save menu item is used.
            if (!TextUtils.isEmpty(s)){
                tvUserName.setText(s);
                dialog.dismiss();
            }else {
                ToastUtil.showToast(mActivity, "不能为空");
            }
        });
        dialog.show();
    }

    @Override
    public void onLoadSuccess(UserData userData) {
        String account=userData.getAccount();//手机账号

        String industry;//行业
        // A missing or empty industry falls back to the first entry, so the matching loop below
        // always selects index 0 in that case.
        if (TextUtils.isEmpty(userData.getIndustry())){
            industry=industryArrs[0];
        }else{
            industry= userData.getIndustry();
        }

        String depart;//公司类型
        if (TextUtils.isEmpty(userData.getDepart())){
            depart=companyArrs[0];
        }else {
            depart=userData.getDepart();
        }

        String address=userData.getAddress();
        // The same view shows the person's full name or the company name depending on the account
        // type.
        if (!userType) {
            String fullName = userData.getFullName();
            tvUserName.setText(fullName);
        }else{
            String company = userData.getCompany();
            tvUserName.setText(company);
        }
        tvAccount.setText(account);
        tvAddress.setText(address);
        if (!userType){//个人用户
            int sex=userData.getSex();
            // Decodes the sex code that onSubmitData encodes: 1 selects 男, 2 selects 女, any other
            // value (including 0) selects 保密.
            switch (sex){
                case 1:
                    spGender.setSelection(0);
                    break;
                case 2:
                    spGender.setSelection(1);
                    break;
                default:
                    spGender.setSelection(2);
            }
            String position=userData.getPosition();//职位

            // A null or unlisted position matches nothing, leaving the spinner on its current
            // item.
            for (int i = 0; i < positionArrs.length; i++) {
                if (positionArrs[i].equals(position)){
                    spPosition.setSelection(i);
                    break;
                }
            }
        }
        //匹配从服务器获取回来的数据与本地的一致则默认显示
        for (int i = 0; i < industryArrs.length; i++) {
            if (industry.equals(industryArrs[i])) {
                spIndustry.setSelection(i);
                break;
            }
        }
        for (int i = 0; i < companyArrs.length; i++) {
            if (depart.equals(companyArrs[i])) {
                spCompanyType.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void showProgress() {
        showLoadingDialog("数据加载中");
    }

    @Override
    public void hindProgress() {
        dismissDialog();
    }

    @Override
    public void error(String err) {
        ToastUtil.showToast(mActivity,err);
    }
/**
 * 地址选择控件显示时拦截按键
 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the picker is open, every key, Back included, is consumed so it cannot reach the
        // activity.
        if (addressPicker!=null&&addressPicker.isShowing()){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Only the save item is handled here; every item, including this one, still goes on to
            // the superclass.
            case R.id.action_save:
                onSubmitData();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity, then tells the load and address
        // presenters that their view is gone.
        OkGo.getInstance().cancelTag(mActivity);
        if (presenter!=null){
            presenter.onViewDestroy();
        }
        if (selectPresenter!=null){
            selectPresenter.onViewDestroy();
        }

    }
}
