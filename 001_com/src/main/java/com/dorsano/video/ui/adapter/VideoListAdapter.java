/*
 * Gives LoadMoreAdapter small video rows: each holder wraps an inflated comp_video_item_small
 * layout, and each bind passes one VideoInfo with its position to the holder's smallListView.
 */
package com.dorsano.video.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsano.video.R;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.ui.viewholders.VideoItemSmallListHolder;

import java.util.List;

/**
 * Paged list of small video rows, for subscription, related and search video lists.
 */
public class VideoListAdapter extends LoadMoreAdapter<VideoInfo, VideoItemSmallListHolder> {

    public VideoListAdapter(List<VideoInfo> items) {
        super(items);
    }

    @Override
    protected VideoItemSmallListHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so no root layout params come from the list.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comp_video_item_small, null);
        return new VideoItemSmallListHolder(itemView);
    }

    @Override
    protected void bindItem(VideoItemSmallListHolder holder, VideoInfo video, int position, int viewType) {
        holder.smallListView.bind(video, position);
    }
}
