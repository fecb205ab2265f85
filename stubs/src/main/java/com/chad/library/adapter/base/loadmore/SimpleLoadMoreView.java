// Working replacement of BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library): a plain one-line load-more footer,
// built in code.
package com.chad.library.adapter.base.loadmore;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SimpleLoadMoreView extends LoadMoreView {

    /**
     * Builds a bare 40 dp TextView in code, unlike the library, whose footer is inflated from a
     * layout with a progress indicator and separate loading, fail and end views.
     */
    @Override
    public View createView(ViewGroup parent) {
        TextView tv = new TextView(parent.getContext());
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, parent.getResources().getDisplayMetrics());
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    public void showStatus(View view, int status) {
        TextView tv = (TextView) view;
        switch (status) {
            case STATUS_LOADING:
                tv.setText("正在加载...");
                break;
            case STATUS_FAIL:
                tv.setText("加载失败，请点我重试");
                break;
            case STATUS_END:
                tv.setText("没有更多数据");
                break;
            default:
                tv.setText("");
                break;
        }
    }
}
