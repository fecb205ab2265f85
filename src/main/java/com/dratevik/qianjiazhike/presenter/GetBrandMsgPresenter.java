/*
 * Fetches brand data for a brand name through GetBrandMsgModel and passes the model's string
 * result or error to a GeneralBaseView, with no progress indicator. The presenter is its own model
 * listener. After onViewDestroy clears the view, requests are skipped and results are dropped.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.GetBrandMsgModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

//获取品牌相关数据的Presenter
public class GetBrandMsgPresenter implements BasePresenter, BaseModelListener<String> {
    private GeneralBaseView<String> view;
    private GetBrandMsgModel model;

    public GetBrandMsgPresenter(GeneralBaseView<String> view) {
        this.view = view;
        model = new GetBrandMsgModel();
    }

    /**
     * brand is forwarded unchanged to the model.
     */
    public void onGetBrandMsg(Context context, String brand) {
        if (view != null) {
            model.onGetBrandMsg(context, brand, this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(String s) {
        if (view != null) {
            view.loadDataSuccess(s);
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.error(err);
        }
    }
}
