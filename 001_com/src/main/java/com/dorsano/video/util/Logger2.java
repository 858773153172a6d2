package com.dorsano.video.util;

import android.util.Log;

/**
 * Logcat output under one tag. The message is a String.format pattern when arguments follow it,
 * and is logged as it is otherwise, so a lone message may hold '%'.
 */
public class Logger2 {
    private static final String TAG = "dorsano";

    public static void logDebug(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void logInfo(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    public static void logVerbose(String msg, Object... args) {
        Log.v(TAG, format(msg, args));
    }

    public static void logError(String msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    public static void logException(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return msg;
        }
        return String.format(msg, args);
    }
}
