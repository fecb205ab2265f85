/*
 * Callback pair reporting either a full grant or the permissions the user refused.
 */
package com.dratevik.qianjiazhike.base;

public interface PermissionListener {

    void onPermissionsGranted();    // 用户授予了权限

    void onPermissionsDenied(String[] permissions); // 用户拒绝了授予权限
}
