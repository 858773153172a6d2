package com.dorsano.video;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and its TabSpec run their own code in Robolectric (set for the app's tests in
 * robolectric.properties): Robolectric's own shadows put the tab views on the host instead of its
 * TabWidget and keep the current tab themselves, so FragmentTabHost and MainActivity's tab bar do
 * not work under them.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
