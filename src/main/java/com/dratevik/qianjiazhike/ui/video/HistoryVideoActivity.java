/*
 * Plays a video page inside an AgentWebView. The page address arrives through playerHistoryVideo
 * as an Intent extra. initData reads that extra and hands it to initPlayView, which pulls out the
 * first http(s) URL, sets up the web view and loads the page. Script in the page calls
 * local_obj.playing() to toggle full screen. fullScreen and onBackPressed share the isFull flag
 * and change orientation, frameLayout visibility and the window full-screen flag together.
 */
package com.dratevik.qianjiazhike.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.just.library.AgentWebView;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.utils.BrowserJsInject;
import com.dratevik.qianjiazhike.utils.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HistoryVideoActivity extends BaseActivity{
    private static final String TAG = HistoryVideoActivity.class.getSimpleName();

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.mWebView)
    AgentWebView agentWebView;
    /**
     * Flipped only inside the UI-thread blocks below, after the matching orientation request has
     * been made.
     */
    private boolean isFull = false;//是否是全屏状态

    /**
     * Intent extra key shared by playerHistoryVideo, which writes it, and initData, which reads
     * it.
     */
    private static final String PLAY_HTML="play_html";

    /**
     * 播放历史视频讲解方法
     */
    public static void playerHistoryVideo(Context context,String historyVideoUrl){
        Intent historyVideo=new Intent(context,HistoryVideoActivity.class);
        historyVideo.putExtra(PLAY_HTML,historyVideoUrl);
        context.startActivity(historyVideo);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String videoUrl = getIntent().getStringExtra(PLAY_HTML);
        initPlayView(videoUrl);

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initPlayView(String videoUrl){
        // Takes the first http or https URL in the text. Its last character may not be ?, !, :,
        // comma, period or semicolon, so a sentence's trailing period after an address is dropped.
        // videoUrl must not be null.
        Pattern p=Pattern.compile("(http|https)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
        Matcher m=p.matcher(videoUrl);
        String playURL="";
        if(m.find()){
            playURL=m.group();
        }
        WebSettings settings = agentWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        agentWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finishes loading, loads the string built by
                // BrowserJsInject.fullScreenByJs for that URL into the same view.
                view.loadUrl(BrowserJsInject.fullScreenByJs(url));
                super.onPageFinished(view, url);
            }
        });
        agentWebView.setWebChromeClient(new WebChromeClient());
        // When no URL was found in the extra, a fixed player page is loaded instead.
        if(playURL.isEmpty()){
            agentWebView.loadUrl("https://v.qq.com/iframe/player.html?vid=y0399un3nx5&tiny=0&auto=0");
        }else {
            agentWebView.loadUrl(playURL);

        }
        LogUtil.e("PLAY", "playURL-->" + playURL);

        //js交互
        agentWebView.addJavascriptInterface(new Object(){
            // Exposed to page script under the name local_obj; each call toggles between full
            // screen and normal view.
            @JavascriptInterface
            public void playing() {
                LogUtil.e("TAG","============Video click===========");
                fullScreen();
            }
        }, "local_obj");
    }

    /**
     * 设置横竖屏--js监听
     */
    private void fullScreen(){

        // Methods called from page script run off the UI thread, so the view and window changes
        // are posted through runOnUiThread.
        if(isFull){//退出全屏
            LogUtil.e(TAG, "fullScreen: 退出全屏");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            runOnUiThread(()->{
                frameLayout.setVisibility(View.VISIBLE);
                isFull=!isFull;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            });

        }else {//进入全屏
            LogUtil.e(TAG, "fullScreen: 进入全屏");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            runOnUiThread(()->{
                frameLayout.setVisibility(View.GONE);
                isFull=!isFull;
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
            });

        }
    }

    @Override
    public void onBackPressed() {
        // While in full screen, back leaves full screen instead of closing the activity.
        if(isFull){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            runOnUiThread(()->{
                frameLayout.setVisibility(View.VISIBLE);
                isFull=!isFull;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            });
        }else {
            super.onBackPressed();
        }
    }
}
