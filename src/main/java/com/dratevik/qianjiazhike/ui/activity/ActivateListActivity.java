/*
 * Hosts the activity browse screen: three tabs, each an ActivateFragment created from one entry of
 * titles, paged by a ViewPager linked to a TabLayout. The options menu lists categories, and each
 * entry opens ActivateActivity with a category id from 1 to 9.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.VPFragmentAdapter;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.ui.fragment.ActivateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 活动列表
 */

public class ActivateListActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Each string is both a tab label and the argument passed to ActivateFragment.startFragment
     * for that tab, so the order here sets the tab order.
     */
    private String[] titles = {"最新", "附近", "最热"};

    @Override
    protected int initLayoutId() {
        return R.layout.activity_activate_list;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 显示左上角的返回图标
        getSupportActionBar().setTitle("活动");
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ActivateFragment.startFragment(titles[ 0 ]));
        fragments.add(ActivateFragment.startFragment(titles[ 1 ]));
        fragments.add(ActivateFragment.startFragment(titles[ 2 ]));

        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(vpFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 covers every page besides the one shown (at most 2 others), so all three
        // fragments stay created while swiping.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * 创建右上角的多个选项菜单
     *
     * @param menu 菜单
     * @return 是否显示菜单选项
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pop_menu, menu);//设置右上角的填充菜单
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 点击各个选项触发的事件
     *
     * @param item 选项
     * @return 是否已处理
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item ids map to category ids 1 through 9. ActivateActivity titles its screen with the
        // activate_type entry at id - 1, so ate_new opens with the first entry and ate_share with
        // the ninth. Any other id, including the home button, matches no case.
        switch (item.getItemId()) {
            case R.id.ate_new:
                ActivateActivity.onStartActivate(mActivity, 1);
                break;
            case R.id.ate_pro:
                ActivateActivity.onStartActivate(mActivity, 2);
                break;
            case R.id.ate_com:
                ActivateActivity.onStartActivate(mActivity, 3);
                break;
            case R.id.ate_sum:
                ActivateActivity.onStartActivate(mActivity, 4);
                break;
            case R.id.ate_lec:
                ActivateActivity.onStartActivate(mActivity, 5);
                break;
            case R.id.ate_man:
                ActivateActivity.onStartActivate(mActivity, 6);
                break;
            case R.id.ate_exp:
                ActivateActivity.onStartActivate(mActivity, 7);
                break;
            case R.id.ate_ply:
                ActivateActivity.onStartActivate(mActivity, 8);
                break;
            case R.id.ate_share:
                ActivateActivity.onStartActivate(mActivity, 9);
                break;
        }
        // The result is whatever the superclass returns, even after a category screen was opened.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 启动活动列表
     *
     * @param context 上下文
     */
    public static void startActivateList(Context context) {
        Intent intent = new Intent(context, ActivateListActivity.class);
        context.startActivity(intent);
    }
}
