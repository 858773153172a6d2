/*
 * Video row holder that caches icon, title, subtitle and container and acts as the container's
 * click listener, opening playback for the VideoInfo stored on the clicked view.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.ui.helper.Navigator;

public class VideoInfoItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public RelativeLayout container;

    public VideoInfoItemHolder(View itemView) {
        super(itemView);
        this.icon = (ImageView) itemView.findViewById(R.id.icon);
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        this.container = (RelativeLayout) itemView.findViewById(R.id.container);

        this.container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        VideoInfo videoInfo = (VideoInfo) v.getTag();
        if (videoInfo != null) {
            Navigator.playVideoAt(
                    icon.getContext(),
                    videoInfo,
                    videoInfo.getPosition(),
                    videoInfo.getHistoryVivid(),
                    true);
        }
    }
}
