package com.sina.weibo.sdk.api.a;

/**
 * Stand-in for the Sina Weibo SDK 3.x BaseResponse, under the name the app calls (package api.share
 * renamed api.a; not served by any registry): field b is the error code (0 ok, 1 cancel, 2 failed)
 * and c the error message.
 */
public class c {

    public int b;
    public String c;
}
