/*
 * Turns AbsListView scroll events into simpler hooks. Touch scrolling and flinging both call
 * onScrollIn, and the idle state calls onScrollIdle. Subclasses must implement onScrollBottom,
 * which runs whenever the last item is visible.
 */
package com.dratevik.qianjiazhike.widget;

import android.widget.AbsListView;

/**
 * 自定义ListView的监听
 */
public abstract class ListViewScrollListener implements AbsListView.OnScrollListener {

    public abstract void onScrollBottom();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                onScrollIdle();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                onScrollIn();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                onScrollIn();
                break;
            default:
                break;
        }
    }

    public void onScrollIn() {
    }

    public void onScrollIdle() {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // lastItem is one past the last visible position. For example, first 10 with 5 visible out
        // of 15 items gives 15, which counts as the bottom. onScroll fires repeatedly, so
        // onScrollBottom can run many times while the end stays in view, and also for an empty
        // list (0 + 0 == 0).
        int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem == totalItemCount) {
            onScrollBottom();
        }
    }
}
