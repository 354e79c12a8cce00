/*
 * Static helpers that read the app's own package info and format a duration. The package lookups
 * catch NameNotFoundException and return an empty string or null instead of throwing.
 */
package com.cynovel.certification.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.Locale;

/**
 * 应用信息和时间格式
 */
public class AppUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The value of the application's meta-data key, or null. */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || metaData.get(key) == null) {
                return null;
            }
            // String.valueOf turns numeric or boolean meta-data into text, so an integer value
            // comes back as its decimal digits.
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Milliseconds as "hh:mm:ss" (whole seconds; the hours are not wrapped at 24). */
    public static String timeConversion(long millis) {
        // Negative input is clamped to 0 and leftover milliseconds are dropped. For example,
        // 3,725,999 ms is 3725 s, giving 01:02:05.
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
