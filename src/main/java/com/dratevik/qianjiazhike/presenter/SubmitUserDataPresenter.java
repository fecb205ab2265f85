/*
 * Submits profile edits through SubmitUserDataModel in two forms: member info (full name, sex,
 * industry, depart, position, address) and brand info (company, industry, depart, address). Both
 * forms share one listener, this presenter, so their replies reach the same onSuccess or onError,
 * and the view gets nothing that shows which form replied. Progress is shown before each request
 * and hidden in both callbacks.
 */
package com.dratevik.qianjiazhike.presenter;

import android.content.Context;

import com.dratevik.qianjiazhike.model.BaseModelListener;
import com.dratevik.qianjiazhike.model.SubmitUserDataModel;
import com.dratevik.qianjiazhike.ui.view.GeneralProgressView;

public class SubmitUserDataPresenter implements BasePresenter, BaseModelListener<String> {
    private GeneralProgressView<String> view;
    private SubmitUserDataModel model;

    public SubmitUserDataPresenter(GeneralProgressView<String> view) {
        this.view = view;
        model = new SubmitUserDataModel();
    }

    public void edMemberInfo(Context context, String ticket, String fullName, String sex, String industry, String depart, String position, String address) {
        if (view != null) {
            view.showProgress();
            model.onEditMemberInfo(context, ticket, fullName, sex, industry, depart, position, address, this);
        }
    }

    /**
     * Follows the same ticket and progress flow as edMemberInfo, but calls onEditBrandInfo with
     * fewer fields.
     */
    public void edBranedInfo(Context context, String ticket, String company, String industry, String depart, String address) {
        if (view != null) {
            view.showProgress();
            model.onEditBrandInfo(context, ticket, company, industry, depart, address, this);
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
