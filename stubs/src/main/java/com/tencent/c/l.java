package com.tencent.c;

import android.content.Context;

/**
 * Stand-in for Tencent MTA's StatService, under the name the app calls (package stat renamed c; not
 * served by any registry): a(context) is onResume and b(context) onPause; both are taken and go
 * nowhere.
 */
public class l {

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
