/*
 * Wraps Glide loads into an ImageView in a few fixed styles: plain with a cross-fade, circular
 * through CircleTransform, centre-cropped with or without fade, and fitted whole; loadBitmap
 * instead fetches a bitmap synchronously.
 */
package com.dratevik.qianjiazhike.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.dratevik.qianjiazhike.utils.transform.CircleTransform;

/**
 * Image loading through Glide.
 */
public class ImageLoaderUtil {

    /**
     * Tag for loadBitmap's error log.
     */
    private static final String TAG = ImageLoaderUtil.class.getSimpleName();

    private ImageLoaderUtil() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).crossFade().into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        // A new CircleTransform per call; its getId returns the class name, so all of them share
        // one cache key.
        Glide.with(context).load(url).transform(new CircleTransform(context)).into(imageView);
    }

    public static void loadPoster(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().crossFade().into(imageView);
    }

    public static void loadShareImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void showBigImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).fitCenter().into(imageView);
    }

    /**
     * Loads the image at its own size; blocks, so call it off the main thread. Null when it fails.
     */
    public static Bitmap loadBitmap(Context context, String url) {
        // get() waits for the FutureTarget; any failure, including interruption or a load error,
        // is logged and turned into null.
        try {
            return Glide.with(context).load(url).asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            LogUtil.e(TAG, "loadBitmap " + url + ": " + e);
            return null;
        }
    }
}
