/*
 * Shows the friend-wall feed of shared posts, with pull-to-refresh and five-item paging, and a
 * marquee banner of friend activity messages above it. Two presenters call back into this
 * activity. SharePresenter drives onLoadSuccess, error and hindProgress, and
 * FriendDynamicPresenter drives loadDataSuccess. Feed requests always pass "true" and "0" where
 * the detail screen passes its friend flag and friend ID. skipCount and hasLoadMore are shared by
 * the listeners and the callbacks, and decide whether a response replaces or extends mList.
 * onDestroy cancels OkGo requests tagged with the activity and detaches both presenters.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.ShareListAdapter;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.FriendDynamic;
import com.dratevik.qianjiazhike.bean.FriendWall;
import com.dratevik.qianjiazhike.presenter.FriendDynamicPresenter;
import com.dratevik.qianjiazhike.presenter.SharePresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.RecyclerScrollListener;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示 好友墙 的动态
 *
 */

public class FriendWallActivity extends BaseActivity implements GeneralProgressView<FriendWall>, GeneralBaseView<FriendDynamic> {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.linearJoin)
    RelativeLayout linearJoin;
    /**
     * The offset of the last page asked for, moved in steps of 5.
     */
    private int skipCount = 0;
    /**
     * One-shot gate: set by a full page, cleared by onScrollBottom before it asks for the next
     * page, so only one request at a time goes out from scrolling.
     */
    private boolean hasLoadMore = false;
    private List<FriendWall.DataSetBean> mList;
    private ShareListAdapter adapter;
    private SharePresenter persenter;
    private FriendDynamicPresenter dynamicPresenter;
    private String ticket;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_frendwall;
    }

    @Override
    protected void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("好友墙");

        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mSwipeRefresh.setOnRefreshListener(() -> {
            skipCount = 0;
            // Resetting skipCount first makes onLoadSuccess replace the list instead of appending
            // to it.
            persenter.onLoadShareData(mActivity, ticket, String.valueOf(skipCount), "true", "0", "true");
        });

        mRecyclerView.addOnScrollListener(new RecyclerScrollListener() {
            @Override
            public void onScrollBottom() {
                if (hasLoadMore) {
                    hasLoadMore = false;
                    skipCount = skipCount + 5;
                    persenter.onLoadShareData(mActivity, ticket, String.valueOf(skipCount), "true", "0", "true");
                }
            }
        });
    }

    @Override
    protected void initData() {
        ticket = PrefUtil.getString(mActivity, "ticket", "");

        mList = new ArrayList<>();
        adapter = new ShareListAdapter(mActivity, mList);
        mRecyclerView.setAdapter(adapter);

        persenter = new SharePresenter(this);
        persenter.onLoadShareData(mActivity, ticket, String.valueOf(skipCount), "true", "0", "true");
        dynamicPresenter = new FriendDynamicPresenter(this);
        // The banner is requested only here. Pull-to-refresh reloads the feed, not the banner.
        dynamicPresenter.onGetFriendDynamic(mActivity, ticket, true);
    }

    public static void onStartFriendWall(Context context){
        Intent intent = new Intent(context, FriendWallActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.imHintMsg)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imHintMsg:
                // Hides the banner row. In this class only loadDataSuccess shows it again.
                linearJoin.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onLoadSuccess(FriendWall friendWall) {
        if (skipCount == 0) {
            // An empty first page just leaves the list empty; there is no separate empty view.
            mList.clear();
            mList.addAll(friendWall.getDataSet());
            adapter.notifyDataSetChanged();
        } else {
            int size = mList.size();
            mList.addAll(friendWall.getDataSet());

            // With a header view present, the inserted range is moved by one to count the header.
            // Example: 5 items plus a header, and a page of 5, gives notifyItemRangeInserted(6,
            // 5).
            if (adapter.getHeadView() != null)
                adapter.notifyItemRangeInserted(size+1, friendWall.getDataSet().size());
            else
                adapter.notifyItemRangeInserted(size, friendWall.getDataSet().size());
        }

        // A count of 5 or more re-arms paging. A smaller count leaves it off.
        if (friendWall.getCount() >= 5) {
            hasLoadMore = true;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hindProgress() {
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void error(String err) {
        ToastUtil.showToast(mActivity, err);
        // a failed later page is asked for again on the next bottom scroll
        if (skipCount > 0 && !hasLoadMore) {
            skipCount = skipCount - 5;
            hasLoadMore = true;
        }
    }

    @Override
    public void loadDataSuccess(FriendDynamic friendDynamic) {
        if (friendDynamic.getCount() > 0){
            // The messages are built in dataSet order, so a marquee position is also an index into
            // getDataSet().
            ArrayList<String> arrayList = new ArrayList<>();
            for (FriendDynamic.DataSetBean dataSetBean : friendDynamic.getDataSet()) {
                arrayList.add(dataSetBean.getMsg());
            }

            marqueeView.startWithList(arrayList);
            linearJoin.setVisibility(View.VISIBLE);
            marqueeView.setOnItemClickListener((position, textView) -> {
                // Opens the activity for the clicked message, passing its activity ID as a string
                // and null as the last argument.
                ActivateInfoActivity.startDefaultInfoActivity(mActivity, String.valueOf(friendDynamic.getDataSet().get(position).getActivityId()), null);
            });
        }else
            linearJoin.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests still in flight are cancelled by the activity tag, and both presenters are
        // detached, so late results do not reach the destroyed views.
        OkGo.getInstance().cancelTag(mActivity);
        persenter.onViewDestroy();
        dynamicPresenter.onViewDestroy();
    }
}
