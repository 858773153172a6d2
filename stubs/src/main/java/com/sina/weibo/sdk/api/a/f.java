package com.sina.weibo.sdk.api.a;

/**
 * Stand-in for the Sina Weibo SDK 3.x IWeiboHandler.Response, under the name the app calls (package
 * api.share renamed api.a; not served by any registry): a(response) is onResponse.
 */
public interface f {
    void a(c response);
}
