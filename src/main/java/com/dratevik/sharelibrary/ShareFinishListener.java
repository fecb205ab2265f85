/*
 * Turns each outcome the share SDK reports into a short toast, using the context ShareApplication
 * stores, so that application must have been created first. A start shows nothing.
 */
package com.dratevik.sharelibrary;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Tells the user the outcome of a share with a toast.
 */
public class ShareFinishListener implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        toast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // A null throwable or a null message gives the bare failure text.
        toast(t == null || t.getMessage() == null ? "分享失败" : "分享失败:" + t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        toast("分享已取消");
    }

    private void toast(String msg) {
        Toast.makeText(ShareApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
