/*
 * Handles the Weibo SDK callbacks for a share started by ShareHelper.shareToWeibo. Toasts are
 * posted through VideoApplication.runOnMainThread as runnables that read this listener's activity.
 * On completion, the bundle is parsed into a token and stored by WeiboTokenStore, and the next
 * share sends that token. Cancel only records statistics and shows no toast.
 */
package com.dorsano.video.bussiness.share;

import android.app.Activity;
import android.os.Bundle;

import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.util.SharePlatform;

class WeiboShareListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {
    final ShareHelper owner;
    /**
     * Read by ToastFailRunnable and ToastSuccessRunnable to build their toasts.
     */
    final Activity activity;

    WeiboShareListener(ShareHelper owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;

    }

    @Override
    public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException exception) {
        // Failure is recorded only through trackShare, with no trackShareEvent call.
        StatisticsManager.getInstance().trackShare(SharePlatform.WEIBO.getValue(), "share_weibo_failed");
        VideoApplication.runOnMainThread(new ToastFailRunnable(this));
    }

    @Override
    public void onComplete(Bundle bundle) {
        VideoApplication.runOnMainThread(new ToastSuccessRunnable(this));
        // saveToken returns without writing if parsing yields null.
        com.sina.weibo.sdk.auth.Oauth2AccessToken token = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(bundle);
        WeiboTokenStore.saveToken(VideoApplication.getContext(), token);
        StatisticsManager.getInstance().trackShare(SharePlatform.WEIBO.getValue(), "share_weibo_success");
        StatisticsManager.getInstance().trackShareEvent(ShareHelper.WEIBO, ShareHelper.SHARE_WEIBO_SUCCESS);
    }

    @Override
    public void onCancel() {
        StatisticsManager.getInstance().trackShare(SharePlatform.WEIBO.getValue(), "share_weibo_cancel");
        StatisticsManager.getInstance().trackShareEvent(ShareHelper.WEIBO, ShareHelper.SHARE_WEIBO_CANCEL);
    }
}
