/*
 * Static helpers for bitmaps: saving as JPEG into the public DCIM directory, stamping centred
 * white text, and Base64 encoding. bitmap2Base64 is the only public route to encoding. It runs the
 * private bitmapToBase64 on the computation scheduler and reports through ImageToBase64Listener on
 * the main thread.
 */
package com.dratevik.qianjiazhike.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Base64;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bitmap转Base64自定义工具类
 */
public class BitmapUtils {
    /**
     * 保存到相册
     *
     * @param bmp
     */
    public static boolean saveFile(Bitmap bmp, String filename) {
        //首先保存图片
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // Written as filename plus .jpg straight into DCIM; an existing file with that name is
        // overwritten.
        File appDir = new File(file, filename + ".jpg");
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(appDir));
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // Returns false on any IOException and true otherwise.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 文字添加到图片
     *
     * @param bitmap
     * @param gText
     * @param possion
     * @return
     */
    public static Bitmap drawTextToBitmap(Bitmap bitmap, String gText, int possion) {
        // Text size is one fifteenth of the width in pixels, so a width of 600 gives a size of 40.
        int scale = bitmap.getWidth() / 15;
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        //防止空指针异常，如果bitmapConfig 为空   则设为默认位图格式
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        //复制原始位图以创建一个可编辑的副本
        bitmap = bitmap.copy(bitmapConfig, true);
        // The copy is mutable, which Canvas needs; the drawing goes onto the copy, not the
        // caller's bitmap.
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 文本颜色
        paint.setColor(Color.WHITE);
        // 文字大小
        paint.setTextSize(scale);
        //阴影
        paint.setShadowLayer(0f, 0f, 0f, Color.WHITE);
        Rect bounds = new Rect();
        paint.getTextBounds(gText, 0, gText.length(), bounds);

        // possion 1 puts the baseline near the bottom and 2 near the top. Any other value draws
        // nothing and returns the plain copy.
        if (possion == 1) {
            int x = (bitmap.getWidth() - bounds.width()) / 2;//水平居中
            // The integer division happens first: height 1000 and text height 30 give 1030/100 =
            // 10, and 10 times 85 = 850.
            int y = ((bitmap.getHeight() + bounds.height()) / 100) * (100 - 15);//文字纵向位置
            canvas.drawText(gText, x, y, paint);
        } else if (possion == 2) {
            int x = (bitmap.getWidth() - bounds.width()) / 2;//水平居中
            // Same scheme with 125: 1030/125 = 8, and 8 times 9 = 72, near the top.
            int y = ((bitmap.getHeight() + bounds.height()) / 125) * (125 - 116);//文字纵向位置
            canvas.drawText(gText, x, y, paint);
        }

        return bitmap;

    }


    /**
     * Bitmap转为Base64
     *
     * @param bitmap
     * @return
     */
    private static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap yields a null result.
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read
                // here.
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into the encoded text.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static void bitmap2Base64(Bitmap bitmap, ImageToBase64Listener imageToBase64Listener) {
        // defer delays the encoding until subscription, so it runs on the computation scheduler. A
        // null result goes to onToSuccess, and any thrown error goes to onToError with a fixed
        // message.
        Observable.defer(() -> Observable.just(bitmapToBase64(bitmap)))
                .subscribeOn(Schedulers.computation())// 在计算scheduler安排操作
                .observeOn(AndroidSchedulers.mainThread())//在主线程观察
                .subscribe(s -> imageToBase64Listener.onToSuccess(s),
                        throwable -> imageToBase64Listener.onToError("图片转换失败"));
    }



    /**
     * Receives either the Base64 text or a failure message, on the main thread.
     */
    public interface ImageToBase64Listener {
        void onToSuccess(String imageBase64);

        void onToError(String msg);
    }

}
