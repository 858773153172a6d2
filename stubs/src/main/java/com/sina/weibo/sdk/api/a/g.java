package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Sina Weibo SDK 3.x IWeiboShareAPI, under the name the app calls (package
 * api.share renamed api.a; not served by any registry): a() is registerApp, a(activity, request,
 * authInfo, token, listener) sendRequest, a(intent, handler) handleWeiboResponse.
 */
public interface g {
    boolean a();

    boolean a(Activity activity, j request, com.sina.weibo.sdk.a.a authInfo, String token, com.sina.weibo.sdk.a.c listener);

    boolean a(Intent intent, f handler);
}
