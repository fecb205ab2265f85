/*
 * Loads a ticket message by Id through TicketMessageModel and shows progress while it waits, then
 * passes the TicketMessage or the error text to the view. The presenter is the model's listener,
 * and each callback hides progress before it delivers anything. Nulling the view in onViewDestroy
 * silences both callbacks.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.TicketMessage;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.TicketMessageModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class TicketMessagePresenter implements BasePresenter, BaseModelListener<TicketMessage> {
    private GeneralProgressView<TicketMessage> view;
    private TicketMessageModel model;

    public TicketMessagePresenter(GeneralProgressView<TicketMessage> view) {
        this.view = view;
        model = new TicketMessageModel();
    }

    public void onLoadTicketMessag(Context context, String ticket, String Id) {
        if (view != null) {
            // Progress is shown before the model call, so that whichever callback runs has an
            // indicator to hide.
            view.showProgress();
            model.onLoadTicketMessage(context, ticket, Id, this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(TicketMessage bean) {
        if (view != null) {
            view.hindProgress();
            view.onLoadSuccess(bean);
        }

    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.hindProgress();
            view.error(err);
        }
    }
}
