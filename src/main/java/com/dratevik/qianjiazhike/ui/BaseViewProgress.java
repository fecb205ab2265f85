/*
 * Adds calls to show and hide a progress indicator to the error contract.
 */
package com.dratevik.qianjiazhike.ui;

public interface BaseViewProgress extends BaseView {

    void showProgress();//显示进度条
    void hindProgress();//隐藏进度条

}
