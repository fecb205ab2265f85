/*
 * Submits an activity through PublishActivateModel and wraps the call in progress show and hide
 * calls on the view. The result string or the error text is forwarded only while the view is
 * attached, and onViewDestroy detaches it.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.PublishActivateModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class ActivatePublishPresent implements BasePresenter, BaseModelListener<String> {
    private GeneralProgressView<String> view;
    private PublishActivateModel model;
    public ActivatePublishPresent(GeneralProgressView<String> view) {
        this.view = view;
        model = new PublishActivateModel();
    }
    /**
     * All twenty arguments go to the model in the same order, with this presenter added as the
     * listener. None are read here, so any change to the model's parameter list must be mirrored
     * in this signature and call.
     */
    public void onPublishActivate(int type,Context context,int id,String ticket,int cateId,String title,String imgBase64,String imagePath,String startTime,
                                  String endTime,String signStartTime,String signEndTime,String approachTime,String headCount,String detail,String[] cityArr,
                                  String address, String remark, boolean isSignGift,String keywords){
        if(view != null){
            view.showProgress();
            model.onPublishActivate(type,context,id,ticket,cateId,title,imgBase64,imagePath,startTime,endTime,signStartTime,signEndTime,approachTime,headCount,detail,cityArr,
                    address, remark, isSignGift, keywords,this);
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }
    @Override
    public void onSuccess(String str) {
        if(view != null){
            view.hindProgress();
            view.onLoadSuccess(str);
        }
    }

    @Override
    public void onError(String err) {
        if(view != null){
            // Progress is hidden before the error is shown, so the indicator does not stay visible
            // behind the error.
            view.hindProgress();
            view.error(err);
        }
    }
}
