/*
 * Shows a paged list of activities for one sort value, loaded through ActivateListPresenter, with
 * pull-to-refresh and the adapter's load-more footer. The presenter reports back through
 * loadDataSuccess and error, and the field page carries the state between them. It holds the page
 * number to request next and rises only after a success. Page 1 results drive the refresh spinner
 * and the status layout (loading, empty, error or content), while later pages are appended or
 * close the footer.
 */
package com.dratevik.qianjiazhike.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.ActivateAdapter;
import com.dratevik.qianjiazhike.base.BaseFragment;
import com.dratevik.qianjiazhike.bean.ActivateListData;
import com.dratevik.qianjiazhike.presenter.ActivateListPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivateFragment extends BaseFragment implements GeneralBaseView<List<ActivateListData>> {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mStatusLayout)
    StatusLayout mStatusLayout;

    private ActivateListPresenter presenter;
    /**
     * Next page to request. A refresh resets it to 1 and loadDataSuccess increments it, so a
     * failed request keeps the same number for its retry.
     */
    private int page = 1;
    private String sort;
    private ActivateAdapter adapter;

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
                // Resetting page makes loadDataSuccess replace the list instead of appending to
                // it.
                page = 1;
                presenter.onLoadActivateList(mActivity, sort, String.valueOf(page), "0");
            }
        });

    }

    @Override
    protected void initData() {
        // The sort value comes from the Bundle filled by startFragment and is sent unchanged with
        // every request.
        sort = getArguments().getString("sort");
        List<ActivateListData> dataList = new ArrayList<>();
        adapter = new ActivateAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page already points past the last loaded page, e.g. 2 after the first success,
                // so this asks for the following one.
                presenter.onLoadActivateList(mActivity, sort, String.valueOf(page), "0");
            }
        }, mRecyclerView);
        presenter = new ActivateListPresenter(this);
        presenter.onLoadActivateList(mActivity, sort, String.valueOf(page), "0");
    }

    public static BaseFragment startFragment(String sort) {
        ActivateFragment mFragment = new ActivateFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("sort", sort);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    @Override
    public void loadDataSuccess(List<ActivateListData> list) {
        // A page-1 result replaces the whole list, whether it came from the first load, a refresh
        // or an error retry.
        if (page == 1) {
            mSwipeRefresh.setRefreshing(false);
            if (list.isEmpty()) {
                mStatusLayout.showEmpty("没有该类活动");
            } else {
                mStatusLayout.showContent();
                adapter.setNewData(list);
            }
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        // Incremented on every success, including an empty later page.
        page++;
    }

    @Override
    public void error(String err) {
        if (page == 1) {
            mSwipeRefresh.setRefreshing(false);
            mStatusLayout.showError(err, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mStatusLayout.showLoading();
                    presenter.onLoadActivateList(mActivity, sort, String.valueOf(page), "0");
                }
            });
        } else {
            // A later page whose error text equals the no_more string ends the footer instead of
            // marking a failure, so the adapter stops asking for more.
            if (err.equals(mActivity.getString(R.string.no_more))) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreFail();
                ToastUtil.showToast(mActivity, err);
            }
        }
    }
}
