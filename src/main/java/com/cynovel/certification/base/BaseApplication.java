package com.cynovel.certification.base;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;

import update.UpdateAppUtils;

/**
 * 应用：机型、网络状态、防止连续点击
 */
public class BaseApplication extends Application {
    public static String phoneModel = Build.MODEL;

    /** A tap within this many milliseconds of the last accepted one is refused. */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onCreate() {
        super.onCreate();
        phoneModel = Build.MODEL;
        lastClickTime = -MIN_CLICK_DELAY_TIME;
        UpdateAppUtils.init(this);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * true: the tap may go ahead; false: it came within MIN_CLICK_DELAY_TIME of the last accepted tap (a double tap).
     */
    public static synchronized boolean fastClick() {
        long now = SystemClock.elapsedRealtime();
        long sinceLast = now - lastClickTime;
        if (sinceLast >= 0 && sinceLast < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
