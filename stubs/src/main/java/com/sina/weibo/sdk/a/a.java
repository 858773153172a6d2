package com.sina.weibo.sdk.a;

import android.content.Context;

/**
 * Stand-in for the Sina Weibo SDK 3.x AuthInfo, under the name the app calls (package auth renamed
 * a; not served by any registry): the app key, redirect url and scope of an authorization.
 */
public class a {

    private final String mAppKey;
    private final String mRedirectUrl;
    private final String mScope;

    public a(Context context, String appKey, String redirectUrl, String scope) {
        mAppKey = appKey;
        mRedirectUrl = redirectUrl;
        mScope = scope;
    }
}
