/*
 * Fetches the details of one activity by ticket and id and passes the ActivityInfo or the error
 * text to a GeneralBaseView. onViewDestroy clears the view, which blocks new loads and ignores
 * replies that arrive later.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.ActivityInfo;
import com.dratevik.qianjiazhike.model.ActivateInfoModel;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class ActivateInfoPresenter implements BasePresenter,BaseModelListener<ActivityInfo> {
    private GeneralBaseView<ActivityInfo> view;
    private ActivateInfoModel model;

    public ActivateInfoPresenter(GeneralBaseView<ActivityInfo> view) {
        this.view = view;
        model = new ActivateInfoModel();
    }

    public void onLoadInfoData(Context context,String ticket,String Id){
        if(view != null){
            // The model receives ticket before Id, the same order as this method's parameters.
            model.onLoadActivateInfoData(context,ticket,Id,this);
        }
    }
    @Override
    public void onViewDestroy() {
        view = null;
    }
    @Override
    public void onSuccess(ActivityInfo bean) {
        if(view != null){
            view.loadDataSuccess(bean);
        }
    }

    @Override
    public void onError(String err) {
        if(view != null){
            view.error(err);
        }
    }
}
