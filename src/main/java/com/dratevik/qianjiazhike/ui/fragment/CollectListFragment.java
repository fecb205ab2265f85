/*
 * Lists the user's collected items a page at a time. initData reads the ticket from prefs, hands
 * the shared list to CollectListAdapter and asks CollectListPresenter for page 1. Each success
 * appends that page's DataSet to the list and notifies the adapter. The scroll listener asks for
 * the next page only while isBottom is set, and error rolls the page back after a failed later
 * page.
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
import com.dratevik.qianjiazhike.adapter.CollectListAdapter;
import com.dratevik.qianjiazhike.base.BaseFragment;
import com.dratevik.qianjiazhike.bean.CollectList;
import com.dratevik.qianjiazhike.presenter.CollectListPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.RecyclerScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */

public class CollectListFragment extends BaseFragment implements GeneralProgressView<CollectList> {

    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    /**
     * The list is shared with the adapter, so each change here must be followed by an adapter
     * notify call.
     */
    private List<CollectList.DataSetBean> list;
    /**
     * The page number starts at 1 and is incremented just before each next-page request.
     */
    private int page=1;
    private CollectListAdapter adapter;
    private CollectListPresenter presenter;
    /**
     * Set only when a success reports a count of 5, and cleared as soon as the next request is
     * sent, so scrolling starts at most one request at a time.
     */
    private boolean isBottom;
    /**
     * Read from prefs under "ticket" with an empty default, then sent with every page request.
     */
    private String ticket;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usercenter_bottom;
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity,DividerItemDecoration.VERTICAL));
        recyclerView.addOnScrollListener(new RecyclerScrollListener() {
            @Override
            public void onScrollBottom() {
                // Example: page 1 reports count 5, so isBottom becomes true. Reaching the bottom
                // clears it and requests page 2, and further scrolls do nothing until that result
                // arrives.
                if (isBottom){
                    isBottom=false;
                    page++;
                    presenter.onLoadCollectList(mActivity,ticket,String.valueOf(page));
                }
            }
        });
    }

    @Override
    protected void initData() {
        ticket = PrefUtil.getString(mActivity, "ticket","");
        list = new ArrayList<>();
        adapter = new CollectListAdapter(mActivity,list);
        recyclerView.setAdapter(adapter);
        presenter = new CollectListPresenter(this);
        presenter.onLoadCollectList(mActivity,ticket,String.valueOf(page));
    }

    @Override
    public void onLoadSuccess(CollectList bean) {
        int count = bean.getCount();
        // Later pages notify only the appended range. For example, 5 old rows plus 5 new rows
        // inserts positions 5 to 9.
        if (page==1){
            list.addAll(bean.getDataSet());
            adapter.notifyDataSetChanged();
        }else{
            int size = list.size();
            list.addAll(bean.getDataSet());
            adapter.notifyItemRangeInserted(size,bean.getDataSet().size());
        }
        if (list.isEmpty()){
            tvEmpty.setText("没有收藏的活动");
            tvEmpty.setVisibility(View.VISIBLE);
        }
        // The gate reopens only when count is exactly 5; any other count leaves paging stopped.
        if (count==5){
            isBottom=true;
        }

    }

    @Override
    public void showProgress() {
        // Later pages load without showing the progress panel.
        if (page==1)
            linearProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindProgress() {
        linearProgress.setVisibility(View.GONE);
    }

    @Override
    public void error(String err) {
        ToastUtil.showToast(mActivity,err);
        // a failed later page is asked for again on the next bottom scroll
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
