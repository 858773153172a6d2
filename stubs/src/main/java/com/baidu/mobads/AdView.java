package com.baidu.mobads;

import android.content.Context;

/**
 * Stand-in for Baidu Mobads' AdView (not served by any registry): only setAppSid, which keeps the
 * app's id for the ad requests.
 */
public class AdView {

    private static String appSid;

    public static void setAppSid(Context context, String sid) {
        appSid = sid;
    }
}
