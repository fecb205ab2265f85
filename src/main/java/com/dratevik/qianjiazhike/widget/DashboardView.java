/*
 * Draws 121 tick lines, i from 0 to SLICES, 2 degrees apart along the arc, every tenth one longer;
 * progress decides which ticks take afterColor. onStartProgress animates progress from 0 to
 * mBigSliceCount over one second and redraws each frame; setmBigSliceCount only affects the next
 * animation, and setAfterColor the next draw.
 */
package com.dratevik.qianjiazhike.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gauge of SLICES radial slices on a 240-degree arc. The first mBigSliceCount slices are drawn in
 * the after colour, the rest in grey; onStartProgress animates the coloured slices from zero.
 */
public class DashboardView extends View {

    private static final int SLICES = 120;
    /**
     * Angles are in screen coordinates with y pointing down, so 150 degrees is lower left and the
     * arc runs over the top to 390, that is 30 degrees at lower right, leaving the gap at the
     * bottom.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBigSliceCount;
    private int afterColor = Color.GREEN;
    private int beforeColor = 0xffdddddd;
    private float progress;
    private ValueAnimator animator;

    public DashboardView(Context context) {
        super(context);
        init();
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setmBigSliceCount(int count) {
        // Clamped to 0..SLICES: 150 becomes 120, -5 becomes 0.
        mBigSliceCount = Math.max(0, Math.min(SLICES, count));
    }

    public void setAfterColor(int color) {
        afterColor = color;
    }

    /**
     * Animates the coloured slices from none up to mBigSliceCount.
     */
    public void onStartProgress() {
        if (animator != null) {
            // A running animation is cancelled so two animators never write progress at once.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, mBigSliceCount);
        animator.setDuration(1000);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Only the left padding is taken off the radius.
        float radius = Math.min(getWidth(), getHeight()) / 2f - getPaddingLeft();
        if (radius <= 0) {
            return;
        }
        float length = radius * 0.15f;
        paint.setStrokeWidth(Math.max(1f, radius * 0.02f));
        for (int i = 0; i <= SLICES; i++) {
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * i / SLICES);
            boolean big = i % 10 == 0;
            float inner = radius - (big ? length * 1.6f : length);
            // With mBigSliceCount 60 the finished animation colours ticks 0 to 59 and leaves 60 to
            // 120 grey.
            paint.setColor(i < progress || (i == 0 && progress > 0) ? afterColor : beforeColor);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + radius * cos, cy + radius * sin, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Cancelling stops updates to a view that is no longer attached.
            animator.cancel();
        }
    }
}
