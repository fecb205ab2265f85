/*
 * Shows an "about us" screen with a toolbar and two tabs, each a BrandFragment created with
 * "story" or "contact". initView makes the toolbar the action bar with an up arrow, and initData
 * builds the pager adapter and links the tab strip to the pager.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.VPFragmentAdapter;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.ui.fragment.BrandFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们
 *
 */
public class BrandActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    /**
     * Starts this screen with an explicit intent and expects no result back.
     */
    public static void onStartBrand(Context context) {
        Intent intent = new Intent(context,BrandActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("关于我们");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initData() {
        // Tab titles come from the brand string array in list order, so its first two entries
        // label the story and contact pages.
        List<Fragment> list =new ArrayList<>();
        list.add(BrandFragment.startFragment("story"));
        list.add(BrandFragment.startFragment("contact"));
        String[] titles = getResources().getStringArray(R.array.brand);
        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(),list,titles);
        viewPage.setAdapter(adapter);
        tab.setupWithViewPager(viewPage);
    }
}
