// Plain stand-in for the Umeng 6.x share/sign-in service (com.umeng.socialize): an image to share (URL or file).
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final String imageUrl;
    private final File imageFile;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.imageFile = null;
    }

    public UMImage(Context context, File imageFile) {
        this.imageUrl = null;
        this.imageFile = imageFile;
    }
}
