/*
 * Renders a remaining time as "距开始…天…时…分…秒" text and counts it down once a second on the view's
 * own message queue. setTimes stores the four parts and shows them at once. run posts the ticker,
 * which takes one second off, shows the new time and reposts itself until every part is zero, when
 * it clears run. Detaching from the window drops a pending tick and clears run, so the count stops
 * with the view.
 */
package com.dratevik.qianjiazhike.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Countdown label: setTimes gives the days, hours, minutes and seconds left; run() then counts
 * down once a second until zero.
 */
public class TimeTextView extends AppCompatTextView {

    private long day;
    private long hour;
    private long minute;
    private long second;
    private boolean run;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param times {day, hour, minute, second}
     */
    public void setTimes(long[] times) {
        // times needs at least four elements; a shorter array throws
        // ArrayIndexOutOfBoundsException after the earlier parts are already set. Values are kept
        // as given, so a second of 75 is shown and counted down from 75.
        day = times[0];
        hour = times[1];
        minute = times[2];
        second = times[3];
        showTime();
    }

    public boolean isRun() {
        return run;
    }

    /**
     * Starts the once-a-second countdown.
     */
    public void run() {
        run = true;
        // Removing first keeps a repeated run() from queuing a second ticker, which would count
        // twice a second.
        removeCallbacks(ticker);
        postDelayed(ticker, 1000);
    }

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
            showTime();
            if (day == 0 && hour == 0 && minute == 0 && second == 0) {
                run = false;
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    /**
     * Borrows from the lowest nonzero larger unit: 1 day 0:0:0 becomes 0 days 23:59:59, and 0:1:0
     * becomes 0:0:59. At all zero nothing changes.
     */
    private void tick() {
        if (second > 0) {
            second--;
        } else if (minute > 0) {
            minute--;
            second = 59;
        } else if (hour > 0) {
            hour--;
            minute = 59;
            second = 59;
        } else if (day > 0) {
            day--;
            hour = 23;
            minute = 59;
            second = 59;
        }
    }

    private void showTime() {
        setText("距开始" + day + "天" + hour + "时" + minute + "分" + second + "秒");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(ticker);
        run = false;
    }
}
