/*
 * Keeps the children inflated from XML as the content and can cover it with one of three status
 * boxes: loading, empty or error. Each box fills the layout, is centred and vertical, and is
 * created on first use and added after the content. Every show call goes through show, which makes
 * the content visible only for showContent and makes the requested box the only visible one among
 * those built. Boxes are reused, so later calls only change their text and retry listener.
 */
package com.dratevik.statuslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the content declared in XML and switches between it and a loading, an empty and an error
 * view (built in code when first needed).
 */
public class StatusLayout extends FrameLayout {

    private static final String DEFAULT_EMPTY = "暂无数据";

    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private LinearLayout emptyView;
    private TextView emptyText;
    private LinearLayout errorView;
    private TextView errorText;
    private Button retryButton;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Capturing the children here, before any status box exists, keeps the boxes out of the
        // content list. Views added in code later are never counted as content.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
    }

    public void showLoading() {
        if (loadingView == null) {
            LinearLayout box = box();
            box.addView(new ProgressBar(getContext()));
            TextView text = text();
            text.setText("加载中...");
            box.addView(text);
            loadingView = box;
            addView(loadingView);
        }
        show(loadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        showEmpty(DEFAULT_EMPTY);
    }

    public void showEmpty(String msg) {
        if (emptyView == null) {
            emptyView = box();
            emptyText = text();
            emptyView.addView(emptyText);
            addView(emptyView);
        }
        emptyText.setText(msg);
        show(emptyView);
    }

    public void showError(String msg, OnClickListener retry) {
        if (errorView == null) {
            errorView = box();
            errorText = text();
            errorView.addView(errorText);
            retryButton = new Button(getContext());
            retryButton.setText("点击重试");
            errorView.addView(retryButton);
            addView(errorView);
        }
        errorText.setText(msg);
        // Replaced on every call, so the retry button runs the listener passed with the latest
        // error.
        retryButton.setOnClickListener(retry);
        show(errorView);
    }

    /**
     * A null status means the content. Boxes not yet built are skipped, so showEmpty before any
     * showLoading hides the content and touches only the empty box.
     */
    private void show(View status) {
        for (View v : contentViews) {
            v.setVisibility(status == null ? VISIBLE : GONE);
        }
        for (View v : new View[]{loadingView, emptyView, errorView}) {
            if (v != null) {
                v.setVisibility(v == status ? VISIBLE : GONE);
            }
        }
    }

    private LinearLayout box() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A clickable box consumes the touches that land on it.
        box.setClickable(true);
        return box;
    }

    private TextView text() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(0xff888888);
        // 12 dp converted to pixels for the screen's density, e.g. 24 px at density 2.0.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        text.setPadding(pad, pad, pad, pad);
        return text;
    }
}
