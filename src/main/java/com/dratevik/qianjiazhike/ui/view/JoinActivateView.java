/*
 * Callback the view receives after the join request succeeds.
 */
package com.dratevik.qianjiazhike.ui.view;

import com.dratevik.qianjiazhike.ui.BaseView;

/**
 * 参加活动
 */
public interface JoinActivateView extends BaseView {
    void onJoinActivateSuccess();
}
