/*
 * Sends a toggle action on a shared item to ShareListOperateModel, either the dig action or adding
 * and removing a friend, chosen by an int type. Both model calls take this presenter as their
 * listener. Either outcome therefore arrives as the same kind of String result or error text, and
 * the view gets nothing that shows which operation answered.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.ShareListOperateModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class ShareListOperatePresenter implements BasePresenter, BaseModelListener<String> {
    private GeneralBaseView<String> view;
    private ShareListOperateModel model;
    public static final int FRIEND_OPERATE = 2;//添加或删除好友
    public static final int DIG_OPERATE = 1;//添加或者取消点赞


    public ShareListOperatePresenter(GeneralBaseView<String> view) {
        this.view = view;
        model = new ShareListOperateModel();
    }

    /**
     * isAdd chooses between adding and removing, and Id is the target passed on to the model. Only
     * type 1 (DIG_OPERATE) takes the dig path; every other value, such as 2 (FRIEND_OPERATE) or 5,
     * falls to default and runs the friend operation.
     */
    public void onOperate(Context context, String ticket, String Id, boolean isAdd, int type) {
        if (view != null) {
            switch (type) {
                case DIG_OPERATE:
                    //点赞
                    model.onDigOperate(context, ticket, Id, isAdd, this);
                    break;
                default:
                    //好友
                    model.onAddOrRemoveFriendOperate(context, ticket, Id, isAdd, this);
                    break;


            }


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
