package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK 3.x WeiboMultiMessage, under the name the app calls (not served by
 * any registry): field a is its text object.
 */
public class b {

    public TextObject a;
}
