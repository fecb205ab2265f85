/*
 * Gives every screen a fixed start-up order: the subclass names a layout, the views are bound to
 * it, then initView and initData run. It also owns one lazily created loading dialog, which
 * onDestroy closes. It runs a runtime-permission request whose outcome reaches the stored listener
 * in onRequestPermissionsResult. A transparent status bar helper is provided for subclasses that
 * call it.
 */
package com.dratevik.qianjiazhike.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the views, then runs initView and initData.
 * Also gives the loading dialog and the runtime permission request used by the screens.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Results that carry any other request code are passed to the superclass but ignored by the
     * permission handling here.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    protected BaseActivity mActivity;

    private ProgressDialog loadingDialog;
    private PermissionListener permissionListener;

    protected abstract int initLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The layout must be set before ButterKnife.bind so that the bound views exist, and both
        // must run before initView and initData, which use those views.
        setContentView(initLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Makes the toolbar's up arrow close the screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a modal loading dialog with the message; a second call only changes the message.
     */
    public void showLoadingDialog(String msg) {
        // One dialog is reused for the life of the activity; touches outside it do not cancel it,
        // though the back key still can.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        // Skips show when already visible, so repeated calls only update the text, and skips it
        // while finishing, where a new window would be attached to a closing activity.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Asks for the permissions not yet granted; the listener hears the outcome at once when all are
     * granted already, otherwise when the user has answered.
     */
    public void requestPermission(String[] permissions, PermissionListener listener) {
        // Only one listener is kept, so a second request made before the first is answered
        // replaces the first listener, which then hears nothing.
        permissionListener = listener;
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            // Called synchronously, before requestPermission returns, when nothing is left to ask
            // for, including when permissions is empty.
            listener.onPermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching result entry is counted as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // The field is cleared before the callback runs, so a listener that starts a new request
        // keeps its new listener.
        PermissionListener listener = permissionListener;
        permissionListener = null;
        if (denied.isEmpty()) {
            listener.onPermissionsGranted();
        } else {
            listener.onPermissionsDenied(denied.toArray(new String[0]));
        }
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    protected void transparentBar() {
        // On Lollipop and later the bar is made fully transparent while the layout extends under
        // it; older versions only get the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a still-showing loading dialog before the activity's window goes away.
        dismissDialog();
        super.onDestroy();
    }
}
