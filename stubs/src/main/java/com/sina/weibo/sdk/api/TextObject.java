package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Sina Weibo SDK 3.x TextObject (not served by any registry): the text of a share.
 */
public class TextObject {

    public String text;
}
