/*
 * Shows one friend's shared posts in a list, five at a time, with pull-to-refresh and loading more
 * at the bottom of the list. initData reads the stored ticket and the friend ID from the intent,
 * builds the list and adapter, and starts the first request through SharePresenter. The presenter
 * reports back through onLoadSuccess, error and hindProgress. skipCount and isBottom are shared by
 * the refresh listener, the scroll listener and those callbacks, and they decide whether a
 * response replaces the list or adds to it. The listeners set in initView call persenter, so they
 * rely on initData having created it before they fire.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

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

/**
 * 打开好友详情
 *
 */

public class FriendDetailActivity extends BaseActivity  implements GeneralProgressView<FriendWall> {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mStatusLayout)
    StatusLayout mStatusLayout;
    /**
     * Intent extra keys: onToFriendDetail writes them, and initView and initData read them back.
     */
    private static final String USER_NAME = "username";
    private static final String FRIEND_ID = "friendID";

    // 用来记录是不在滑动底部
    private int skipCount = 0;
    /**
     * One-shot gate: onLoadSuccess sets it when a full page arrives, and onScrollBottom clears it
     * before it sends a request. Repeated bottom scrolls while a page is loading therefore send
     * only one request.
     */
    private boolean isBottom = false;
    private List<FriendWall.DataSetBean> mList;
    private ShareListAdapter adapter;
    private SharePresenter persenter;

    /**
     * Set true when no ticket is stored, and sent to the presenter as the string "true" or
     * "false".
     */
    private boolean isFriendWall;   // 是不以好友的身份查看
    private String ticket;
    private String friendID;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_sharelist;
    }

    @Override
    protected void initView() {
        String userName = getIntent().getStringExtra(USER_NAME);
        setSupportActionBar(mToolbar);
        // The title is the userName extra, or null if the activity was started without it.
        getSupportActionBar().setTitle(userName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The loading view stays until the first onLoadSuccess or error replaces it.
        mStatusLayout.showLoading();

        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        mSwipeRefresh.setOnRefreshListener(() -> {
            // Resetting to 0 first makes onLoadSuccess take the replace branch instead of the
            // append branch.
            skipCount = 0;
            persenter.onLoadShareData(mActivity, ticket, "0", String.valueOf(isFriendWall), friendID, "true");
        });

        mRecyclerView.addOnScrollListener(new RecyclerScrollListener() {
            @Override
            public void onScrollBottom() {
                if (isBottom) {
                    isBottom = false;
                    // Example: the first load uses 0, the first bottom scroll uses 5 and the next
                    // one uses 10.
                    skipCount = skipCount + 5;
                    persenter.onLoadShareData(mActivity, ticket, String.valueOf(skipCount), String.valueOf(isFriendWall), friendID, "true");
                }
            }
        });
    }

    @Override
    protected void initData() {
        ticket = PrefUtil.getString(mActivity, "ticket", "");
        // getString falls back to "" when nothing is stored, so isFriendWall is true in that case.
        isFriendWall = TextUtils.isEmpty(ticket);

        friendID = getIntent().getStringExtra(FRIEND_ID);
        mList = new ArrayList<>();
        // The adapter is given mList itself. onLoadSuccess changes this list in place and then
        // notifies the adapter, rather than passing it a new list.
        adapter = new ShareListAdapter(mActivity, mList);
        mRecyclerView.setAdapter(adapter);

        persenter = new SharePresenter(this);
        persenter.onLoadShareData(mActivity, ticket, String.valueOf(skipCount), String.valueOf(isFriendWall), friendID, "true");
    }

    /**
     * 跳转到这个界面
     * @param context context
     * @param friendID 好友ID
     * @param userName 好友昵称
     */
    public static void onToFriendDetail(Context context, String friendID, String userName){
        Intent intent = new Intent(context, FriendDetailActivity.class);
        intent.putExtra(FRIEND_ID, friendID)
                .putExtra(USER_NAME, userName);
        context.startActivity(intent);
    }

    @Override
    public void onLoadSuccess(FriendWall friendWall) {
        // skipCount 0 means the response is for the first load, a refresh or a retry. An empty
        // page shows the empty view and leaves mList as it is. A non-empty page clears mList,
        // refills it and redraws everything.
        if (skipCount == 0) {
            if (friendWall.getDataSet().isEmpty())
                mStatusLayout.showEmpty("这个人很懒,还没发布过任何动态");
            else{
                mList.clear();
                mStatusLayout.showContent();
                mList.addAll(friendWall.getDataSet());
                adapter.notifyDataSetChanged();
            }
        } else {
            // The size read before addAll is where the new range starts. Example: with 5 items, a
            // page of 5 gives notifyItemRangeInserted(5, 5), which covers positions 5 to 9.
            int size = mList.size();
            mList.addAll(friendWall.getDataSet());
            adapter.notifyItemRangeInserted(size, friendWall.getDataSet().size());
        }
        // Only a count of exactly 5 re-arms the gate. A shorter page counts as the end, and later
        // bottom scrolls send nothing.
        if (friendWall.getCount() == 5) {
            isBottom = true;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hindProgress() {
        // Stops the pull-to-refresh spinner. showProgress above does nothing.
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void error(String err) {
        // If the first page fails, the screen is replaced with a retry view. If a later page
        // fails, it only shows a toast, so the items already loaded stay visible, and the next
        // bottom scroll asks for that page again.
        if (skipCount == 0)
            mStatusLayout.showError(err, v -> {
                mStatusLayout.showLoading();
                // skipCount is already 0 in this branch, so the retry asks for the first page
                // again.
                persenter.onLoadShareData(mActivity, ticket, "0", String.valueOf(isFriendWall), friendID, "true");
            });
        else {
            ToastUtil.showToast(mActivity, err);
            // Example: a failed page at offset 10 moves skipCount back to 5, and the re-armed gate
            // lets the next scroll add 5 again.
            skipCount = skipCount - 5;
            isBottom = true;
        }
    }
}
