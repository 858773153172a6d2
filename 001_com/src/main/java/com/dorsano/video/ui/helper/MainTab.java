/*
 * Defines the four bottom tabs of the main screen. Each tab bundles an index, a title string, an
 * icon drawable and the Fragment class that renders it, and callers read these through the getters
 * to build the tab bar.
 */
package com.dorsano.video.ui.helper;

import com.dorsano.video.R;
import com.dorsano.video.ui.fragments.GameHomeFragment;
import com.dorsano.video.ui.fragments.HomeFragment;
import com.dorsano.video.ui.fragments.MoreFragment;
import com.dorsano.video.ui.fragments.SubscribeContainerFragment;

public enum MainTab {

    HOME(0, R.string.tab_home, R.drawable.tabhome, HomeFragment.class),
    GAME(1, R.string.tab_channel_download, R.drawable.tabdownload, GameHomeFragment.class),
    SUBSCRIBE(2, R.string.subscribe, R.drawable.tabsubscribe, SubscribeContainerFragment.class),
    USERCENTER(3, R.string.tab_more, R.drawable.tabuser, MoreFragment.class),
    ;

    private int index;
    private int titleResId;
    private int iconResId;
    private Class<?> fragmentClass;


    MainTab(int index, int titleResId, int iconResId, Class<?> fragmentClass) {
        this.index = index;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.fragmentClass = fragmentClass;
    }

    public int getTitleResId() {
        return titleResId;
    }

    /**
     * Returns the same value as getTitleResId; both names give the title string resource.
     */
    public int getTitleRes() {
        return getTitleResId();
    }

    public int getIconResId() {
        return iconResId;
    }


    /**
     * Returns the class, not an instance, so creating the fragment is left to the caller.
     */
    public Class<?> getFragmentClass() {
        return fragmentClass;
    }
}
