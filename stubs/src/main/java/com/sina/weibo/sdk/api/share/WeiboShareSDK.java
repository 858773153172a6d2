package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Sina Weibo SDK 3.x WeiboShareSDK (not served by any registry). There is no Weibo
 * here: registering answers false, a share request is taken and reported to the listener the app
 * gave as failed (on the main thread, as the SDK reports), and a Weibo response intent is handed on
 * to the handler from the extras Weibo puts in it.
 */
public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi(appKey);
    }

    private static class ShareApi implements IWeiboShareAPI {

        private final String mAppKey;
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        ShareApi(String appKey) {
            mAppKey = appKey;
        }

        @Override
        public boolean registerApp() {
            return false;
        }

        @Override
        public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo, String token,
                                   final WeiboAuthListener listener) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onWeiboException(new WeiboException("Weibo is not available"));
                }
            });
            return false;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (!intent.hasExtra("_weibo_resp_errcode")) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra("_weibo_resp_errcode", 0);
            response.errMsg = intent.getStringExtra("_weibo_resp_errstr");
            handler.onResponse(response);
            return true;
        }
    }
}
