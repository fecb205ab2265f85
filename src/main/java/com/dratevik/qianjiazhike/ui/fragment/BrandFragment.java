/*
 * Shows a brand's page by loading an HTML string into mWeb. startFragment puts the brand string
 * into the arguments, and initData reads it back and asks GetBrandMsgPresenter to fetch the
 * content, with this fragment as its view. A success loads the string into the WebView; a failure
 * shows a toast. onDestroyView detaches the presenter and cancels OkGo requests tagged with the
 * host activity.
 */
package com.dratevik.qianjiazhike.ui.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.base.BaseFragment;
import com.dratevik.qianjiazhike.presenter.GetBrandMsgPresenter;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;
import com.dratevik.qianjiazhike.utils.LogUtil;
import com.dratevik.qianjiazhike.utils.ToastUtil;

/**
 * 品牌主页
 */

public class BrandFragment extends BaseFragment implements GeneralBaseView<String> {

    /**
     * Serves both as the argument key and as the log tag.
     */
    private static final String BRAND = "brand";
    @BindView(R.id.mWeb)
    WebView mWeb;
    private GetBrandMsgPresenter presenter;

    /**
     * initData reads the brand from these arguments, so instances must be built through this
     * factory.
     */
    public static BaseFragment startFragment(String brand) {
        BrandFragment fragment = new BrandFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BRAND,brand);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initViews() {
        LogUtil.e(BRAND,"没有数据?");
    }

    @Override
    protected void initData() {
        String brand = getArguments().getString(BRAND);
        presenter = new GetBrandMsgPresenter(this);
        presenter.onGetBrandMsg(mActivity,brand);
    }

    @Override
    public void loadDataSuccess(String s) {
        mWeb.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
    }

    @Override
    public void error(String err) {
        ToastUtil.showToast(mActivity,err);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is created only in initData, so it is null if the view is torn down before
        // that runs.
        if (presenter!=null)
            presenter.onViewDestroy();
        // cancelTag cancels every OkGo request tagged with the host activity, not only this
        // fragment's.
        OkGo.getInstance().cancelTag(mActivity);
    }
}
