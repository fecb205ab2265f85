/*
 * Callbacks that hand a view its collect count and applied-activity count as strings.
 */
package com.dratevik.qianjiazhike.ui.view;

import com.dratevik.qianjiazhike.ui.BaseView;

public interface UserCenterDataView extends BaseView {
    void onSetCollectCount(String collectCount);
    void onSetApplyActivateCount(String applyActivateCount);
}
