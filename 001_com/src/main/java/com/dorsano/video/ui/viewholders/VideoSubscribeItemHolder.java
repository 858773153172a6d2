/*
 * Caches the row's VideoSubscribeItemView, found once by its layout id, so the adapter binds data
 * straight to that view.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.ui.widgets.VideoSubscribeItemView;

public class VideoSubscribeItemHolder extends RecyclerView.ViewHolder {
    public VideoSubscribeItemView subscribeView;

    public VideoSubscribeItemHolder(View itemView) {
        super(itemView);
        this.subscribeView = (VideoSubscribeItemView) itemView.findViewById(R.id.layout_video_subscribe);
    }
}
