/*
 * Reads the UMENG_CHANNEL value from the application's manifest meta-data and returns it as a
 * string, or null when it is missing.
 */
package com.dorsano.video.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, from the UMENG_CHANNEL meta-data of the application; null when the
 * build sets none.
 */
public class ChannelUtil {
    private static final String KEY_CHANNEL = "UMENG_CHANNEL";

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object channel = info.metaData.get(KEY_CHANNEL);
            // String.valueOf turns a non-string value, such as a number, into its text form.
            return channel == null ? null : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            // Its own package not being found gives the same null as an unset channel.
            return null;
        }
    }
}
