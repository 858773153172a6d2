package com.dorsano.video.util;

/**
 * The Umeng event ids EventLogger files its events under.
 */
public enum EventCategory {
    Click("click"), Play("play"), User("user"), Share("share"), Start("start"), Download("download");

    private EventCategory(String value) {
        this.value = value;
    }

    private String value;

    public String getValue() {
        return value;
    }
}
