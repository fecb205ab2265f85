/*
 * Compares two yyyy-MM-dd HH:mm:ss strings with the current time and reports through a listener.
 * The listener gets an ended or in-progress status message, or a countdown to the start.
 */
package com.dratevik.qianjiazhike.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CountdownUtil {

    public static void getCountDownTime(String startTime, String endTime, CountDownTimeListenter listenter) {

        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        Date startData;
        Date endData;
        try {
            startData = dfs.parse(startTime);
            endData = dfs.parse(endTime);

            if (endData.getTime() < System.currentTimeMillis()) {//活动已结束
                listenter.onGetOn("活动已结束!");
            } else if (startData.getTime() < System.currentTimeMillis() && endData.getTime() > System.currentTimeMillis()) {//活动进行中
                listenter.onGetOn("活动进行中");
            } else {//活动尚未开始
                // Whole seconds until the start, split below into day, hour, minute and second;
                // for example, 90061 seconds gives {1, 1, 1, 1}.
                long total = (startData.getTime() - System.currentTimeMillis()) / 1000;

                //倒计时
                long day = total / (60 * 60 * 24);
                long hour = (total % (60 * 60 * 24) / 3600);
                long minute = (total % 3600) / 60;
                long second = total % 60;

                listenter.onCountdown(new long[]{day, hour, minute, second});

            }

        } catch (ParseException e) {
            // If either time cannot be parsed, the listener is never called.
            e.printStackTrace();
        }

    }


    public interface CountDownTimeListenter {
        void onCountdown(long[] arr);

        void onGetOn(String str);
    }

}
