/*
 * Callback a view receives once a dig request has succeeded.
 */
package com.dratevik.qianjiazhike.ui.view;

import com.dratevik.qianjiazhike.ui.BaseView;

public interface DigView extends BaseView {
    void onDigSuccess();
}
