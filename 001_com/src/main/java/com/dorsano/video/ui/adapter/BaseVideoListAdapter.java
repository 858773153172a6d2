package com.dorsano.video.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dorsano.video.R;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.ui.viewholders.VideoItemLargeHolder;
import com.dorsano.video.ui.widgets.VideoItemLargeView;

import java.util.List;

/**
 * Paged list of large video cards. The items list is the caller's own, shared with the fragment.
 */
public class BaseVideoListAdapter extends LoadMoreAdapter<VideoInfo, VideoItemLargeHolder> {

    public BaseVideoListAdapter(List<VideoInfo> items) {
        super(items);
    }

    /**
     * The card inflates its own layout, so the row is the card itself, carrying the id the holder
     * looks up.
     */
    @Override
    protected VideoItemLargeHolder createItemHolder(ViewGroup parent, int viewType) {
        VideoItemLargeView itemView = new VideoItemLargeView(parent.getContext());
        itemView.setId(R.id.layout_video_item_large);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new VideoItemLargeHolder(itemView);
    }

    @Override
    protected void bindItem(VideoItemLargeHolder holder, VideoInfo video, int position, int viewType) {
        holder.videoView.bindVideo(video);
    }
}
