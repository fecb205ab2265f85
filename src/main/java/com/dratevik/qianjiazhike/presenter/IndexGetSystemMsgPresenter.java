/*
 * Loads system messages for a city and ticket through IndexModel and passes the GetSystemMsg
 * result or an error message to a GeneralBaseView, without a progress indicator. The presenter is
 * the model's listener, and clearing the view in onViewDestroy stops requests and results alike.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.GetSystemMsg;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.IndexModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class IndexGetSystemMsgPresenter implements BasePresenter, BaseModelListener<GetSystemMsg> {
    private GeneralBaseView<GetSystemMsg> view;
    private IndexModel model;

    public IndexGetSystemMsgPresenter(GeneralBaseView<GetSystemMsg> view) {
        this.view = view;
        model = new IndexModel();
    }

    /**
     * Parameters are taken as city then ticket and forwarded in that same order.
     */
    public void onLoadGetSystemMsg(Context context,String city, String ticket) {
        if (view != null) {
            model.onLoadSystemMsg(context, city,ticket, this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(GetSystemMsg bean) {
        if (view != null) {
            view.loadDataSuccess(bean);
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.error(err);
        }
    }
}
