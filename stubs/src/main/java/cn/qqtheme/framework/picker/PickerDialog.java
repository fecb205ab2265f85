// Working replacement of AndroidPicker (cn.qqtheme.framework): the shared part of the pickers, a dialog holding a row
// of NumberPickers with OK / Cancel buttons, placed by gravity and width.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

abstract class PickerDialog {
    protected final Activity activity;
    private AlertDialog dialog;
    private int gravity = Gravity.BOTTOM;
    private int width;

    PickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (NumberPicker picker : buildPickers()) {
            picker.setWrapSelectorWheel(false);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        dialog = new AlertDialog.Builder(activity)
                .setView(row)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            if (width > 0) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** The pickers, left to right, set to the current selection. */
    abstract NumberPicker[] buildPickers();

    /** Reads the pickers and reports the choice. */
    abstract void onConfirm();

    NumberPicker newPicker() {
        return new NumberPicker(activity);
    }

    /** Shows labels (at least one entry, so an empty list shows a blank) and selects index, clamped. */
    static void setValues(NumberPicker picker, String[] labels, int index) {
        String[] shown = labels.length == 0 ? new String[]{""} : labels;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setValue(Math.max(0, Math.min(index, shown.length - 1)));
    }
}
