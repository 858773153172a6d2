package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Tencent QQ Open SDK's Tencent, under the name the app calls (not served by any
 * registry). There is no QQ here: a share to QQ or Qzone is taken and reported to the listener the
 * app gave as an error, on the main thread as the SDK reports; joining a QQ group answers false;
 * no QQ screen is ever started, so onActivityResultData has no result of its own to hand on.
 * a(appId, context) is createInstance, a(activity, params, listener) shareToQQ, b(...) shareToQzone,
 * a(activity, key) joinQQGroup, static a(requestCode, resultCode, data, listener)
 * onActivityResultData.
 */
public class c {

    private final String mAppId;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private c(String appId) {
        mAppId = appId;
    }

    public static c a(String appId, Context context) {
        return new c(appId);
    }

    public void a(Activity activity, Bundle params, b listener) {
        reportNoQq(listener);
    }

    public void b(Activity activity, Bundle params, b listener) {
        reportNoQq(listener);
    }

    public boolean a(Activity activity, String key) {
        return false;
    }

    public static boolean a(int requestCode, int resultCode, Intent data, b listener) {
        return false;
    }

    private void reportNoQq(final b listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new d(-1, "QQ is not available", null));
            }
        });
    }
}
