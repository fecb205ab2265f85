/*
 * Generic view callback that receives loaded data of type T.
 */
package com.dratevik.qianjiazhike.ui.view;

import com.dratevik.qianjiazhike.ui.BaseView;

public interface GeneralBaseView<T> extends BaseView {
    void loadDataSuccess(T data);
}
