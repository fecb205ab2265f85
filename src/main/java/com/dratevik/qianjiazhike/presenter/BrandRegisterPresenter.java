/*
 * Registers a brand account through BrandRegisterModel in two dependent requests. First the
 * license image is uploaded, and then the string the upload returns is passed as the last data
 * argument of brandRegister. Progress is shown once before the upload and hidden only when the
 * whole chain ends. That happens in this presenter's own onSuccess or onError, or in the upload's
 * error callback.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.BrandRegisterModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class BrandRegisterPresenter implements BasePresenter, BaseModelListener<String> {
    private GeneralProgressView<String> view;
    private BrandRegisterModel model;

    public BrandRegisterPresenter(GeneralProgressView<String> view) {
        this.view = view;
        model = new BrandRegisterModel();
    }

    public void onRegisterBrand(final Context context, String imgBase, final String phone, final String code, final String pwd,
                                final String industry, final String depary, final String address, final String company,
                                final String brand, final String licenseNum, final String legalRep,
                                final String scope){
        if(view != null){
            view.showProgress();
            // This anonymous listener handles only the upload. Registration then reports to
            // BrandRegisterPresenter.this, so its result arrives at the methods below.
            model.upLoadLicensePic(context, imgBase, new BaseModelListener<String>() {
                @Override
                public void onSuccess(String s) {
                    // Checked again because the view may have been destroyed while the upload ran.
                    // In that case registration is never sent.
                    if(view != null){
                        model.brandRegister(context,phone,code,pwd,industry,depary,address,company,brand,licenseNum,legalRep,scope,s,BrandRegisterPresenter.this);
                    }
                }

                @Override
                public void onError(String err) {
                    if(view != null){
                        view.hindProgress();
                        view.error(err);
                    }
                }
            });
        }
    }

    @Override
    public void onViewDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(String s) {
        if(view != null){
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
