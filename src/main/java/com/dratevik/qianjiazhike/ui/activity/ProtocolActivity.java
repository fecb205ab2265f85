/*
 * Shows one of two agreements depending on a type passed in the launch intent.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;

/**
 * 协议: 1 用户注册协议, 2 活动发布协议
 */
public class ProtocolActivity extends BaseActivity {
    private final static String TYPE = "type";

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvContent)
    TextView tvContent;//协议内容

    public static void onToProtocal(Context context, int type) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void initData() {
        // Only type 2 selects the publishing agreement; 1, the default, and any other value show
        // the user registration agreement.
        boolean publish = getIntent().getIntExtra(TYPE, 1) == 2;
        getSupportActionBar().setTitle(publish ? R.string.protocol_publish_title : R.string.protocol_user_title);
        tvContent.setText(publish ? R.string.protocol_publish : R.string.protocol_user);
    }
}
