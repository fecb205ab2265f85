package com.dratevik.qianjiazhike.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dratevik.qianjiazhike.ui.activity.ShowImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * WebView whose page images open full screen (ShowImageActivity) when tapped. After a page has
 * loaded, parseHTML collects the image addresses in page order and setImageClickListener makes
 * each image open its own.
 */
public class ShowImageWebView extends WebView {

    private static final String JS_NAME = "imagelistener";

    private final List<String> imageUrls = new ArrayList<>();

    public ShowImageWebView(Context context) {
        super(context);
        init();
    }

    public ShowImageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowImageWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"AddJavascriptInterface", "JavascriptInterface"})
    private void init() {
        addJavascriptInterface(new ImageJsInterface(), JS_NAME);
    }

    /**
     * Collects the addresses of the images of the page shown in view.
     */
    public void parseHTML(WebView view) {
        imageUrls.clear();
        view.loadUrl("javascript:(function(){"
                + "var objs=document.getElementsByTagName('img');"
                + "for(var i=0;i<objs.length;i++){window." + JS_NAME + ".readImageUrl(objs[i].src);}"
                + "})()");
    }

    /**
     * Makes every image of the page open its collected address in ShowImageActivity when tapped.
     */
    public void setImageClickListener() {
        loadUrl("javascript:(function(){"
                + "var objs=document.getElementsByTagName('img');"
                + "for(var i=0;i<objs.length;i++){"
                + "objs[i].setAttribute('data-index',i);"
                + "objs[i].onclick=function(){window." + JS_NAME + ".openImage(parseInt(this.getAttribute('data-index')));};"
                + "}"
                + "})()");
    }

    /** Called from the page's JavaScript (on a background thread). */
    public class ImageJsInterface {

        @JavascriptInterface
        public void readImageUrl(String url) {
            post(() -> imageUrls.add(url));
        }

        @JavascriptInterface
        public void openImage(int index) {
            post(() -> {
                if (index >= 0 && index < imageUrls.size()) {
                    ShowImageActivity.startShowImage(getContext(), imageUrls.get(index), null);
                }
            });
        }
    }
}
