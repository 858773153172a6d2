/*
 * Analytics event categories, each carrying a fixed event-name string returned by getEventName.
 */
package com.dorsano.video.util;

public enum EventType {
    Click("DoClick"), Performance("DoPerformance"), Play("DoPlay"), User("User"), SDK("ID_SDK_GAME"),Share("DoShare"),Start("DoStart"),Download
    ("DoDownload"),Exit("DoOther");

    private EventType(String eventName) {
        this.eventName = eventName;
    }

    private String eventName;

    public String getEventName() {
        return eventName;
    }
}
