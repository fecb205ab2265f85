// Working replacement of BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library): the load-more footer of BaseQuickAdapter.
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    /** Makes the footer view. */
    public abstract View createView(ViewGroup parent);

    /** Shows the given status in a view made by createView. */
    public abstract void showStatus(View view, int status);
}
