/*
 * Shows the user-guide menu: a toolbar with up navigation titled 用户指南 and five entries. Each entry
 * opens GuideContentActivity with its own number from 1 to 5, and that activity decides what each
 * number shows. Nothing is loaded, so initData is empty.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;

public class UserGuideActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    /**
     * Any Context can open the guide; no result is expected back.
     */
    public static void onStartGuide(Context context){
        Intent intent=new Intent(context, UserGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_user_guide;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("用户指南");
    }

    @Override
    protected void initData() {
        
    }

    /**
     * Maps entries to numbers: publish 1, manage 2, search 3, ticket 4, sign-in 5.
     */
    @OnClick({R.id.linPublish, R.id.linManage, R.id.linSearch, R.id.linTicket, R.id.linSign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linPublish://发登任务
                GuideContentActivity.onGuideCount(mActivity,1);
                break;
            case R.id.linManage://任务管理
                GuideContentActivity.onGuideCount(mActivity,2);
                break;
            case R.id.linSearch://任务搜索
                GuideContentActivity.onGuideCount(mActivity,3);
                break;
            case R.id.linTicket://建议票
                GuideContentActivity.onGuideCount(mActivity,4);
                break;
            case R.id.linSign://签到
                // Last case, so it has no break; a case added after it would need one.
                GuideContentActivity.onGuideCount(mActivity,5);
        }
    }
}
