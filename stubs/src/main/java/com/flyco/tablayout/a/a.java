package com.flyco.tablayout.a;

/**
 * Stand-in for the FlycoTabLayout fork's page-selected listener (listener package renamed a; the
 * fork is not served by any registry): told the position each time the pager selects a page.
 */
public interface a {
    void a(int position);
}
