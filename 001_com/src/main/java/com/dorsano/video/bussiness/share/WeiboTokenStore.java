/*
 * Persists the uid, access token, refresh token and expiry of a Weibo OAuth token in the
 * SharedPreferences file com_weibo_sdk_android, and rebuilds a token from them. saveToken ignores
 * a null context or token. loadToken returns null only for a null context; otherwise missing keys
 * come back as empty strings and an expiry of 0.
 */
package com.dorsano.video.bussiness.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class WeiboTokenStore {
    public static void saveToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }

        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("uid", token.getUid());
        editor.putString("access_token", token.getToken());
        editor.putString("refresh_token", token.getRefreshToken());
        editor.putLong("expires_in", token.getExpiresTime());
        // commit writes synchronously, so a loadToken call that follows sees the new values.
        editor.commit();
    }

    public static Oauth2AccessToken loadToken(Context context) {
        if (context == null) {
            return null;
        }

        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        token.setUid(pref.getString("uid", ""));
        token.setToken(pref.getString("access_token", ""));
        token.setRefreshToken(pref.getString("refresh_token", ""));
        // Expiry is stored from getExpiresTime under the expires_in key, and read back into
        // setExpiresTime.
        token.setExpiresTime(pref.getLong("expires_in", 0));
        return token;
    }
}
