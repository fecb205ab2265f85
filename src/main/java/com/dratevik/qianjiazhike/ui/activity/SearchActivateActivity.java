/*
 * Shows paged search results for activities: a keyword arrives in the launching Intent, initData
 * fetches the first page through SearchActivatePresenter, and the presenter reports back through
 * loadDataSuccess or error. skipCount is the shared paging offset; it starts at 0, grows by 10
 * after every successful load, and is reset to 0 when the user submits a different query from the
 * toolbar search view. The adapter's load-more listener and the error retry both reuse the current
 * searchKey and skipCount, so each callback chooses its branch by whether the offset is still 0.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.SearchActivateAdapter;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.SearchActivateDataBean;
import com.dratevik.qianjiazhike.presenter.SearchActivatePresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivateActivity extends BaseActivity implements GeneralBaseView<SearchActivateDataBean> {

    /**
     * Intent extra key shared by onSearchActivate, which writes it, and initData, which reads it
     * back into searchKey.
     */
    private static final String SEARCH_KEY = "SearchKay";
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.searchView)
    MaterialSearchView searchView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mStatusLayout)
    StatusLayout mStatusLayout;
    private SearchActivateAdapter adapter;
    private SearchActivatePresenter presenter;
    /**
     * Offset sent to the server as a string; while it is 0 the callbacks treat a result as a fresh
     * list rather than an appended page.
     */
    private int skipCount = 0;
    private String searchKey;

    public static void onSearchActivate(Context context, String key) {
        Intent intent = new Intent(context, SearchActivateActivity.class);
        intent.putExtra(SEARCH_KEY, key);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {

        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("搜索活动");

        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        // Pull-to-refresh stays disabled; paging only happens through the adapter's load-more
        // footer.
        mSwipeRefresh.setEnabled(false);

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Resubmitting the current keyword does nothing, so an unchanged query neither
                // clears the list nor restarts paging.
                if (!query.equals(searchKey)) {
                    mStatusLayout.showLoading();
                    // Reset before the request so loadDataSuccess sees offset 0 and replaces the
                    // list with setNewData instead of appending.
                    skipCount = 0;
                    searchKey = query;
                    presenter.onSeachActivate(mActivity, query, String.valueOf(skipCount));
                    searchView.setHint(query);
                }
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

        searchKey = getIntent().getStringExtra(SEARCH_KEY);

        List<SearchActivateDataBean.DataSetBean> list = new ArrayList<>();
        adapter = new SearchActivateAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the offset left by the last success; for example, after the first page
                // skipCount is 10, so this requests "10".
                presenter.onSeachActivate(mActivity, searchKey, String.valueOf(skipCount));
            }
        }, mRecyclerView);

        // Created after the adapter is attached, because the first response is delivered into that
        // adapter.
        presenter = new SearchActivatePresenter(this);
        presenter.onSeachActivate(mActivity, searchKey, String.valueOf(skipCount));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void loadDataSuccess(SearchActivateDataBean bean) {

        if (skipCount == 0) {//第一页:没有数据表示没有搜索到活动
            // Emptiness is judged by getCount, not by the size of getDataSet.
            if (bean.getCount() <= 0) {
                mStatusLayout.showEmpty("抱歉没有找到相关的活动");
            } else {
                mStatusLayout.showContent();
                adapter.setNewData(bean.getDataSet());
            }

        } else {
            if (bean.getCount() > 0) {
                adapter.addData(bean.getDataSet());
                adapter.loadMoreComplete();
            } else {
                // A later page with no count ends paging, so the footer shows its end state and
                // stops requesting more.
                adapter.loadMoreEnd();
            }
        }

        // Runs on every success, including an empty first page, and assumes pages of 10: three
        // loads move the offset 0 → 10 → 20 → 30.
        skipCount += 10;
    }

    @Override
    public void error(String err) {

        // A failed first page replaces the screen with an error view whose click retries at the
        // same offset; a failed later page keeps the list and lets the footer retry.
        if (skipCount == 0) {
            mStatusLayout.showError(err, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mStatusLayout.showLoading();
                    presenter.onSeachActivate(mActivity, searchKey, String.valueOf(skipCount));
                }
            });
        } else {
            adapter.loadMoreFail();
            ToastUtil.showToast(mActivity, err);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open search view, and only leaves the screen once it is closed.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }
}
