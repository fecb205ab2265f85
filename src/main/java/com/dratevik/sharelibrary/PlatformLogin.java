/*
 * Static login helper that asks UMShareAPI for the chosen platform's user info, passing the given
 * listener to getPlatformInfo.
 */
package com.dratevik.sharelibrary;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class PlatformLogin {

    /**
     * Private constructor prevents instantiation; the class is used only through its static
     * method.
     */
    private PlatformLogin(){

    }

    public static void onLogin(Activity context, SHARE_MEDIA platForm,LoginListener loginListener){
        UMShareAPI.get(context).getPlatformInfo(context,platForm, loginListener);
    }

}
