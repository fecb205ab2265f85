/*
 * Registration screen with two tabs backed by a ViewPager: one page holds a person registration
 * fragment, the other a brand registration fragment. The tab strip follows the pager once the
 * adapter is set. showErrDialog pops up a SweetAlertDialog with a caller-chosen type, title and
 * message.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.dratevik.dialog.SweetAlertDialog;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.VPFragmentAdapter;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.ui.fragment.BrandRegisterFragment;
import com.dratevik.qianjiazhike.ui.fragment.PersonRegisterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity
{
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles are matched to pages by position, so their order must follow the fragment order built
     * in initData.
     */
    private final String[] titles = {"个人用户", "品牌用户"};

    public static void onRegisterAccount(Context context)
    {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId()
    {
        return R.layout.activity_register;
    }

    @Override
    protected void initView()
    {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("注册账号");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initData()
    {
        List<Fragment> list = new ArrayList<>();
        list.add(new PersonRegisterFragment());
        list.add(new BrandRegisterFragment());
        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), list, titles);
        viewPager.setAdapter(adapter);
        // Linked after setAdapter so the tabs are built from an adapter that already has its
        // pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void showErrDialog(int type, String title, String msg)
    {
        // type goes straight to the dialog constructor and picks the dialog's style; the title and
        // message are set before show.
        SweetAlertDialog dialog = new SweetAlertDialog(mActivity, type);
        dialog.setTitleText(title).
                setContentText(msg);
        dialog.show();
    }
}
