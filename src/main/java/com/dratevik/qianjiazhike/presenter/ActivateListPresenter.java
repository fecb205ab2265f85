/*
 * Loads a page of the activity list by sort, page and category through ActivateListModel. An empty
 * page is reported to the view as an error that carries the application's "no more" string, so the
 * view's error path also marks the end of paging.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.MyApp;
import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.bean.ActivateListData;
import com.dratevik.qianjiazhike.model.ActivateListModel;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

import java.util.List;

public class ActivateListPresenter implements BaseModelListener<List<ActivateListData>>, BasePresenter {
    private GeneralBaseView<List<ActivateListData>> view;
    private ActivateListModel model;

    public ActivateListPresenter(GeneralBaseView<List<ActivateListData>> view) {
        this.view = view;
        model = new ActivateListModel();
    }

    public void onLoadActivateList(Context context,String sort,String page,String cateId){
        if(view != null){

            model.onLoadActivateList(context,sort,page,cateId,this);
        }
    }

    @Override
    public void onSuccess(List<ActivateListData> list) {
        if(view != null){
            // The list must be non-null. For example, a reply of [] makes the view get
            // error(no_more) instead of loadDataSuccess.
            if(!list.isEmpty()){
                view.loadDataSuccess(list);
            }else {
                // Resources come from the application instance because this presenter keeps no
                // Context.
                view.error(MyApp.getInstance().getResources().getString(R.string.no_more));
            }
        }
    }

    @Override
    public void onError(String err) {
        if(view != null){
            view.error(err);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }
}
