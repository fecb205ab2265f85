/*
 * Minimal view contract: implementers receive error text through error.
 */
package com.dratevik.qianjiazhike.ui;

public interface BaseView {

    void error(String err);
}
