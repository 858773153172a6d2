package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stand-in for the Sina Weibo SDK 3.x Oauth2AccessToken, under the name the app calls (package auth
 * renamed a; not served by any registry). a(Bundle) is parseAccessToken; a()/b()/c()/d() get and
 * a(String)/b(String)/c(String)/a(long) set the uid, token, refresh token and expiry time (ms).
 */
public class b {

    private String mUid = "";
    private String mAccessToken = "";
    private String mRefreshToken = "";
    private long mExpiresTime;

    /**
     * Reads uid, access_token, refresh_token and expires_in (seconds from now) from an authorization
     * result.
     */
    public static b a(Bundle bundle) {
        b token = new b();
        token.a(bundle.getString("uid"));
        token.b(bundle.getString("access_token"));
        token.c(bundle.getString("refresh_token"));
        String expiresIn = bundle.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn)) {
            token.a(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000);
        }
        return token;
    }

    public String a() {
        return mUid;
    }

    public String b() {
        return mAccessToken;
    }

    public String c() {
        return mRefreshToken;
    }

    public long d() {
        return mExpiresTime;
    }

    public void a(String uid) {
        mUid = uid;
    }

    public void b(String accessToken) {
        mAccessToken = accessToken;
    }

    public void c(String refreshToken) {
        mRefreshToken = refreshToken;
    }

    public void a(long expiresTime) {
        mExpiresTime = expiresTime;
    }
}
