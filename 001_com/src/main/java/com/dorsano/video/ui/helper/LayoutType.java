/*
 * Names the three RecyclerView layout kinds that LoadMoreScrollListener tells apart.
 */
package com.dorsano.video.ui.helper;

public enum LayoutType {

    LINEAR,
    GRID,
    STAGGERED_GRID,
    ;

}
