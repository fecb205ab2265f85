// Working replacement of GalleryPick (com.yancy.gallerypick): open() reports onStart and starts the picker screen,
// which lists the device's images and reports the choice to the config's IHandlerCallBack.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.content.Intent;

import com.yancy.gallerypick.activity.GalleryPickActivity;

public class GalleryPick {
    private static final GalleryPick INSTANCE = new GalleryPick();
    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    public GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    public void open(Activity activity) {
        if (galleryConfig == null) {
            return;
        }
        if (galleryConfig.getIHandlerCallBack() != null) {
            galleryConfig.getIHandlerCallBack().onStart();
        }
        activity.startActivity(new Intent(activity, GalleryPickActivity.class));
    }
}
