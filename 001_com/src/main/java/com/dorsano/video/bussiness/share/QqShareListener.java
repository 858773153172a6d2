/*
 * Receives the outcome of a QQ or QQ zone share started by ShareHelper.shareToQq. It shows a long
 * toast for cancel, success or error, then records the outcome twice with StatisticsManager. The
 * first record is a trackShare call with a lowercase name, and the second is a trackShareEvent
 * call with ShareHelper's constants. shareType decides which platform is reported, so setShareType
 * has to be called before the SDK calls back.
 */
package com.dorsano.video.bussiness.share;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.dorsano.video.R;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.util.SharePlatform;

public class QqShareListener implements IUiListener {
    final ShareHelper owner;
    private Activity activity;

    /**
     * Set to 1 for a zone share and 2 for a plain QQ share. Any value other than 1, including the
     * initial -1, is reported as QQ.
     */
    private int shareType;
    public QqShareListener(ShareHelper owner, Activity activity) {
        this.owner = owner;
        this.shareType = -1;
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, activity.getResources().getString(R.string.share_cancel), Toast.LENGTH_LONG).show();

        // Only exactly 1 selects the zone events, so an unset listener counts as a plain QQ share.
        if(shareType == 1){
            StatisticsManager.getInstance().trackShare(SharePlatform.QQ_ZONE.getValue(), "share_qq_zone_cancel");
            StatisticsManager.getInstance().trackShareEvent(ShareHelper.QQZONE, ShareHelper.SHARE_QZONE_CANCEL);
        }else{
            StatisticsManager.getInstance().trackShare(SharePlatform.QQ.getValue(), "share_qq_cancel");
            StatisticsManager.getInstance().trackShareEvent(ShareHelper.QQ, ShareHelper.SHARE_QQ_CANCEL);
        }
    }

    @Override
    public void onComplete(Object o) {
        Toast.makeText(activity, activity.getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();

        if(shareType == 1){
            StatisticsManager.getInstance().trackShare(SharePlatform.QQ_ZONE.getValue(), "share_qq_zone_success");
            StatisticsManager.getInstance().trackShareEvent(ShareHelper.QQZONE, ShareHelper.SHARE_QZONE_SUCCESS);
        }else{
            StatisticsManager.getInstance().trackShare(SharePlatform.QQ.getValue(), "share_qq_success");
            StatisticsManager.getInstance().trackShareEvent(ShareHelper.QQ, ShareHelper.SHARE_QQ_SUCCESS);
        }
    }

    @Override
    public void onError(UiError d) {
        // The UiError details are dropped; only the generic failure toast and events are produced.
        Toast.makeText(activity, activity.getResources().getString(R.string.share_failed), Toast.LENGTH_LONG).show();

        if(shareType == 1){
            StatisticsManager.getInstance().trackShare(SharePlatform.QQ_ZONE.getValue(), "share_qq_zone_failed");
            StatisticsManager.getInstance().trackShareEvent(ShareHelper.QQZONE, ShareHelper.SHARE_QZONE_FAILED);
        }else{
            StatisticsManager.getInstance().trackShare(SharePlatform.QQ.getValue(), "share_qq_failed");
            StatisticsManager.getInstance().trackShareEvent(ShareHelper.QQ, ShareHelper.SHARE_QQ_FAILED);
        }
    }

    public void setShareType(int shareType){
        this.shareType = shareType;
    }
}
