/*
 * Formats the current device time, in the default time zone, as a 24-hour year-month-day
 * hour:minute:second string.
 */
package com.cynovel.certification.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 当前时间字符串
 */
public class DataString {
    public static String getCurrentDataTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
