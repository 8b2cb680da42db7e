package com.norlelin.shop.android.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "shop";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    /** Logs msg under tag, with where the Throwable was made. */
    public static void d(String tag, Throwable where, String msg) {
        StackTraceElement[] trace = where.getStackTrace();
        Log.d(tag, (trace.length > 0 ? trace[0] + " " : "") + msg);
    }
}
