/*
 * Enum of share targets, each mapped to the lowercase string from getValue.
 */
package com.dorsano.video.util;

public enum SharePlatform {
    WEIBO("weibo"), QQ("qq"), QQ_ZONE("qzone");

    private SharePlatform(String value) {
        this.value = value;
    }

    private String value;

    public String getValue() {
        return value;
    }
}
