/*
 * Mirrors the RecyclerView scroll callbacks that LoadMoreScrollListener forwards, plus onReachEnd,
 * which fires when scrolling stops near the list's last items.
 */
package com.dorsano.video.ui.helper;

import android.support.v7.widget.RecyclerView;

public interface ScrollCallback {

    public void onScrollStateChanged(RecyclerView recyclerView, int newState);

    public void onScrolled(RecyclerView recyclerView, int dx, int dy);

    public void onReachEnd(RecyclerView recyclerView, int newState);

}
