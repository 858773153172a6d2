package com.xiaomi.ad.common.pojo;

/**
 * Stand-in for the Xiaomi ad SDK's AdEvent (not served by any registry): what happened to a shown
 * ad, by type.
 */
public class AdEvent {

    public int mType;
}
