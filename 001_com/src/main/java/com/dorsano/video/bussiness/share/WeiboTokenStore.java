package com.dorsano.video.bussiness.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.a.b;

public class WeiboTokenStore {
    /**
     * A null context or token writes nothing.
     */
    public static void saveToken(Context context, b token) {
        if (context == null || token == null) {
            return;
        }

        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("uid", token.a());
        editor.putString("access_token", token.b());
        editor.putString("refresh_token", token.c());
        editor.putLong("expires_in", token.d());
        // All four values go in one commit, so a load sees either all of them or none.
        editor.commit();
    }

    public static b loadToken(Context context) {
        if (context == null) {
            return null;
        }

        // Returns a filled object even when nothing was saved, holding empty strings and a zero
        // expiry.
        b token = new b();
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        token.a(pref.getString("uid", ""));
        token.b(pref.getString("access_token", ""));
        token.c(pref.getString("refresh_token", ""));
        token.a(pref.getLong("expires_in", 0));
        return token;
    }
}
