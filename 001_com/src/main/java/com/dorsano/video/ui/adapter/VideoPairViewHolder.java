/*
 * Holds the two small video cards of a grid row; VideoListAdapter2 sets the left card from the
 * pair's first video and the right card from its second.
 */
package com.dorsano.video.ui.adapter;

import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.ui.widgets.VideoItemSmallView;
import com.dorsano.video.util.ViewUtils;

class VideoPairViewHolder extends VideoViewHolder {

    public VideoItemSmallView leftVideo;

    public VideoItemSmallView rightVideo;
    
    public VideoPairViewHolder(View itemView) {
        super(itemView);
        leftVideo = ViewUtils.findViewOf(itemView, R.id.vd_video_item_left);
        rightVideo = ViewUtils.findViewOf(itemView, R.id.vd_video_item_right);
    }
}
