package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK 3.x WeiboMultiMessage (not served by any registry): the message of
 * a share, with its text object.
 */
public class WeiboMultiMessage {

    public TextObject textObject;
}
