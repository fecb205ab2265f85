/*
 * The window's width is reset in onStart each time the dialog shows, after the window exists, and
 * its height follows the content.
 */
package com.dratevik.qianjiazhike.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog without a title that shows the view given to setContentView, 85 % of the screen wide.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before content is set, hence here in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // A 1080-pixel-wide screen gives 918 pixels.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
