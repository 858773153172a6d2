/*
 * Passes a throwable to Logger2, which logs it with its stack trace.
 */
package com.dorsano.video.util;

public class ExceptionLogger {

    public static void logException(Throwable e) {
        Logger2.logException(e);
    }
}
