/*
 * Loads the friend list through FindFriendListModel, converts each FriendBean into a
 * FriendBeanSort and hands the sorted list to a GeneralBaseView. Errors go to the view as they
 * are, and onViewDestroy clears the view so later requests and results are ignored.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.FriendBean;
import com.dratevik.qianjiazhike.bean.FriendBeanSort;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.FindFriendListModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendPresenter implements BasePresenter, BaseModelListener<List<FriendBean>> {
    private GeneralBaseView<List<FriendBeanSort>> view;
    private FindFriendListModel model;

    public FriendPresenter(GeneralBaseView<List<FriendBeanSort>> view) {
        this.view = view;
        model = new FindFriendListModel();
    }

    /**
     * 加载好友列表
     */
    public void onFindFriendData(Context context,String ticket) {
        if (view != null) {
            model.onFindFriendList(context,ticket,this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(List<FriendBean> friendBeen) {
        if (view != null)
        {
            // A new list is built, so sorting does not reorder the list the model passed in. An
            // empty input gives an empty list to the view.
            List<FriendBeanSort> data=new ArrayList<>();
            for (FriendBean friendBean:friendBeen)
            {
                data.add(new FriendBeanSort(friendBean.getNick(),friendBean.getFullName(),friendBean.getAvator(),friendBean.getId()));
            }
            // Sorts by FriendBeanSort's natural ordering, as defined by its compareTo.
            Collections.sort(data);
            view.loadDataSuccess(data);
        }
    }

    @Override
    public void onError(String err) {
        if (view != null)
            view.error(err);
    }
}
