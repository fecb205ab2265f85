/*
 * Detaches an ImageView's drawable and recycles its bitmap when it is a BitmapDrawable not yet
 * recycled.
 */
package com.dratevik.qianjiazhike.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Frees the bitmap an ImageView shows.
 */
public class RecycleBitmap {

    private RecycleBitmap() {
    }

    public static void recycleImageView(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // The view lets go first so it never draws a recycled bitmap; anything else holding that
        // bitmap must not use it afterwards.
        imageView.setImageDrawable(null);
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
