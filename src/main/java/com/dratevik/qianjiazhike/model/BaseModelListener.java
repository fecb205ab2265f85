/*
 * Generic result callback: onSuccess carries the parsed value, and onError carries a message.
 */
package com.dratevik.qianjiazhike.model;

public interface BaseModelListener<T> {
    void onSuccess(T t);
    void onError(String error);
}
