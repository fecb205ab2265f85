// Plain stand-in for the Umeng 6.x sign-in service (com.umeng.socialize): there is no platform account here.
//
// Setting: System property "umeng.profile.<platform>", <platform> = the SHARE_MEDIA constant in lower case
// (umeng.profile.weixin, umeng.profile.qq, umeng.profile.sina, ...), holding a JSON object of the profile fields,
// e.g. {"unionid":"u1","name":"Tom","gender":"男","iconurl":"http://..."}. getPlatformInfo answers, on the main thread,
// onStart then onComplete(platform, 2, fields) when the setting is present, otherwise onStart then
// onError(platform, 2, Throwable).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    /** The action code of a profile request. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String json = System.getProperty("umeng.profile." + platform.name().toLowerCase(Locale.ROOT));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            Map<String, String> profile = null;
            Throwable error = null;
            if (json == null || json.isEmpty()) {
                error = new IllegalStateException("no " + platform.name() + " account on this device");
            } else {
                try {
                    profile = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
                    }.getType());
                } catch (RuntimeException e) {
                    error = e;
                }
                if (profile == null && error == null) {
                    error = new IllegalStateException("empty profile");
                }
            }
            if (error != null) {
                listener.onError(platform, ACTION_GET_PROFILE, error);
            } else {
                listener.onComplete(platform, ACTION_GET_PROFILE, profile);
            }
        });
    }
}
