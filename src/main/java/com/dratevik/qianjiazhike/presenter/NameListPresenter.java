/*
 * Fetches one page of the name list for an activityId through NameListModel and passes the
 * NameList or an error to a GeneralBaseView, with no progress indicator. The presenter is the
 * model's listener. After onViewDestroy clears the view, requests are skipped and results are
 * ignored.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.NameList;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.NameListModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class NameListPresenter implements BasePresenter, BaseModelListener<NameList> {
    private GeneralBaseView<NameList> view;
    private NameListModel model;

    public NameListPresenter(GeneralBaseView<NameList> view) {
        this.view=view;
        model=new NameListModel();
    }

    /**
     * activityId, ticket and page are forwarded unchanged to the model.
     */
    public void onGetNameList(Context context, String activityId, String ticket, String page){

        if (view!=null)
        {
            model.onGetNameList(context,activityId,ticket,page,this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(NameList nameList) {
        if (view != null) {

            view.loadDataSuccess(nameList);
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.error(err);
        }
    }
}
