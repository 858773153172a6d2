/*
 * Reports whether the device runs API level 16 (Jelly Bean) or newer.
 */
package com.dorsano.video.util;

import android.os.Build;

public class SdkVersionUtils {

    public static boolean isJellyBeanOrLater(){
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
