package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Sina Weibo SDK 3.x IWeiboHandler (not served by any registry): its Response is
 * handed the response Weibo sends back.
 */
public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
