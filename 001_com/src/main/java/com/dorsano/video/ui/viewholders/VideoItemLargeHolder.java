/*
 * Caches the row's VideoItemLargeView, found once by its layout id, so the adapter binds data
 * straight to that view.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.ui.widgets.VideoItemLargeView;

public class VideoItemLargeHolder extends RecyclerView.ViewHolder {
    public VideoItemLargeView videoView;

    public VideoItemLargeHolder(View itemView) {
        super(itemView);
        this.videoView = (VideoItemLargeView) itemView.findViewById(R.id.layout_video_item_large);
    }
}
