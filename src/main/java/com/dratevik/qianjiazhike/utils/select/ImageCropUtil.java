package com.dratevik.qianjiazhike.utils.select;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Opens the crop screen (uCrop) for source; the crop is written to dest and the result comes back
 * with requestCode to the fragment, or to the activity when fragment is null.
 */
public class ImageCropUtil {

    private ImageCropUtil() {
    }

    public static void start(Activity activity, Fragment fragment, File source, File dest, int requestCode) {
        UCrop crop = UCrop.of(Uri.fromFile(source), Uri.fromFile(dest));
        if (fragment != null) {
            crop.start(activity, fragment, requestCode);
        } else {
            crop.start(activity, requestCode);
        }
    }
}
