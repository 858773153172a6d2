/*
 * Turns RecyclerView scroll events into a load-more signal: onScrolled records the last visible
 * adapter position for the layout manager in use, and onScrollStateChanged compares it with the
 * item count when scrolling settles. Both events go to an optional ScrollCallback first, and
 * onReachEnd is delivered only through that callback. The layout kind is resolved once and cached,
 * so one listener instance should stay with one layout manager.
 */
package com.dorsano.video.ui.helper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.GridLayoutManager;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Null until the first onScrolled call picks it from the layout manager's class; once set it
     * is never checked again.
     */
    protected LayoutType layoutType;

    /**
     * Written by onScrolled and read by onScrollStateChanged; it stays 0 until the first scroll
     * event.
     */
    private int lastVisiblePosition;

    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * Per-span buffer for the staggered grid, allocated with the span count on first use and
     * reused after that.
     */
    private int[] lastPositions;

    private ScrollCallback listener;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (listener != null) {
            listener.onScrolled(recyclerView, dx, dy);
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutType = LayoutType.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutType = LayoutType.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutType = LayoutType.STAGGERED_GRID;
            } else {
                throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }
        switch (layoutType) {
            case LINEAR:
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisiblePosition = findMaxPosition(lastPositions);
                break;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        if (listener != null) {
            listener.onScrollStateChanged(recyclerView, newState);
        }
        // Fires only on a change to idle with at least one child shown, and only when one of the
        // last two items is visible. With 20 items, a lastVisiblePosition of 18 or 19 qualifies
        // and 17 does not.
        if (visibleItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition >= totalItemCount - 2) {
            if (listener != null) {
                listener.onReachEnd(recyclerView, newState);
            }
        }
    }

    /**
     * Each span reports its own last position, and the largest is the overall last visible item:
     * [7, 9, 8] gives 9. The array must hold at least one element.
     */
    private int findMaxPosition(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public void setListener(ScrollCallback listener) {
        this.listener = listener;
    }

}
