package com.xiaomi.ad;

import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;

/**
 * Stand-in for the Xiaomi ad SDK's AdListener (not served by any registry).
 */
public interface AdListener {
    void onAdError(AdError error);

    void onAdEvent(AdEvent event);

    void onAdLoaded();
}
