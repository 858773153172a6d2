/*
 * Despite the method name, creates a Tencent SDK instance and asks it to join the QQ group
 * identified by appKey, returning the SDK's boolean result.
 */
package com.dorsano.video.util;

import android.app.Activity;

import com.tencent.tauth.Tencent;

public class QqLoginHelper {

    public static String appKey = "YOUR_QQ_KEY";

    public static boolean loginWithQq(final Activity activity) {
        Tencent com = Tencent.createInstance("YOUR_QQ_APP_ID",activity);
        return com.joinQQGroup(activity, appKey);
    }
}
