/*
 * Loads gallery thumbnails through Glide and keeps an application context from display calls so
 * the later clearMemoryCache call has a context to clear Glide's memory cache with.
 */
package com.dratevik.qianjiazhike.utils;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

/**
 * Shows the gallery's thumbnails through Glide.
 */
public class GlideImageSelectLoader implements ImageLoader {

    private transient Context context;

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
        this.context = context.getApplicationContext();
        Glide.with(context).load(path).centerCrop().into(galleryImageView);
    }

    @Override
    public void clearMemoryCache() {
        // Before any displayImage call there is no context, and clearing does nothing.
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}
