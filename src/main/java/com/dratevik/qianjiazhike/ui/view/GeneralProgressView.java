/*
 * Extends BaseViewProgress with a callback receiving loaded data of type T.
 */
package com.dratevik.qianjiazhike.ui.view;

import com.dratevik.qianjiazhike.ui.BaseViewProgress;

public interface GeneralProgressView<T> extends BaseViewProgress {
    void onLoadSuccess(T data);
}
