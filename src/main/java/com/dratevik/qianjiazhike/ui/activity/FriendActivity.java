/*
 * Friend list screen that shows a loading state, fetches friends with the stored ticket through
 * FriendPresenter and fills a RecyclerView led by a header row linking to the friend wall. An
 * alphabet indexer scrolls to the first friend whose pinyin initial matches the touched letter. An
 * empty result shows an empty state, and an error shows an error state whose retry repeats the
 * same request. initData attaches headView, so it relies on initView having created it first.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import butterknife.BindView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.FriendListAdapter;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.FriendBeanSort;
import com.dratevik.qianjiazhike.presenter.FriendPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.FancyIndexer;
import com.dratevik.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的好友界面
 */
public class FriendActivity extends BaseActivity implements GeneralBaseView<List<FriendBeanSort>> {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.bar)
    FancyIndexer bar;
    private FriendListAdapter adapter;
    /**
     * The same list instance is shared with the adapter; loadDataSuccess appends to it and then
     * notifies.
     */
    private List<FriendBeanSort> friendList;
    @BindView(R.id.mStatusLayout)
    StatusLayout mStatusLayout;
    private String ticket;
    private FriendPresenter presenter;
    /**
     * Occupies adapter position 0, which is why the indexer scrolls to list index plus one.
     */
    private View headView;

    public static void onStartFriendList(Context context) {
        Intent intent = new Intent(context, FriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_frend;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolBar);//设置支持toolBar
        getSupportActionBar().setTitle("我的好友");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//返回键

        //加载好友状态页
        mStatusLayout.showLoading();
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        headView = LayoutInflater.from(mActivity).inflate(R.layout.head_friend_view, mRecyclerView, false);
        //好友圈
        headView.findViewById(R.id.tvFriendWall).setOnClickListener(v -> FriendWallActivity.onStartFriendWall(mActivity));
        bar.setOnTouchLetterChangedListener(name -> {
            // Linear scan where the first match wins; for pinyin "Bai", "Chen" and touched letter
            // "C", i is 1 and the scroll goes to position 2, past the header.
            for (int i = 0; i < friendList.size(); i++) {
                FriendBeanSort friendBeanSort = friendList.get(i);
                // Friends with empty pinyin are grouped under "#"; the comparison is
                // case-sensitive on the first character, and no match means no scroll.
                String s = TextUtils.isEmpty(friendBeanSort.getPinyin()) ? "#" : String.valueOf(friendBeanSort.getPinyin().charAt(0));
                if (TextUtils.equals(s, name)) {
                    mRecyclerView.scrollToPosition(i + 1);
                    break;
                }
            }
        });
        //设置搜索提示
        searchView.setHint("搜索好友");
        //搜索触发事件
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only echoes the query in a toast; no filtering is done.
                if (!TextUtils.isEmpty(query))
                    ToastUtil.showToast(mActivity, query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Defaults to an empty string when no ticket has been saved.
        ticket = PrefUtil.getString(mActivity, "ticket", "");
        friendList = new ArrayList<>();
        adapter = new FriendListAdapter(mActivity, friendList);
        // The header is set before the adapter is attached to the RecyclerView.
        adapter.setHeadView(headView);
        mRecyclerView.setAdapter(adapter);
        presenter = new FriendPresenter(this);
        presenter.onFindFriendData(mActivity, ticket);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public void onBackPressed() {
        if (searchView.isSearchOpen()) {
            //Close the search on the back button press.
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDestroy();
    }

    @Override
    public void loadDataSuccess(List<FriendBeanSort> friendBeanSort) {
        // An empty result leaves the list untouched and shows the empty message.
        if (friendBeanSort.isEmpty()) {
            mStatusLayout.showEmpty("您还没有好友,快去添加吧");
        } else {
            mStatusLayout.showContent();
            // Appends rather than replaces the list contents.
            friendList.addAll(friendBeanSort);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void error(String err) {
        // Retry returns to loading and repeats the request with the same ticket.
        mStatusLayout.showError(err, v -> {
            mStatusLayout.showLoading();
            //重试
            presenter.onFindFriendData(mActivity, ticket);
        });
    }
}
