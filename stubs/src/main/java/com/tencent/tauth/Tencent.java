package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Tencent QQ Open SDK's Tencent (not served by any registry). There is no QQ here:
 * a share to QQ or Qzone is taken and reported to the listener the app gave as an error, on the main
 * thread as the SDK reports; joining a QQ group answers false; no QQ screen is ever started, so
 * onActivityResultData has no result of its own to hand on.
 */
public class Tencent {

    private final String mAppId;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportNoQq(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        reportNoQq(listener);
    }

    public boolean joinQQGroup(Activity activity, String key) {
        return false;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void reportNoQq(final IUiListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ is not available", null));
            }
        });
    }
}
