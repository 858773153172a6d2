package com.sina.weibo.sdk.c;

/**
 * Stand-in for the Sina Weibo SDK 3.x WeiboException, under the name the app calls (package
 * exception renamed c; not served by any registry).
 */
public class b extends RuntimeException {

    public b(String message) {
        super(message);
    }
}
