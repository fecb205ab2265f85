/*
 * Runs both compress paths on the RxJava io scheduler: decode reads the file's size, picks a
 * power-of-two sample size and decodes the scaled bitmap; conpressFileToBitmap passes that bitmap
 * on, while conpressFileToFile writes it as a JPEG into the cache folder. Any exception, including
 * decode's IOException, goes to conpressError on the main thread.
 */
package com.dratevik.qianjiazhike.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Scales a picked photo down (at most MAX_SIDE pixels on its longer side) off the main thread and
 * hands the result to the listener on the main thread.
 */
public class ImageConpression {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public interface ConpressBitmapCallListener {
        void conpressSuccess(Bitmap bitmap);

        void conpressError(String error);
    }

    public interface ConpressFileCallListener {
        void conpressSuccess(File file);

        void conpressError(String error);
    }

    private ImageConpression() {
    }

    public static void conpressFileToBitmap(Context context, File src, ConpressBitmapCallListener listener) {
        // String.valueOf makes a message-less exception reach conpressError as "null"; the caller
        // owns the bitmap it receives.
        Observable.fromCallable(() -> decode(src))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::conpressSuccess, e -> listener.conpressError(String.valueOf(e.getMessage())));
    }

    /**
     * Writes the scaled photo as a JPEG into the app's cache folder.
     */
    public static void conpressFileToFile(Context context, File src, ConpressFileCallListener listener) {
        // The cache folder is read here on the calling thread, before the work moves to the io
        // thread.
        File dir = context.getCacheDir();
        Observable.fromCallable(() -> {
            Bitmap bitmap = decode(src);
            File out = new File(dir, "conpress_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                // The bitmap is recycled once written, even when compress throws; only the file is
                // handed on.
                bitmap.recycle();
            }
            return out;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::conpressSuccess, e -> listener.conpressError(String.valueOf(e.getMessage())));
    }

    private static Bitmap decode(File src) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        // The bounds-only pass decodes no pixels; a file BitmapFactory cannot read leaves
        // non-positive sizes.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + src);
        }
        int sample = 1;
        // Doubles the sample until the longer side fits: 4000 x 3000 gives 4000/2 = 2000, still
        // over 1280, then 4000/4 = 1000, so sample 4 and about 1000 x 750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + src);
        }
        return bitmap;
    }
}
