package com.dratevik.sharelibrary;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * The overloads differ only by thumbnail source (URL or File) and by sharing to one platform or
 * opening a picker panel.
 */
public class ShareActionUtil {

    private ShareActionUtil(){

    }

    /**
     * 分享网页
     * @param activity 调用分享的Activity
     * @param platForm 分享的平台
     * @param url 分享链接（必须）
     * @param title 分享的标题
     * @param photoUrl 分享的图片
     * @param content 分享的内容
     * @param umShareListener 分享结果监听
     */
    public static void onShare(Activity activity, SHARE_MEDIA platForm, String url, String title, String photoUrl, String content, ShareFinishListener umShareListener){
        UMWeb  web = new UMWeb(url);//连接地址
        web.setTitle(title);//标题
        UMImage umImage = new UMImage(activity, photoUrl);
        // Every overload compresses the thumbnail with QUALITY style.
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;
        web.setThumb(umImage);//缩略图
        web.setDescription(content);//描述
        // share() sends straight to platForm without showing a panel.
        new ShareAction(activity)
                .setPlatform(platForm)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享网页
     * @param activity 调用分享的Activity
     * @param platForm 分享的平台
     * @param url 分享链接（必须）
     * @param title 分享的标题
     * @param photoFile 分享的图片
     * @param content 分享的内容
     * @param umShareListener 分享结果监听
     */
    public static void onShare(Activity activity, SHARE_MEDIA platForm, String url, String title,File photoFile, String content, ShareFinishListener umShareListener){
        UMWeb  web = new UMWeb(url);//网页
        web.setTitle(title);//标题
        UMImage umImage = new UMImage(activity, photoFile);
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;
        web.setThumb(umImage);//缩略图
        web.setDescription(content);//描述
        new ShareAction(activity)
                .setPlatform(platForm)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享网页，弹出平台选择面板
     * @param activity 调用分享的Activity
     * @param url 分享地址
     * @param title 分享的标题
     * @param photoUrl 分享的图片
     * @param content 分享的内容
     * @param umShareListener 分享结果监听
     */
    public static void onShare(Activity activity, String url, String title,String photoUrl, String content, ShareFinishListener umShareListener){
        UMWeb  web = new UMWeb(url);//连接地址
        web.setTitle(title);//标题
        UMImage umImage = new UMImage(activity, photoUrl);
        umImage.compressStyle = UMImage.CompressStyle.QUALITY;
        web.setThumb(umImage);//缩略图
        web.setDescription(content);//描述
        // The panel offers only Sina, QQ and WeChat. Other platforms must be added to this list.
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(umShareListener)
                .open();
    }
}
