/*
 * Callbacks a view receives when adding or removing a collect succeeds.
 */
package com.dratevik.qianjiazhike.ui.view;

import com.dratevik.qianjiazhike.ui.BaseView;

public interface CollectView extends BaseView {
    void onCollectSuccess();
    void onRemoveCollectSuccess();
}
