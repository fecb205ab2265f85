/*
 * Wraps a RecyclerView adapter so an optional header view sits at position 0 and an optional
 * footer view sits at the last position, around the rows backed by list. getItemCount and
 * getItemViewType work out this layout from whether headView and footerView are non-null.
 * onCreateViewHolder wraps those two views directly, and only default rows reach the subclass
 * hooks getDefaultView and onViewSetting, with the position shifted back to a list index.
 */
package com.dratevik.qianjiazhike.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 封装 Adapter 已完成头部与尾部的 View 的增删
 */

public abstract class BaseRecyclerAdapter<E> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<E> list;

    private final static int DEFAULT_TYPT = 1;
    private final static int HEAD_TYPE = 2;
    private final static int FOOTER_TYPE = 3;

    public BaseRecyclerAdapter(Context context, List<E> list) {
        this.context = context;
        this.list = list;
    }

    private View headView;
    public void setHeadView(View headView) {
        // A header is set only once; later calls are ignored while one is set, and there is no
        // method to remove it.
        if (this.headView == null) {
            this.headView = headView;
            notifyItemInserted(0);
        }
    }
    public View getHeadView() {
        return headView;
    }


    private View footerView;
    public void setFooterView(View footerView) {
        // The footer is added only when the adapter already shows at least one row or the header.
        // After assignment getItemCount has grown by one, so getItemCount()-1 is the new footer
        // slot; for example, 3 items and no header put the footer at 3.
        if (this.footerView == null && getItemCount() != 0) {
            this.footerView = footerView;
            notifyItemInserted(getItemCount()-1);
        }
    }
    public void removeFooterView() {
        if (this.footerView != null && getItemCount() != 0) {
            this.footerView = null;
            // Clearing the field first shrinks getItemCount by one, so the count passed here
            // equals the footer's former position.
            notifyItemRemoved(getItemCount());
        }
    }
    public View getFooterView() {
        return footerView;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whenever one is set, and the last position is the footer; with
        // neither set, every row is a default row.
        if (headView != null && position == 0) {
            return HEAD_TYPE;
        } else if (footerView != null && position == getItemCount() - 1){
            return FOOTER_TYPE;
        } else {
            return DEFAULT_TYPT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_TYPE && headView != null) {
            return new HeadFooterView(headView);
        } else if (viewType == FOOTER_TYPE && footerView != null) {
            return new HeadFooterView(footerView);
        } else {
            return getDefaultView(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == DEFAULT_TYPT) {
            // With a header, adapter position 3 maps to list index 2; without one the position is
            // used unchanged.
            int realPos = headView == null ? position : position - 1;
            onViewSetting(holder, realPos);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 items with both header and footer give 7 rows, with the footer at 6.
        if (headView == null && footerView == null) {
            return list.size();
        } else if (headView != null && footerView != null) {
            return list.size() + 2;
        } else {
            return list.size() + 1;
        }
    }

    protected abstract RecyclerView.ViewHolder getDefaultView(ViewGroup parent);

    protected abstract void onViewSetting(RecyclerView.ViewHolder holder, int position);

    /**
     * Only wraps the supplied header or footer view; onBindViewHolder never passes it to
     * onViewSetting.
     */
    private class HeadFooterView extends RecyclerView.ViewHolder {
        HeadFooterView(View itemView) {
            super(itemView);
        }
    }
}
