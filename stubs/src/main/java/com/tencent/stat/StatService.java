package com.tencent.stat;

import android.content.Context;

/**
 * Stand-in for Tencent MTA's StatService (not served by any registry): onResume(context) and
 * onPause(context) are taken and go nowhere.
 */
public class StatService {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
