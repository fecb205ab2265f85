package com.dratevik.qianjiazhike.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView listener that calls onScrollBottom whenever the last item is visible after a
 * scroll or a layout pass (callers guard against repeated loads themselves).
 */
public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    public abstract void onScrollBottom();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int count = manager.getItemCount();
            if (count > 0 && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == count - 1) {
                onScrollBottom();
            }
        } else if (!recyclerView.canScrollVertically(1)) {
            onScrollBottom();
        }
    }
}
