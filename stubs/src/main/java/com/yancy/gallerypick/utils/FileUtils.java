// Working replacement of GalleryPick (com.yancy.gallerypick): file helpers.
package com.yancy.gallerypick.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /** A new file to crop into, in the folder filePath under external storage (made if missing). */
    public static File getCorpFile(String filePath) {
        File dir = new File(Environment.getExternalStorageDirectory(), filePath == null ? "" : filePath);
        dir.mkdirs();
        return new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
    }
}
