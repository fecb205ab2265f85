/*
 * Counts down on a TextView used as a button. Each tick makes it unclickable and shows the
 * remaining whole seconds. When the count finishes, it becomes clickable again and shows the
 * get-code label.
 */
package com.dratevik.qianjiazhike.widget;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时器
 */
public class TimerCount extends CountDownTimer{
    private TextView bnt;// 按钮
    public TimerCount(long millisInFuture, long countDownInterval,TextView button) {
        super(millisInFuture, countDownInterval);
        bnt = button;
    }

    @Override
    public void onFinish() { // 计时完毕时触发
        bnt.setClickable(true);
        bnt.setText("获取验证码");
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) { // 计时过程显示
        bnt.setClickable(false);
        // Integer division truncates, so 4999 ms remaining shows as 4S.
        bnt.setText(millisUntilFinished / 1000 + "S");
    }
}
