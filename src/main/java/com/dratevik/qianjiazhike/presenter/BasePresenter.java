/*
 * Lets a screen tell any presenter that implements it to drop its view reference when the screen
 * is destroyed.
 */
package com.dratevik.qianjiazhike.presenter;

public interface BasePresenter {
    void onViewDestroy();
}
