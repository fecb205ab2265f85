package com.dratevik.sharelibrary;

import android.app.Application;
import android.content.Context;

import com.umeng.socialize.UMShareAPI;

/**
 * Application base of the share library: starts the share SDK and keeps the application context
 * for the share outcome messages.
 */
public class ShareApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        UMShareAPI.get(this);
    }
}
