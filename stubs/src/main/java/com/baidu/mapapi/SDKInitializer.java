// Plain stand-in for the Baidu map SDK (com.baidu.mapapi): nothing to set up, as no map service is reached here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
