// Plain stand-in for the Umeng 6.x share/sign-in service (com.umeng.socialize): the platform app keys set at start-up
// (unused: the stand-in calls no platform).
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
