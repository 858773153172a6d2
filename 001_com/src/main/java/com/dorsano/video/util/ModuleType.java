/*
 * Enum of module kinds, each carrying a lowercase string returned by getValue.
 */
package com.dorsano.video.util;

public enum ModuleType {
    UI("ui"), PERFECT("perfect"), SUBSCRIBE("subscribe"), GAME("game"), PERSON("person"), AD("ad");

    private ModuleType(String value) {
        this.value = value;
    }

    private String value;

    public String getValue() {
        return value;
    }
}
