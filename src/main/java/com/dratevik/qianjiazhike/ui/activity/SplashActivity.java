/*
 * Splash screen that hides the system bars on API 21 and above and shows a splash image and
 * version label. After 3 seconds it opens MainActivity when the "save" preference is true, or
 * GuideActivity otherwise, and then finishes. The back key is swallowed while waiting, and
 * onDestroy recycles the bitmap held by the splash image view.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.ui.index.activity.MainActivity;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.RecycleBitmap;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.imageShape)
    ImageView imageShape;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    /**
     * Read once in initView and checked later by the delayed runnable to choose the next screen.
     */
    private boolean save;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        /**版本5.0以上*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // The LAYOUT_* flags let content draw behind the bars while the HIDE_* flags hide
            // them; IMMERSIVE_STICKY lets a swipe show the bars only briefly.
            int option =  View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // false when the key is absent, which routes to GuideActivity.
        save = PrefUtil.getBoolean(mActivity, "save", false);
        tvVersion.setText("V3.0");
    }

    @Override
    protected void initData() {
        // Decoded as a Bitmap from a local resource with disk caching off.
        Glide.with(mActivity).load(R.mipmap.splash).asBitmap().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageShape);
        toOtherActivity();
    }

    private void toOtherActivity(){
        // A Handler built without a looper posts to the current thread's looper, so the runnable
        // runs on the UI thread.
        Handler handler = new Handler();
        Runnable run = () -> {
            Intent intent;
            if(save){
                intent = new Intent(mActivity,MainActivity.class);
            }else {
                intent = new Intent(mActivity, GuideActivity.class);
            }
            startActivity(intent);
            // Finishing removes the splash from the back stack, so back from the next screen does
            // not return here.
            finish();
        };
        handler.postDelayed(run, 3000);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning false without calling super skips Activity's default back handling, so
                // back does nothing during the delay.
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases the bitmap shown in imageShape.
        RecycleBitmap.recycleImageView(imageShape);
    }
}
