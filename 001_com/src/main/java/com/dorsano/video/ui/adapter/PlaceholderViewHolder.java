/*
 * Wraps a row with no bound content; VideoListAdapter2 uses it at position 3.
 */
package com.dorsano.video.ui.adapter;

import android.view.View;

/**
 * 占位符
 */
class PlaceholderViewHolder extends VideoViewHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
