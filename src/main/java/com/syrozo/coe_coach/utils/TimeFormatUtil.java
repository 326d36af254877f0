/*
 * Shows a duration in seconds as a number in one TextView and a Chinese unit label in another,
 * choosing days, hours or minutes.
 */
package com.syrozo.coe_coach.utils;

import android.widget.TextView;

import java.text.DecimalFormat;

public class TimeFormatUtil {

    public static void converSeconds2TimeView(long duration, TextView tv, TextView unitTv) {
        // 秒数换算为天、小时或分钟显示
        double value = 1.0 * duration;
        String time;
        String unit;
        double minute = value / 60;
        double hour = value / 3600;
        double day = value / 86400;
        DecimalFormat df = new DecimalFormat("0.00");
        // The comparisons are strict. 86400 s is exactly one day and so shows as 24.00 hours, 3600
        // s falls through to minutes, and 5400 s shows as 1.50 hours.
        if (day > 1) {
            time = df.format(day);
            unit = "天";
        } else if (hour > 1) {
            time = df.format(hour);
            unit = "小时";
        }  else {
            time = String.valueOf(NumberUtils.getTwoDecimal(minute));
            unit = "分钟";
        }
        tv.setText(time);
        unitTv.setText(unit);
    }


}
