/*
 * Submits a member's feedback text through FeedBackModel and reports the model's string result or
 * error to a GeneralProgressView. A request shows the progress indicator before calling the model,
 * and both callbacks hide it before passing the outcome on.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.FeedBackModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class FeedBackPresenter implements BasePresenter, BaseModelListener<String> {
    private GeneralProgressView<String> view;
    private FeedBackModel model;

    public FeedBackPresenter(GeneralProgressView<String> view) {
        this.view = view;
        model = new FeedBackModel();
    }

    public void onPutFeedback(Context context, String memberID, String memberName, String content) {
        if (view != null) {
            view.showProgress();
            model.onFeedBack(context, memberID, memberName, content, this);
        }
    }

    /**
     * After this, onPutFeedback starts nothing and any late result is dropped, since every path
     * checks view for null.
     */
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
