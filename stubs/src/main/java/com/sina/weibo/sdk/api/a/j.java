package com.sina.weibo.sdk.api.a;

/**
 * Stand-in for the Sina Weibo SDK 3.x SendMultiMessageToWeiboRequest, under the name the app calls
 * (package api.share renamed api.a; not served by any registry): field a is the transaction id and
 * c the message.
 */
public class j {

    public String a;
    public com.sina.weibo.sdk.api.b c;
}
