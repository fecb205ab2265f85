/*
 * Shows a full-screen, three-page image guide. The open button appears and pulses only on the last
 * page. Tapping it stores the "save" preference as true, opens MainActivity and finishes this
 * activity. The back key is intercepted in onKeyDown, so the open button is the exit this class
 * provides.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.ui.index.activity.MainActivity;
import com.dratevik.qianjiazhike.utils.PrefUtil;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.mRoullViewPager)
    RollPagerView mRoullViewPager;
    @BindView(R.id.btnOpen)
    ImageView btnOpen;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        //设置状态是颜色为透明色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //应用内容全屏拉伸
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 设置状态栏颜色乘透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        mRoullViewPager.setAdapter(new GuideImageAdapter());
        // Page dots are red for the current page and gray for the others.
        mRoullViewPager.setHintView(new ColorPointHintView(mActivity, Color.RED, Color.GRAY));
        mRoullViewPager.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 2 is the index of the last of the three entries in imageArr. Adding or removing
                // an image means changing this value to match.
                if (position == 2) {
                    btnOpen.setVisibility(View.VISIBLE);
                    startAnimation(btnOpen);
                }else {
                    // Any other page hides the button, including swiping back from the last page.
                    btnOpen.setVisibility(View.GONE);
                }
            }
        });
    }

    private void startAnimation(View view){
        // 参数：起始x方向放大缩小比例，结束x方向缩小比例，起始y方向的放大缩小比例，结束y方向放大比例，模式，中心x坐标、y坐标和缩放比
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.15F, 1.0f, 1.15f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5F);
        // Combined with REVERSE and INFINITE, the view grows for 2 seconds and shrinks for 2
        // seconds, without end. setFillAfter keeps the final frame if the animation stops.
        scaleAnimation.setDuration(2000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        // setAnimation attaches the animation without calling start(), so it begins when the view
        // is next drawn.
        view.setAnimation(scaleAnimation);
    }

    @OnClick({R.id.btnOpen})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btnOpen:
                // The preference is written before leaving, so it is saved even though this
                // activity then finishes.
                PrefUtil.putBoolean(mActivity, "save",true);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the guide from the back stack, so going back from MainActivity
                // does not return here.
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {// 拦截去掉BACK键
            // For BACK, this returns false without calling super.onKeyDown. The activity's default
            // back handling is never started, and the guide stays on screen.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    class GuideImageAdapter extends StaticPagerAdapter {

        /**
         * One page per entry: getCount returns its length, and getView uses position as the index.
         */
        int[] imageArr = {R.mipmap.a, R.mipmap.b, R.mipmap.c};

        @Override
        public View getView(ViewGroup container, int position) {
            // A new ImageView is created on every call.
            ImageView imageView = new ImageView(GuideActivity.this);
            // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(imageArr[position]);
            return imageView;
        }

        @Override
        public int getCount() {
            return imageArr.length;
        }
    }
}
