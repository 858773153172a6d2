/*
 * Immutable holder that pairs a tab's tag and display name with a class and the Bundle of
 * arguments meant for it.
 */
package com.dorsano.video.ui.helper;

import android.os.Bundle;

public final class TabInfo {
    public final String tag;
    public final String name;
    public final Class<?> clazz;
    public final Bundle args;

    public TabInfo(String tag, String name, Class<?> clazz, Bundle args) {
        this.tag = tag;
        this.name = name;
        this.clazz = clazz;
        this.args = args;
    }
}
