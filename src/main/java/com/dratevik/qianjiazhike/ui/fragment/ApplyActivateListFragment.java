/*
 * Lists activities the user has applied to, loaded page by page through ApplyActivateListPresenter
 * with the stored ticket and extended as the user scrolls to the bottom. onLoadSuccess adds each
 * page to the list shared with ApplyActivateListAdapter, and a TextView reports an empty list.
 * page and isBottom together gate further requests. isBottom is cleared when a request is sent and
 * set again by a qualifying result or a later-page failure. hindProgress hides the layout's
 * progress row.
 */
package com.dratevik.qianjiazhike.ui.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.ApplyActivateListAdapter;
import com.dratevik.qianjiazhike.base.BaseFragment;
import com.dratevik.qianjiazhike.bean.ApplyActivateList;
import com.dratevik.qianjiazhike.presenter.ApplyActivateListPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.RecyclerScrollListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyActivateListFragment extends BaseFragment implements GeneralProgressView<ApplyActivateList> {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;

    private List<ApplyActivateList.DataSetBean> list;
    private ApplyActivateListAdapter adapter;
    private ApplyActivateListPresenter presenter;
    private String ticket;
    private int page = 1;
    /**
     * True while another page may be requested. It starts false, so scrolling loads nothing until
     * the first result allows it.
     */
    private boolean isBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usercenter_bottom;
    }

    @Override
    protected void initViews() {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayout.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener() {
            @Override
            public void onScrollBottom() {
                // Clearing isBottom before the request stops repeated bottom events from sending
                // duplicate requests.
                if (isBottom) {
                    isBottom = false;
                    page++;
                    presenter.onLoadActivatedList(mActivity, ticket, String.valueOf(page));
                }
            }
        });
    }

    @Override
    protected void initData() {
        ticket = PrefUtil.getString(mActivity, "ticket", "");
        list = new ArrayList<>();
        adapter = new ApplyActivateListAdapter(getContext(), list);
        mRecyclerView.setAdapter(adapter);
        presenter = new ApplyActivateListPresenter(this);
        presenter.onLoadActivatedList(mActivity, ticket, String.valueOf(page));
    }

    @Override
    public void onLoadSuccess(ApplyActivateList bean) {
        int count = bean.getCount();
        // The first page is added without clearing the list, since this fragment has no refresh
        // path that would reload page 1.
        if (page == 1) {
            list.addAll(bean.getDataSet());
            adapter.notifyDataSetChanged();
        } else {
            int position = list.size();
            list.addAll(bean.getDataSet());
            adapter.notifyItemRangeInserted(position, bean.getDataSet().size());
        }
        // Another page is allowed only when getCount() returns exactly 5. Any other value leaves
        // isBottom false, and paging stops.
        if (count == 5)
            isBottom = true;
        // The empty message depends on the whole list, so an empty later page keeps the earlier
        // rows visible.
        if (list.isEmpty()) {
            tvEmpty.setText("没有报名相关活动");
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hindProgress() {
        linearProgress.setVisibility(View.GONE);
    }

    @Override
    public void error(String err) {
        // Errors on any page only show a toast; a failed later page is asked for again on the
        // next bottom scroll.
        ToastUtil.showToast(mActivity, err);
        // Example: page 3 fails, so page goes back to 2 and the next scroll asks for 3 again.
        // isBottom is already true if a success re-enabled it, and then nothing is rolled back.
        if (page > 1 && !isBottom) {
            page--;
            isBottom = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onViewDestroy();
    }
}
