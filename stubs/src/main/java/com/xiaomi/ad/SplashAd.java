package com.xiaomi.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.xiaomi.ad.common.pojo.AdError;

/**
 * Stand-in for the Xiaomi ad SDK's SplashAd (not served by any registry): serves no ad. A request is
 * taken and reported to the listener as an error, on the main thread as the SDK reports, so the
 * splash screen goes on; there is never an ad to show.
 */
public class SplashAd {

    private AdListener mAdListener;

    public SplashAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    public void requestAd(String positionId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdError(new AdError("no ad"));
                }
            }
        });
    }

    public void show(ViewGroup container) {
    }
}
