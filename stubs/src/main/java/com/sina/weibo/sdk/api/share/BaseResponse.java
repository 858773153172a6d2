package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK 3.x BaseResponse (not served by any registry): the error code
 * (0 ok, 1 cancel, 2 failed) and the error message.
 */
public class BaseResponse {

    public int errCode;
    public String errMsg;
}
