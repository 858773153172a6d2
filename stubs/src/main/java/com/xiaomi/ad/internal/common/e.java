package com.xiaomi.ad.internal.common;

import android.content.Context;

/**
 * Stand-in for an internal class of the Xiaomi ad SDK, under its own obfuscated name (not served by
 * any registry): g(context) hands out the SDK's per-app instance, whose unregister the splash screen
 * calls when it goes; the stand-in registers nothing, so there is nothing to undo.
 */
public class e {

    private static e instance;

    public static e g(Context context) {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    public void unregister() {
    }
}
