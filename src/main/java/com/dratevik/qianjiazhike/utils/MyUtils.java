package com.dratevik.qianjiazhike.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.regex.Pattern;

/**
 * Small helpers: mobile number check, device description, text replace.
 */
public class MyUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private MyUtils() {
    }

    /**
     * True for an 11-digit mainland mobile number (1 followed by 3-9 and nine digits).
     */
    public static boolean isMobilePhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * Describes the device for the login requests: maker, model, Android version and Android id.
     */
    public static String getDeviceMessage(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return Build.MANUFACTURER + " " + Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";" + androidId;
    }

    public static String getReplaceFormat(String src, String target, String replacement) {
        return src.replace(target, replacement);
    }
}
