package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Sina Weibo SDK 3.x WeiboAuthListener (not served by any registry): onComplete on
 * completion, onWeiboException on failure, onCancel on cancel.
 */
public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException exception);

    void onCancel();
}
