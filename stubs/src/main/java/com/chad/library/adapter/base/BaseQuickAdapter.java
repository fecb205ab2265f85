// Working replacement of BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library): a RecyclerView adapter that inflates
// one layout per row, binds rows through convert(), and shows a load-more footer once a listener is set. Load more is
// requested when the footer is bound (the list reached its end) while idle; loadMoreComplete/Fail/End set its state
// (a failed footer retries on click).
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Only one row layout, the data list and a load-more footer are handled, unlike the library
 * adapter, which also offers headers, footers, an empty view, item animations and click listeners.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOAD_MORE = 0x222;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private LoadMoreView loadMoreView = new SimpleLoadMoreView();
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private int loadMoreStatus = LoadMoreView.STATUS_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loadMoreStatus = LoadMoreView.STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreStatus = LoadMoreView.STATUS_DEFAULT;
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
    }

    public void loadMoreFail() {
        setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
    }

    public void loadMoreEnd() {
        setLoadMoreStatus(LoadMoreView.STATUS_END);
    }

    private void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
        if (hasLoadMoreFooter()) {
            notifyItemChanged(mData.size());
        }
    }

    private boolean hasLoadMoreFooter() {
        return loadMoreListener != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasLoadMoreFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? TYPE_ITEM : TYPE_LOAD_MORE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_LOAD_MORE) {
            view = loadMoreView.createView(parent);
        } else {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        }
        // The holder is always a plain BaseViewHolder cast to K, unlike the library, which builds
        // the K subclass by reflection; a subclass K given as the type argument fails here when
        // its holder is used.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == TYPE_LOAD_MORE) {
            bindLoadMore(holder);
        } else {
            convert(holder, mData.get(position));
        }
    }

    private void bindLoadMore(K holder) {
        if (loadMoreStatus == LoadMoreView.STATUS_DEFAULT) {
            loadMoreStatus = LoadMoreView.STATUS_LOADING;
            final RequestLoadMoreListener listener = loadMoreListener;
            Runnable request = () -> {
                if (listener != null) {
                    listener.onLoadMoreRequested();
                }
            };
            if (recyclerView != null) {
                recyclerView.post(request);
            } else {
                holder.itemView.post(request);
            }
        }
        loadMoreView.showStatus(holder.itemView, loadMoreStatus);
        holder.itemView.setOnClickListener(v -> {
            if (loadMoreStatus == LoadMoreView.STATUS_FAIL) {
                loadMoreStatus = LoadMoreView.STATUS_DEFAULT;
                notifyItemChanged(mData.size());
            }
        });
    }
}
