/*
 * Logs a throwable with its stack trace through Logger2.
 */
package com.dorsano.video.util;

public class StackTraceUtils {

    public static void logStackTrace(Throwable e) {
        Logger2.logException(e);
    }
}
