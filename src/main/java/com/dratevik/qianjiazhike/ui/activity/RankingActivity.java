/*
 * Shows a paged ranking list with pull-to-refresh and load-on-scroll, plus a header row. initView
 * sets up the listeners and inflates the header, which initData then hands to the adapter;
 * initData also asks RankingPresenter for page 1. The fields page and hasLoadMore are shared by
 * the refresh listener, the scroll listener and the onLoadSuccess and error callbacks. Together
 * they keep at most one paging request going and roll back a page that failed to load.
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

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.RankingAdapter;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.Ranking;
import com.dratevik.qianjiazhike.presenter.RankingPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.RecyclerScrollListener;
import com.dratevik.statuslayout.StatusLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 排名界面
 */
public class RankingActivity extends BaseActivity implements GeneralProgressView<Ranking>
{

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mStatusLayout)
    StatusLayout mStatusLayout;

    private RankingAdapter adapter;
    /**
     * One-based number of the page last requested; the callbacks read it to tell a first load from
     * an appended one.
     */
    private int page = 1;
    private List<Ranking.DataSetBean> list;
    private RankingPresenter presenter;
    private String ticket;
    /**
     * Acts as a gate: it is cleared before every request and set again only by a full-sized
     * response or a failed later page.
     */
    private boolean hasLoadMore = false;
    private View headView;

    public static void startRanking(Context context)
    {
        Intent intent = new Intent(context, RankingActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int initLayoutId()
    {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initView()
    {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("排名");
        mStatusLayout.showLoading();
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // A pull-to-refresh always restarts from page 1. The old rows are replaced only
                // when that page returns data. Paging waits for that page's size.
                page = 1;
                hasLoadMore = false;
                presenter.onLoadRankingData(mActivity, ticket, String.valueOf(page));
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener()
        {
            @Override
            public void onScrollBottom()
            {
                // Clearing the flag before asking means repeated bottom events during a load send
                // no second request.
                if (hasLoadMore)
                {
                    hasLoadMore = false;
                    page++;
                    presenter.onLoadRankingData(mActivity, ticket, String.valueOf(page));
                }
            }
        });
        // Inflated with the RecyclerView as parent but not attached, so it gets suitable layout
        // params; the adapter receives it in initData.
        headView = getLayoutInflater().inflate(R.layout.activity_ranking_head, mRecyclerView, false);

    }

    @Override
    protected void initData()
    {
        ticket = PrefUtil.getString(mActivity, "ticket", "");
        presenter = new RankingPresenter(this);
        presenter.onLoadRankingData(mActivity, ticket, String.valueOf(page));
        list = new ArrayList<>();
        adapter = new RankingAdapter(mActivity, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setHeadView(headView);
    }

    @Override
    public void onLoadSuccess(Ranking rankingBean)
    {
        if (page == 1)
        {
            if (rankingBean.getDataSet().isEmpty())
            {
                mStatusLayout.showEmpty("没有排名列表");
            } else
            {
                list.clear();
                mStatusLayout.showContent();
                list.addAll(rankingBean.getDataSet());
                adapter.notifyDataSetChanged();
            }
        } else
        {
            int size = list.size();
            list.addAll(rankingBean.getDataSet());
            // The inserted range starts one past the old list size. Example: 20 rows held and 20
            // new rows arrive, so positions 21 to 40 are notified.
            adapter.notifyItemRangeInserted(size + 1, rankingBean.getDataSet().size());
        }
        // Paging continues only when the response count is at least 20. A count of 15 leaves the
        // flag false, so later bottom scrolls request nothing.
        if (rankingBean.getCount() >= 20)
        {
            hasLoadMore = true;
        }
    }

    @Override
    public void showProgress()
    {

    }

    @Override
    public void hindProgress()
    {
        // Ends the pull-to-refresh spinner whenever the presenter reports the load is over.
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void error(String err)
    {
        // A first-page failure replaces the screen with a retry view that reloads the current
        // page. A later-page failure shows a toast and lets the next bottom scroll ask again.
        if (page == 1)
        {
            mStatusLayout.showError(err, new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    mStatusLayout.showLoading();
                    presenter.onLoadRankingData(mActivity, ticket, String.valueOf(page));
                }
            });
        } else
        {
            ToastUtil.showToast(mActivity, err);
            // Stepping back means the retried request asks for the same page again, not skipping
            // one.
            page--;
            hasLoadMore = true;
        }
    }
}
