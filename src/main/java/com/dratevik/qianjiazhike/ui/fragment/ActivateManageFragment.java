/*
 * Shows the user's activities for one type value, loaded page by page through
 * ActivateManagePresenter with pull-to-refresh and a bottom-scroll trigger. Each request carries
 * the ticket read from preferences, the type from the arguments and a page number. Results land in
 * onLoadSuccess, which fills the list shared with ActivateManageAdapter and notifies it. error
 * either offers a retry on the status layout for page 1 or rolls page back for later pages.
 * Together, page and hasLoadMore decide when another page may be asked for.
 */
package com.dratevik.qianjiazhike.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.ActivateManageAdapter;
import com.dratevik.qianjiazhike.base.BaseFragment;
import com.dratevik.qianjiazhike.bean.ActivateManageData;
import com.dratevik.qianjiazhike.presenter.ActivateManagePresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.LogUtil;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.RecyclerScrollListener;
import com.dratevik.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivateManageFragment extends BaseFragment implements GeneralProgressView<List<ActivateManageData>> {
    /**
     * Log tag used when initData prints the type it received.
     */
    private static final String TAG = ActivateManageFragment.class.getSimpleName();
    /**
     * Bundle key written by startFragment and read back in initData.
     */
    private static final String TYPE = "type";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mStatusLayout)
    StatusLayout mStatusLayout;

    private ActivateManagePresenter presenter;
    private String ticket;
    /**
     * Handed to the adapter as its data. Only onLoadSuccess changes it, and each change is
     * followed by a notify call.
     */
    private List<ActivateManageData> list;
    private ActivateManageAdapter adapter;
    /**
     * Page number of the last request. It is raised before a bottom-scroll request and lowered
     * again if that request fails.
     */
    private int page = 1;
    private int type;
    private boolean hasLoadMore = false;//是否开启加载更多数据

    public static ActivateManageFragment startFragment(int type) {
        ActivateManageFragment mFragment = new ActivateManageFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        mFragment.setArguments(args);
        return mFragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activate;
    }

    @Override
    protected void initViews() {
        mStatusLayout.showLoading();
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayout.VERTICAL));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Clearing the flag blocks bottom-scroll requests until the new first page has
                // arrived.
                hasLoadMore = false;
                presenter.onGetManageList(mActivity, ticket, String.valueOf(type), "1");
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerScrollListener() {
            @Override
            public void onScrollBottom() {
                // hasLoadMore is cleared before the request, so repeated bottom events send one
                // request. It is set again when a page of 10 or more items arrives, or when the
                // request fails, which also steps page back.
                if (hasLoadMore) {
                    hasLoadMore = false;
                    page++;
                    presenter.onGetManageList(mActivity, ticket, String.valueOf(type), String.valueOf(page));
                }
            }
        });
    }

    @Override
    protected void initData() {
        type = getArguments().getInt(TYPE);
        LogUtil.e(TAG, String.valueOf(type));
        list = new ArrayList<>();
        ticket = PrefUtil.getString(mActivity, "ticket", "");
        presenter = new ActivateManagePresenter(this);
        // The list must already exist before this request, because onLoadSuccess writes into it.
        presenter.onGetManageList(mActivity, ticket, String.valueOf(type), String.valueOf(page));
        adapter = new ActivateManageAdapter(mActivity, list, type);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onLoadSuccess(List<ActivateManageData> activateManageDatas) {
        // Page 1 replaces the list (first load, refresh or retry). Later pages are appended and
        // announced as a range, e.g. 10 items and then 4 more insert at position 10 with count 4.
        if (page == 1) {
            if (activateManageDatas.isEmpty()) {
                mStatusLayout.showEmpty("没有该类活动");
            } else {
                mStatusLayout.showContent();
                list.clear();
                list.addAll(activateManageDatas);
                adapter.notifyDataSetChanged();
            }

        } else {
            int position = list.size();
            list.addAll(activateManageDatas);
            adapter.notifyItemRangeInserted(position, activateManageDatas.size());
        }
        // Only a page of 10 or more items re-enables loading. After a page of 10 another request
        // may follow; after a page of 9, bottom scrolls send nothing.
        if (!activateManageDatas.isEmpty()) {
            if (activateManageDatas.size() >= 10) {
                hasLoadMore = true;
            }
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hindProgress() {
        // Stops the pull-to-refresh spinner; showProgress above does nothing.
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void error(String err) {
        if (page == 1) {
            mStatusLayout.showError(err, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mStatusLayout.showLoading();
                    // page is 1 on this path, so the retry asks for the first page again.
                    presenter.onGetManageList(mActivity, ticket, String.valueOf(type), String.valueOf(page));
                }
            });
        } else {
            // the next bottom scroll asks for the failed page again
            ToastUtil.showToast(mActivity, err);
            page--;
            hasLoadMore = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every OkGo request tagged with the hosting activity, then tells the presenter
        // that the view is gone.
        OkGo.getInstance().cancelTag(mActivity);
        presenter.onViewDestroy();
    }
}
