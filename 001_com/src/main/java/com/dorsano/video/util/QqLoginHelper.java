package com.dorsano.video.util;

import android.app.Activity;

import com.tencent.tauth.c;

public class QqLoginHelper {

    public static String appKey = "YOUR_QQ_KEY";

    public static boolean loginWithQq(final Activity activity) {
        c com = c.a("YOUR_QQ_APP_ID",activity);
        return com.a(activity, appKey);
    }
}
