/*
 * Builds and runs a small alert dialog whose views are all created in onCreate, so setters called
 * before the dialog is first shown only store their values and onCreate applies them once the
 * views exist. Afterwards the same setters and changeAlertType update the live views directly. The
 * alert type picks the mark's symbol and circle colour and decides whether the cancel button
 * shows. The confirm click goes to an optional listener, and the cancel click always dismisses.
 */
package com.dratevik.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Alert dialog with a type mark (error, success, warning), a title, a content text and a confirm
 * button. The confirm button calls the confirm listener when one is set, otherwise it closes the
 * dialog. The warning type also has a cancel button. The views are built in code.
 */
public class SweetAlertDialog extends Dialog {

    /**
     * Type codes accepted by the constructor and changeAlertType; NORMAL_TYPE, like any unlisted
     * value, takes the default branch there and shows no mark.
     */
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;

    /**
     * Called with the dialog itself, so the handler can dismiss it or change its type and texts.
     */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }

    private int alertType;
    private String titleText;
    private String contentText;
    private OnSweetClickListener confirmListener;

    private TextView markView;
    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;

    /**
     * Only stores the type; markView and the other views stay null until onCreate, which the
     * stored type then configures.
     */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(20);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(dp(280));

        markView = new TextView(context);
        markView.setGravity(Gravity.CENTER);
        markView.setTextColor(Color.WHITE);
        markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        // The mark is a fixed 56 by 56 dp box, so changeAlertType's oval background is drawn as a
        // circle.
        root.addView(markView, new LinearLayout.LayoutParams(dp(56), dp(56)));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(0xff575757);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setPadding(0, dp(12), 0, 0);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextColor(0xff797979);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setPadding(0, dp(8), 0, dp(16));
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        // Cancel always just closes the dialog; changeAlertType hides this button for every type
        // except WARNING_TYPE.
        cancelButton.setOnClickListener(v -> dismiss());
        buttons.addView(cancelButton);
        Button confirmButton = new Button(context);
        confirmButton.setText("确定");
        // A set listener replaces the default dismiss, so a listener that wants the dialog closed
        // must call dismiss itself.
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(SweetAlertDialog.this);
            } else {
                dismiss();
            }
        });
        buttons.addView(confirmButton);
        root.addView(buttons);

        setContentView(root);
        // These three calls apply values stored before the views existed; without them a title,
        // text or type set before show would never appear.
        setTitleText(titleText);
        setContentText(contentText);
        changeAlertType(alertType);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        if (titleView != null) {
            titleView.setText(text);
            // A null text hides the view with GONE so it takes no space, while an empty string
            // keeps it visible.
            titleView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        if (contentView != null) {
            contentView.setText(text);
            contentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /**
     * Takes effect at the next confirm click, because the click handler reads the field then; null
     * restores the dismiss behaviour.
     */
    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    /**
     * Switches the type mark (and the cancel button of the warning type) of a dialog, shown or not.
     */
    public void changeAlertType(int type) {
        alertType = type;
        // Before onCreate there are no views, so the type is only stored and onCreate applies it.
        if (markView == null) {
            return;
        }
        String mark;
        int color;
        switch (type) {
            case ERROR_TYPE:
                mark = "✕";
                color = 0xfff27474;
                break;
            case SUCCESS_TYPE:
                mark = "✓";
                color = 0xffa5dc86;
                break;
            case WARNING_TYPE:
                mark = "!";
                color = 0xfff8bb86;
                break;
            default:
                mark = null;
                // Colour 0 is fully transparent, and the mark is hidden anyway for this case.
                color = 0;
                break;
        }
        markView.setVisibility(mark == null ? View.GONE : View.VISIBLE);
        markView.setText(mark);
        // A fresh drawable each call, so the previous type's colour is not carried over.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        markView.setBackground(circle);
        cancelButton.setVisibility(type == WARNING_TYPE ? View.VISIBLE : View.GONE);
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result; on a density of 1.5,
     * dp(20) gives 30 px and dp(56) gives 84 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
