package com.xiaomi.ad.common.pojo;

/**
 * Stand-in for the Xiaomi ad SDK's AdError (not served by any registry): why no ad was loaded.
 */
public class AdError {

    private final String mMessage;

    public AdError(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        return mMessage;
    }
}
