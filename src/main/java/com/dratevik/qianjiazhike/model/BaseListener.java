/*
 * Error callback extended by each action listener; it receives a message string.
 */
package com.dratevik.qianjiazhike.model;

public interface  BaseListener {
    void onError(String error);
}
