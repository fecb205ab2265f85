/*
 * Full-screen image viewer: the launcher puts a URL under "imageUrl", and initData reads it back
 * and has ImageLoaderUtil draw it into a zoomable PhotoView.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.utils.ImageLoaderUtil;

public class ShowImageActivity extends BaseActivity {

    private static final String TAG = ShowImageActivity.class.getSimpleName();

    @BindView(R.id.imageView)
    PhotoView imageView;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_showimage;
    }

    @Override
    protected void initView() {
        // transparentBar is inherited from BaseActivity and is the only view setup here.
        transparentBar();
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the launcher did not put an "imageUrl" extra.
        String imageUrl = getIntent().getStringExtra("imageUrl");
        ImageLoaderUtil.showBigImage(mActivity, imageUrl, imageView);
    }

    /**
     * The key written here must match the one read in initData.
     */
    public static void startShowImage(Context context, String url, View view) {
        Intent intent = new Intent(context, ShowImageActivity.class);
        intent.putExtra("imageUrl", url);
        if (view == null) {//没有共享元素
            context.startActivity(intent);
        } else {//有共享元素
            context.startActivity(intent);
        }
    }
}
