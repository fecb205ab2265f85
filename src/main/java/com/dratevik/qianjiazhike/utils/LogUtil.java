package com.dratevik.qianjiazhike.utils;

import android.util.Log;

/**
 * Error-level log lines (a null message is logged as "null").
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
