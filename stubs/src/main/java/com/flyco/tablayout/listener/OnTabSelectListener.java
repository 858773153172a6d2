package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's OnTabSelectListener (not served by any registry):
 * onTabSelect(position) when a tap selects another tab, onTabReselect(position) when the current tab
 * is tapped again.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
