/*
 * Thin wrappers over the default SharedPreferences: each getter returns the stored value or def
 * when the key is absent, and each setter stores one value with apply.
 */
package com.dratevik.qianjiazhike.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's settings (login data, city, guide seen) in the default
 * SharedPreferences.
 */
public class PrefUtil {

    private PrefUtil() {
    }

    public static String getString(Context context, String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory copy at once, so a following getString sees the value, while
        // the disk write happens in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static int getInteger(Context context, String key, int def) {
        // A key stored under another type makes SharedPreferences throw ClassCastException instead
        // of returning def.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, def);
    }

    public static void putInteger(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
