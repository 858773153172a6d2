/*
 * Runnable that SplashActivity posts with a delay while an ad loads; if it runs before being
 * removed from the main thread, it records a failure for the chosen ad source and then leaves the
 * splash through goToMain.
 */
package com.dorsano.video.ui.activities;

import com.dorsano.video.bussiness.analytics.StatisticsManager;

class AdTimeoutTask implements Runnable {
    /**
     * Stays 0 until setAdSource is called; with 0 the switch matches no case, so run only calls
     * goToMain.
     */
    private int adSource;
    final SplashActivity activity;

    AdTimeoutTask(SplashActivity activity) {
        this.activity = activity;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    @Override
    public void run() {
        // 1: Xiaomi ad, 2: Baidu ad
        switch (adSource) {
            case 1:
                StatisticsManager.getInstance().trackAdClick("ad_xiaomi_failed");
                StatisticsManager.getInstance().trackAdEvent("ad_xiaomi_failed");
                break;
            case 2:
                StatisticsManager.getInstance().trackAdClick("ad_baidu_failed");
                StatisticsManager.getInstance().trackAdEvent("ad_baidu_failed");
                break;
        }
        activity.goToMain();
    }

}
