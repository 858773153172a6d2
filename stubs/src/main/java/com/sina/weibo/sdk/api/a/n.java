package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Sina Weibo SDK 3.x WeiboShareSDK, under the name the app calls (package
 * api.share renamed api.a; not served by any registry): a(context, appKey) is createWeiboAPI. There
 * is no Weibo here: registering answers false, a share request is taken and reported to the
 * listener the app gave as failed (on the main thread, as the SDK reports), and a Weibo response
 * intent is handed on to the handler from the extras Weibo puts in it.
 */
public class n {

    public static g a(Context context, String appKey) {
        return new ShareApi(appKey);
    }

    private static class ShareApi implements g {

        private final String mAppKey;
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        ShareApi(String appKey) {
            mAppKey = appKey;
        }

        @Override
        public boolean a() {
            return false;
        }

        @Override
        public boolean a(Activity activity, j request, com.sina.weibo.sdk.a.a authInfo, String token,
                         final com.sina.weibo.sdk.a.c listener) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.a(new com.sina.weibo.sdk.c.b("Weibo is not available"));
                }
            });
            return false;
        }

        @Override
        public boolean a(Intent intent, f handler) {
            if (!intent.hasExtra("_weibo_resp_errcode")) {
                return false;
            }
            c response = new c();
            response.b = intent.getIntExtra("_weibo_resp_errcode", 0);
            response.c = intent.getStringExtra("_weibo_resp_errstr");
            handler.a(response);
            return true;
        }
    }
}
