/*
 * Shows a paged feed of shared posts that SharePresenter fetches by a numeric offset that moves in
 * steps of 5. initData sets up the list, adapter and presenter and requests offset 0.
 * Pull-to-refresh resets the offset to 0, and reaching the bottom advances it. The presenter
 * reports back through onLoadSuccess, hindProgress and error, and each of these branches on
 * skipCount to decide between replacing the first page and appending or rolling back a later one.
 * hasLoadMore acts as a gate: it is cleared before each page request and set again by a full page
 * or a later-page error.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.ShareListAdapter;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.FriendWall;
import com.dratevik.qianjiazhike.presenter.SharePresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.RecyclerScrollListener;
import com.dratevik.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

public class ShareListActivity extends BaseActivity implements GeneralProgressView<FriendWall> {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mStatusLayout)
    StatusLayout mStatusLayout;

    private ShareListAdapter adapter;
    private SharePresenter persenter;
    /**
     * Same list instance the adapter renders, so every change to it is followed by a notify call
     * on the adapter.
     */
    private List<FriendWall.DataSetBean> mList;
    /**
     * Offset sent as a string; 0 marks a first-page request, and both result callbacks branch on
     * that.
     */
    private int skipCount = 0;
    private Handler mHandle = new Handler();
    /**
     * Read from preferences in initData, empty string when no ticket is stored.
     */
    private String ticket;
    /**
     * 是否加载更多
     */
    private boolean hasLoadMore = false;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_sharelist;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("分享圈");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mStatusLayout.showLoading();

        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        //下拉刷新
        mSwipeRefresh.setOnRefreshListener(() -> {
            // Resetting before the request makes onLoadSuccess treat the reply as a replacement;
            // hasLoadMore is left as it is.
            skipCount = 0;
            persenter.onLoadShareData(mActivity, ticket, String.valueOf(skipCount), "false", null, "true");
        });

        mRecyclerView.addOnScrollListener(new RecyclerScrollListener() {
            @Override
            public void onScrollBottom() {
                if (hasLoadMore) {
                    // Closing the gate before the request keeps repeated bottom events during the
                    // load from asking for the same page, e.g. offsets go 0, 5, 10 one request at
                    // a time.
                    hasLoadMore = false;
                    skipCount = skipCount + 5;
                    persenter.onLoadShareData(mActivity, ticket, String.valueOf(skipCount), "false", null, "true");
                }
            }
        });
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        ticket = PrefUtil.getString(mActivity, "ticket", "");
        adapter = new ShareListAdapter(mActivity, mList);
        mRecyclerView.setAdapter(adapter);
        persenter = new SharePresenter(this);
        // The refresh and scroll listeners call persenter, which is only assigned here.
        persenter.onLoadShareData(mActivity, ticket, String.valueOf(skipCount), "false", null, "true");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_tag:
                showLoadingDialog("数据加载中...");
                // The dialog is dismissed after 600 ms; the menu item triggers no other work.
                mHandle.postDelayed(() -> {
                    dismissDialog();
                }, 600);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending OkGo requests tagged with this activity, the same object handed to the
        // presenter on every load.
        OkGo.getInstance().cancelTag(mActivity);//取消请求
    }

    @Override
    public void onLoadSuccess(FriendWall bean) {
        // An empty first page shows the empty state and leaves whatever mList already held
        // untouched.
        if (skipCount == 0) {//刷新
            if (bean.getDataSet().isEmpty()) {
                mStatusLayout.showEmpty("您的分享圈还没有任何分享,快去发布一条吧");
            } else {
                mStatusLayout.showContent();
                mList.clear();
                mList.addAll(bean.getDataSet());
                adapter.notifyDataSetChanged();
            }
        } else {
            // The old size is the insertion start, e.g. 5 items plus 5 new gives
            // notifyItemRangeInserted(5, 5).
            int size = mList.size();
            mList.addAll(bean.getDataSet());
            adapter.notifyItemRangeInserted(size, bean.getDataSet().size());
        }
        // Only a count of at least 5 reopens paging; a shorter reply leaves hasLoadMore false, so
        // bottom scrolls stop loading.
        if (bean.getCount() >= 5) {
            hasLoadMore = true;
        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hindProgress() {
        // Stops the pull-to-refresh spinner; showProgress does nothing.
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void error(String err) {
        // Only a first-page failure swaps in the error view, whose retry reloads offset 0. Later
        // pages only show a toast, so items already loaded stay visible, and the next bottom
        // scroll asks for that page again.
        if (skipCount == 0) {
            mStatusLayout.showError(err, v -> {
                mStatusLayout.showLoading();
                persenter.onLoadShareData(mActivity, ticket, String.valueOf(skipCount), "false", null, "true");
            });
        } else {
            ToastUtil.showToast(mActivity, err);
            // e.g. a failed request at offset 10 puts skipCount back to 5, so the next bottom
            // scroll adds 5 and requests 10 again.
            skipCount = skipCount - 5;
            hasLoadMore = true;
        }
    }

    /**
     * Launches the list with no extras; the ticket comes from preferences instead.
     */
    public static void onStartShareList(Context context) {
        Intent intent = new Intent(context, ShareListActivity.class);
        context.startActivity(intent);
    }
}
