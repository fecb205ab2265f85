/*
 * Uploads a new avatar as a Base64 string with the user's ticket through UploadAvatarModel and
 * shows progress until the model answers. The result string or the error text reaches the view
 * only while it is attached.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.UploadAvatarModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class ChangAvatarPresenter implements BasePresenter, BaseModelListener<String> {
    private GeneralProgressView<String> view;
    private UploadAvatarModel model;

    public ChangAvatarPresenter(GeneralProgressView<String> view) {
        this.view = view;
        model = new UploadAvatarModel();
    }
    public void onChangeAvater(Context context,String ticket,String imgBase64){
        if(view != null){
            view.showProgress();
            model.changeAvatar(context,ticket,imgBase64,this);
        }
    }
    @Override
    public void onViewDestroy() {
        view = null;
    }
    @Override
    public void onSuccess(String s) {
        if(view != null){
            // Hidden before onLoadSuccess, so the view handles the result with no progress
            // indicator showing.
            view.hindProgress();
            view.onLoadSuccess(s);
        }
    }

    @Override
    public void onError(String err) {
        if(view != null){
            view.hindProgress();
            view.error(err);
        }
    }
}
