/*
 * Lists the member's points records a page at a time, below a header row. initViews inflates the
 * header and installs a scroll listener, and initData then passes that header to IntegralAdapter,
 * so initViews must run first. The member id comes from prefs, and each page from
 * IntegralListPresenter is appended to integrallist, the list shared with the adapter. The next
 * page is requested from the bottom of the list only while isBottom is set.
 */
package com.dratevik.qianjiazhike.ui.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.adapter.IntegralAdapter;
import com.dratevik.qianjiazhike.base.BaseFragment;
import com.dratevik.qianjiazhike.bean.Integral;
import com.dratevik.qianjiazhike.presenter.IntegralListPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;
import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;
import com.dratevik.qianjiazhike.widget.RecyclerScrollListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralListFragment extends BaseFragment implements GeneralProgressView<List<Integral>> {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.linearProgress)
    LinearLayout linearProgress;
    private List<Integral> integrallist;
    private int page = 1;
    private IntegralAdapter adapter;
    private IntegralListPresenter presenter;
    /**
     * Inflated with mRecyclerView as its parent for layout params but not attached; the adapter
     * receives it through setHeadView.
     */
    private View headView;
    /**
     * Set only when a page returns exactly 20 items, and cleared when the next request is sent.
     */
    private boolean isBottom;
    /**
     * Read from prefs under "ID", defaulting to 0, and sent as a string with each request.
     */
    private int memberId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usercenter_bottom;
    }

    @Override
    protected void initViews() {
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mActivity,DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        headView = LayoutInflater.from(mActivity).inflate(R.layout.item_integral, mRecyclerView, false);
        mRecyclerView.addOnScrollListener(new RecyclerScrollListener() {
            @Override
            public void onScrollBottom() {
                // Only one scroll-triggered request runs at a time: the flag is cleared before
                // page is advanced and the request is made.
                if (isBottom){
                    isBottom=false;
                    page++;
                    presenter.onLoadIntegralList(mActivity,String.valueOf(memberId),String.valueOf(page));
                }
            }
        });
    }

    @Override
    protected void initData() {
        memberId = PrefUtil.getInteger(mActivity, "ID",0);
        integrallist = new ArrayList<>();
        adapter = new IntegralAdapter(mActivity,integrallist);
        adapter.setHeadView(headView);
        mRecyclerView.setAdapter(adapter);
        presenter = new IntegralListPresenter(this);
        presenter.onLoadIntegralList(mActivity,String.valueOf(memberId),String.valueOf(page));
    }

    @Override
    public void onLoadSuccess(List<Integral> list) {
        // Example: with 20 rows already loaded and 20 more received, the rows are inserted from
        // adapter position 21. A page of 20 reopens paging, while a page of 7 leaves it stopped.
        int size = list.size();
        int oldSize = integrallist.size();
        integrallist.addAll(list);
        // offset by one for the header view
        adapter.notifyItemRangeInserted(oldSize+1,size);
        if (size==20){
            isBottom=true;
        }
        // Unlike the shared layout's default, the empty text is hidden again once any rows exist.
        if (integrallist.isEmpty()){
            tvEmpty.setText("您没有获得相关积分!");
            tvEmpty.setVisibility(View.VISIBLE);
        }else{
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is shown here; hindProgress only ever hides linearProgress.
     */
    @Override
    public void showProgress() {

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
        // The presenter is created in initData, which must have run before the view is destroyed.
        presenter.onViewDestroy();
    }
}
