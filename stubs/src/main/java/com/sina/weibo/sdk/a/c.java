package com.sina.weibo.sdk.a;

import android.os.Bundle;

/**
 * Stand-in for the Sina Weibo SDK 3.x WeiboAuthListener, under the name the app calls (package auth
 * renamed a; not served by any registry): a(Bundle) on completion, a(exception) on failure, a() on
 * cancel.
 */
public interface c {
    void a(Bundle values);

    void a(com.sina.weibo.sdk.c.b exception);

    void a();
}
