package com.baidu.mobads;

/**
 * Stand-in for Baidu Mobads' SplashAdListener (not served by any registry).
 */
public interface SplashAdListener {
    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();
}
