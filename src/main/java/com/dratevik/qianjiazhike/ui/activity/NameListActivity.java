/*
 * Lists who signed up for one activity, loading pages of results through NameListPresenter as the
 * list is scrolled. The first page is requested in initData; each later page is requested when the
 * RecyclerView reaches bottom and the previous page was full. Loaded rows are appended to a single
 * list shared with the adapter, which is told only about the new range. The ticket stored at login
 * is sent with every request.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.NameListAdapter;
import com.dratevik.qianjiazhike.base.BaseActivity;
import com.dratevik.qianjiazhike.bean.NameList;
import com.dratevik.qianjiazhike.presenter.NameListPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.RecyclerScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动报名名单: the applicants of one of my activities, 20 a page.
 */
public class NameListActivity extends BaseActivity implements GeneralBaseView<NameList> {
    private static final String ACTIVITY_ID = "activityId";
    private static final String TITLE = "title";

    private RecyclerView mRecyclerView;
    private NameListPresenter presenter;
    private NameListAdapter adapter;
    /**
     * Owned by this activity and shared by reference with the adapter, so rows are added here and
     * the adapter is only notified.
     */
    private List<NameList.DataSetBean> list = new ArrayList<>();
    private String activityId;
    private String ticket;
    /**
     * 1-based page number sent as a string; it is incremented before each additional request.
     */
    private int page = 1;
    /**
     * False until a full page arrives; it gates the scroll listener so only one request is in
     * flight.
     */
    private boolean hasLoadMore = false;

    public static void onToNameList(Context context, String activityId, String title) {
        Intent intent = new Intent(context, NameListActivity.class);
        intent.putExtra(ACTIVITY_ID, activityId);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_name_list;
    }

    @Override
    protected void initView() {
        Toolbar mToolbar = findViewById(R.id.mToolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra(TITLE));
        mRecyclerView = findViewById(R.id.mRecyclerView);
        adapter = new NameListAdapter(mActivity, list);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener() {
            @Override
            public void onScrollBottom() {
                if (hasLoadMore) {
                    // Cleared before the request so repeated bottom events while it is pending do
                    // not request the same page again.
                    hasLoadMore = false;
                    page++;
                    presenter.onGetNameList(mActivity, activityId, ticket, String.valueOf(page));
                }
            }
        });
    }

    @Override
    protected void initData() {
        activityId = getIntent().getStringExtra(ACTIVITY_ID);
        ticket = PrefUtil.getString(mActivity, "ticket", "");
        presenter = new NameListPresenter(this);
        presenter.onGetNameList(mActivity, activityId, ticket, String.valueOf(page));
    }

    @Override
    public void loadDataSuccess(NameList data) {
        // A null data set counts as an empty page.
        List<NameList.DataSetBean> dataSet = data.getDataSet() == null ? new ArrayList<NameList.DataSetBean>() : data.getDataSet();
        if (page == 1 && dataSet.isEmpty()) {
            ToastUtil.showToast(mActivity, "暂无人报名");
        }
        // Insert position is the old size: with 20 rows shown and a second page of 7, rows 20 to
        // 26 are announced.
        int position = list.size();
        list.addAll(dataSet);
        adapter.notifyItemRangeInserted(position, dataSet.size());
        // A full page of 20 or more means there may be more; a short page such as 7 stops further
        // loading.
        hasLoadMore = dataSet.size() >= 20;
    }

    @Override
    public void error(String err) {
        ToastUtil.showToast(mActivity, err);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(mActivity);
        presenter.onViewDestroy();
    }
}
