// Plain stand-in for the lib_zxing QR scanner (com.uuzuche.lib_zxing): its start-up call. The stand-in scanner
// (CaptureActivity) needs no display settings.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
