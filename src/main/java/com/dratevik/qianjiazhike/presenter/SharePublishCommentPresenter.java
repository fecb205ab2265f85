/*
 * Posts a comment on a shared item through ShareListOperateModel, then gives the view either the
 * single ShareComment.DataSetBean the model returns or the error text. The presenter listens to
 * the model itself. Once onViewDestroy has cleared the view, calls and replies are ignored.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.bean.ShareComment;
import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.ShareListOperateModel;
import com.dratevik.qianjiazhike.ui.view.GeneralBaseView;

public class SharePublishCommentPresenter implements BasePresenter, BaseModelListener<ShareComment.DataSetBean> {
    private GeneralBaseView<ShareComment.DataSetBean> view;
    private ShareListOperateModel model;

    public SharePublishCommentPresenter(GeneralBaseView<ShareComment.DataSetBean> view) {
        this.view = view;
        model = new ShareListOperateModel();
    }

    /**
     * No progress is shown here, and the ticket, comment text and shareID go to the model
     * unchanged.
     */
    public void onPublishComment(Context context, String ticket, String comment, String shareID) {
        if (view != null) {
            model.onPublishComment(context, ticket, comment, shareID, this);
        }
    }

    @Override
    public void onViewDestroy() {
        this.view = null;
    }


    @Override
    public void onSuccess(ShareComment.DataSetBean dataSetBean) {
        if (view != null) {
            view.loadDataSuccess(dataSetBean);
        }
    }

    @Override
    public void onError(String err) {
        if (view != null) {
            view.error(err);
        }
    }
}
