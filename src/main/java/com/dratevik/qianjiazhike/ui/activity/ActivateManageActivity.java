/*
 * Switches among four activity-management lists (draft, audit, running, over), each an
 * ActivateManageFragment shown in one frame. initView checks the draft radio button. initData adds
 * the draft fragment with type 1, records it in framgentMap and marks it current through nowTag.
 * Later radio changes go to switchFragment, which creates each other fragment the first time it is
 * chosen and afterwards shows the cached one, hiding the current fragment either way.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.ui.fragment.ActivateManageFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 活动管理
 */

public class ActivateManageActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * These tags serve both as framgentMap keys and as FragmentManager tags for the four lists.
     */
    private static final String DRAFT = "draft";
    private static final String AUDIT = "audit";
    private static final String RUNNING = "running";
    private static final String OVER = "over";

    /**
     * Tag of the visible fragment; switchFragment reads it to find the fragment to hide.
     */
    private String nowTag;
    /**
     * Caches one fragment per tag, so each list is created once and kept while hidden.
     */
    private Map<String, Fragment> framgentMap;

    public static void onActivateManage(Context context) {
        Intent intent = new Intent(context, ActivateManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_activate_manage;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 显示左上角的返回图标
        getSupportActionBar().setTitle("活动管理");

        radioGroup.check(R.id.rbDraft);
    }

    @Override
    protected void initData() {
        framgentMap = new HashMap<>();
        //将第0个fragment添加进去
        ActivateManageFragment fragement = ActivateManageFragment.startFragment(1);
        framgentMap.put(DRAFT, fragement);

        getSupportFragmentManager().beginTransaction()
            .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            .add(R.id.frameLayout, fragement, DRAFT).commit();
        nowTag = DRAFT;

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Buttons map to types 1 to 4 in the order draft, audit, running, over; the type
                // is used only when that fragment is first created.
                switch (checkedId) {
                    case R.id.rbDraft:
                        switchFragment(DRAFT, 1);
                        break;
                    case R.id.rbAudit:
                        switchFragment(AUDIT, 2);
                        break;
                    case R.id.rbRunning:
                        switchFragment(RUNNING, 3);
                        break;
                    case R.id.rbOver:
                        switchFragment(OVER, 4);
                        break;
                }
            }
        });
    }

    /**
     * Does nothing when tag is already current, so reselecting a list runs no transaction.
     * Example: from draft, choosing audit the first time creates type 2, adds it under the audit
     * tag and hides draft; choosing draft again shows the cached draft fragment and hides audit.
     */
    private void switchFragment(String tag, int type) {
        if (!tag.equals(nowTag)) {
            Fragment fragment = framgentMap.get(tag);
            if (fragment == null) {//没有创建过
                fragment = ActivateManageFragment.startFragment(type);
                framgentMap.put(tag, fragment);

                getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .add(R.id.frameLayout, fragment, tag)
                    .hide(framgentMap.get(nowTag))
                    .commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                    .show(fragment)
                    .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                    .hide(framgentMap.get(nowTag))
                    .commit();
            }
            // Set only after the transaction is built, so the hide above still used the previous
            // tag.
            nowTag = tag;
        }
    }

}
