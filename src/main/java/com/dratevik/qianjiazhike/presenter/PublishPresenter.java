/*
 * Sends a publish request with a base64 image, text, ticket and tags through PublishModel, and
 * reports the outcome to a progress view. The presenter passes itself to the model as the
 * listener, so the reply comes back through onSuccess or onError, and both hide progress before
 * they hand anything on. Once onViewDestroy has cleared the view, new requests and late replies
 * are ignored.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.PublishModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class PublishPresenter implements BasePresenter, BaseModelListener<String> {
    private GeneralProgressView<String> view;
    private PublishModel model;

    public PublishPresenter(GeneralProgressView<String> view) {
        this.view = view;
        model = new PublishModel();
    }

    public void onPublishData(Context context, String imgbase64, String content, String ticket, String[] tags) {
        if (view != null) {
            view.showProgress();
            // Progress is shown before the model call, so whichever callback answers has an
            // indicator for its hindProgress call to hide.
            model.onPublishData(context, imgbase64, content, ticket, tags, this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(String s) {
        if (view != null) {
            view.hindProgress();
            view.onLoadSuccess(s);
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
