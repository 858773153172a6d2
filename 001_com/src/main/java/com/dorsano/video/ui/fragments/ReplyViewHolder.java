/*
 * Holds the time and content text views and the progress bar for one reply row, together with the
 * ReplyListAdapter given at construction.
 */
package com.dorsano.video.ui.fragments;

import android.widget.ProgressBar;
import android.widget.TextView;

class ReplyViewHolder {

    TextView timeView;
    TextView contentView;
    ProgressBar progressBar;

    final ReplyListAdapter adapter;

    ReplyViewHolder(ReplyListAdapter adapter) {
        this.adapter = adapter;
    }
}
