/*
 * Holds MixedContentAdapter's closing row, view type 0, keeping its more_text TextView, which
 * bindMoreHolder fills and wires for clicks.
 */
package com.dorsano.video.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;

class MoreViewHolder extends RecyclerView.ViewHolder {
    final MixedContentAdapter owner;
    public TextView moreText;

    public MoreViewHolder(MixedContentAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
        moreText = ViewUtils.findViewOf(itemView, R.id.more_text);
    }

}
