/*
 * Shows a paged list of activities for one category, whose id arrives as an intent extra. initData
 * builds the adapter, titles the toolbar from the activate_type array and asks
 * ActivateListPresenter for page 1; the presenter answers through loadDataSuccess or error. The
 * page field is shared state: pull-to-refresh resets it to 1, it advances only after a successful
 * load, and it tells a first load apart from a load-more. Destroying the activity cancels OkGo
 * requests tagged with it and detaches the presenter.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.ActivateAdapter;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.ActivateListData;
import com.dratevik.qianjiazhike.presenter.ActivateListPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 活动列表-List
 */

public class ActivateActivity extends BaseActivity implements GeneralBaseView<List<ActivateListData>> {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mStatusLayout)
    StatusLayout mStatusLayout;

    /**
     * Intent extra key under which onStartActivate stores the category id and initData reads it
     * back.
     */
    private static final String TYPE = "cateId";
    private ActivateListPresenter presenter;
    private ActivateAdapter adapter;
    /**
     * Next page to request; while it is 1 a result replaces the list, and any higher value
     * appends.
     */
    private int page = 1;
    private int cateId;
    /**
     * Sort value sent with every request; nothing in this class changes it.
     */
    private String sort = "最新";

    /**
     * 启动该Activity的方法
     *
     * @param context 上下文
     * @param cateId  活动类型id
     */
    public static void onStartActivate(Context context, int cateId) {

        Intent intent = new Intent(context, ActivateActivity.class);
        intent.putExtra(TYPE, cateId);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_sharelist;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// 显示左上角的返回图标
        //第一次显示正在加载
        mStatusLayout.showLoading();
        //刷新事件
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next result replace the list instead of appending.
                // presenter is only assigned in initData.
                page = 1;
                //加载活动列表
                presenter.onLoadActivateList(mActivity, sort, String.valueOf(page), String.valueOf(cateId));
            }
        });
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void initData() {
        List<ActivateListData> dataList = new ArrayList<>();
        adapter = new ActivateAdapter(dataList);
        mRecyclerView.setAdapter(adapter);
        //加载更多视图与事件
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.onLoadActivateList(mActivity, sort, String.valueOf(page), String.valueOf(cateId));
            }
        }, mRecyclerView);

        // The title lookup below indexes with cateId - 1, so cateId 1 picks the array's first
        // entry. The list menu passes ids 1 to 9.
        cateId = getIntent().getIntExtra(TYPE, 0);
        String[] arr = getResources().getStringArray(R.array.activate_type);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(arr[ cateId - 1 ]);
        }
        //初始化Presenter
        presenter = new ActivateListPresenter(this);

        presenter.onLoadActivateList(mActivity, sort, String.valueOf(page), String.valueOf(cateId));
    }

    @Override
    public void loadDataSuccess(List<ActivateListData> list) {
        // Example: the first load uses page 1, replaces the data and moves page to 2; a load-more
        // then requests page 2, appends it and moves page to 3.
        if (page == 1) {//刷新
            mSwipeRefresh.setRefreshing(false);
            if (list.isEmpty()) {
                mStatusLayout.showEmpty("没有该类活动");
            } else {
                mStatusLayout.showContent();
                adapter.setNewData(list);
            }
        } else {//加载更多
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        page++;
    }

    @Override
    public void error(String err) {
        // Errors leave page unchanged, so a retry or a further load-more asks for the same page
        // again. A no_more message on the first page shows the empty view, while on later pages it
        // ends load-more instead of reporting a failure.
        if (page == 1) {//刷新
            mSwipeRefresh.setRefreshing(false);
            if (err.equals(mActivity.getString(R.string.no_more))) {//没有更多
                mStatusLayout.showEmpty();
            } else {//显示错误视图
                // The retry shows the loading view and requests the current page, which is still 1
                // here.
                mStatusLayout.showError(err, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mStatusLayout.showLoading();
                        presenter.onLoadActivateList(mActivity, sort, String.valueOf(page), String.valueOf(cateId));
                    }
                });
            }
        } else {//加载更多
            if (err.equals(mActivity.getString(R.string.no_more))) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreFail();
                ToastUtil.showToast(mActivity, err);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity, then calls onViewDestroy on the
        // presenter if initData created one.
        OkGo.getInstance().cancelTag(mActivity);
        if (presenter != null) {
            presenter.onViewDestroy();
        }
    }
}
