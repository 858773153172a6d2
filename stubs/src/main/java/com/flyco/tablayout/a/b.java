package com.flyco.tablayout.a;

/**
 * Stand-in for FlycoTabLayout's OnTabSelectListener (listener package renamed a; not served by any
 * registry): a(position) when a tap selects another tab, b(position) when the current tab is tapped
 * again.
 */
public interface b {
    void a(int position);

    void b(int position);
}
