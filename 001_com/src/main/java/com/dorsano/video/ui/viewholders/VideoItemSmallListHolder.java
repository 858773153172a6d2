/*
 * Caches the row's VideoItemSmallListView, found once by its layout id, so the adapter binds data
 * straight to that view.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.ui.widgets.VideoItemSmallListView;

public class VideoItemSmallListHolder extends RecyclerView.ViewHolder {
    public VideoItemSmallListView smallListView;

    public VideoItemSmallListHolder(View itemView) {
        super(itemView);
        this.smallListView = (VideoItemSmallListView) itemView.findViewById(R.id.layout_video_small_list);
    }
}
