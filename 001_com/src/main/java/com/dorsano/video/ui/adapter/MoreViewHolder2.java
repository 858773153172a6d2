/*
 * Holds the trailing more row of VideoListAdapter2, exposing its button so the adapter can attach
 * the current video and a click listener.
 */
package com.dorsano.video.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;

class MoreViewHolder2 extends VideoViewHolder {

    public TextView moreText;

    public MoreViewHolder2(View itemView) {
        super(itemView);
        moreText = ViewUtils.findViewOf(itemView, R.id.vd_more_button);
    }
}
