package com.dratevik.qianjiazhike.utils;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.util.List;

/**
 * Gallery pick callback with empty defaults; subclasses override what they need.
 */
public class SimpleIHandlerCallBack implements IHandlerCallBack {

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<String> photoList) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError() {
    }
}
