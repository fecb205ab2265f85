// Working replacement of AgentWeb's AgentWebView (com.just.library): a plain WebView usable from layouts.
package com.just.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AgentWebView extends WebView {

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
