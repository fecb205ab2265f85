/*
 * Loads share wall data through ShareModel and reports a FriendWall or the error text to a
 * progress view. The paging value and the wall, search and comment flags are all passed as
 * strings. The presenter is its own model listener, and both callbacks hide progress first. After
 * onViewDestroy the view is null, and requests and replies do nothing.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.FriendWall;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.ShareModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class SharePresenter implements BasePresenter, BaseModelListener<FriendWall> {
    private GeneralProgressView<FriendWall> view;
    private ShareModel model;

    public SharePresenter(GeneralProgressView<FriendWall> view) {
        this.view = view;
        model = new ShareModel();
    }

    /***
     * 加载分享数据，skipCount 不为 "0" 时显示进度
     */
    public void onLoadShareData(Context context, String ticket, String skipCount, String isFriendWall, String searchId, String ifGetComment) {
        if (view != null) {
            // For example, a skipCount of "0" loads without showing progress, while "20" shows it.
            // Because equals is called on skipCount itself, a null skipCount throws
            // NullPointerException here.
            if (!skipCount.equals("0"))
                view.showProgress();
            model.onLoadShareData(context, ticket, skipCount, isFriendWall, searchId, ifGetComment, this);
        }
    }


    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(FriendWall bean) {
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
