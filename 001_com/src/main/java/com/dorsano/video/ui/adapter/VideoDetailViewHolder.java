/*
 * Holds the title, duration, play count and extra section of the top row in VideoListAdapter2,
 * found once by id; the fields are package-private, so only classes in this package read them.
 */
package com.dorsano.video.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;

class VideoDetailViewHolder extends VideoViewHolder {

    TextView timeText;
    TextView titleText;
    TextView playCountText;
    LinearLayout extraLayout;

    public VideoDetailViewHolder(View itemView) {
        super(itemView);
        titleText = ViewUtils.findViewOf(itemView, R.id.vd_title);
        timeText = ViewUtils.findViewOf(itemView, R.id.vd_time);
        playCountText = ViewUtils.findViewOf(itemView, R.id.vd_play_count);
        extraLayout = ViewUtils.findViewOf(itemView, R.id.vd_extra_layout);
    }

}
