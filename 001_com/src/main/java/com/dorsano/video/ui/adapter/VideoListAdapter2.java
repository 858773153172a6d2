/*
 * Builds the video detail list: a detail row, the author row, a tag row and a placeholder, then
 * rows showing related videos two at a time, and a trailing more button. setVideo and setVideoList
 * each replace their data and redraw the whole list, and the bind methods for the video rows
 * return early while no video is set. Binding tags clickable views with the current video and
 * routes taps through onClick, which reads the video back from the tag and dispatches by view id.
 */
package com.dorsano.video.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsano.video.R;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.record.CollectManager;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.widgets.TagLayoutBuilder;
import com.dorsano.video.util.CommonUtils;
import com.dorsano.video.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class VideoListAdapter2 extends RecyclerView.Adapter<VideoViewHolder> implements View.OnClickListener {

    /**
     * Related videos shown in pairs; while null the list holds only the first three rows.
     */
    private List<VideoInfo> videoList;

    /**
     * The video being shown; rows that depend on it stay unbound until it is set.
     */
    private VideoInfo video;

    private Activity activity;

    public VideoListAdapter2(Activity activity) {
        this.activity = activity;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
        notifyDataSetChanged();
    }

    public void setVideoList(List<VideoInfo> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Without a list, positions 0 to 2 only: detail, author and tags.
        if (videoList == null) {
            return 3;
        }
        // Four fixed rows plus one per two videos, an odd last video not counted: 5 videos give 4
        // + 2 = 6 rows, position 4 a pair and position 5 the more button.
        return 4 + videoList.size() / 2;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types outside 1 to 6 leave the holder null; getItemViewType only returns these.
        VideoViewHolder holder = null;
        View view;
        //author
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vd_author_layout, parent, false);
            holder = new AuthorViewHolder(view);
        }

        if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vd_tags_layout, parent, false);
            holder = new TagsViewHolder(view);
        }

        if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vd_placeholder_layout, parent, false);
            holder = new PlaceholderViewHolder(view);
        }

        if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vd_video_pair_layout, parent, false);
            holder = new VideoPairViewHolder(view);
        }

        if (viewType == 5) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vd_more_layout2, parent, false);
            holder = new MoreViewHolder2(view);
        }

        if (viewType == 6) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vd_detail_layout, parent, false);
            holder = new VideoDetailViewHolder(view);
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        // The fixed positions are tested before the last-row check, so with an empty list the
        // count is 4 and position 3 stays a placeholder, with no more button.
        if (position == 0) {
            type = 6;
        } else if (position == 1) {
            type = 1;
        } else if (position == 2) {
            type = 2;
        } else if (position == 3) {
            type = 3;
        } else if (position == getItemCount() - 1) {
            type = 5;
        } else {
            type = 4;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int pos) {
        if (holder instanceof LargeVideoViewHolder) {
            bindLargeVideo((LargeVideoViewHolder) holder);
        }

        if (holder instanceof TagsViewHolder) {
            bindTags((TagsViewHolder) holder);
        }

        if (holder instanceof AuthorViewHolder) {
            bindAuthor((AuthorViewHolder) holder);
        }

        if (holder instanceof VideoPairViewHolder) {
            bindVideoPair((VideoPairViewHolder) holder, pos);
        }

        if (holder instanceof MoreViewHolder2) {
            bindMore((MoreViewHolder2) holder);
        }

        if (holder instanceof VideoDetailViewHolder) {
            bindVideoDetail((VideoDetailViewHolder) holder);
        }
    }

    private void bindLargeVideo(LargeVideoViewHolder holder) {
        if (video == null) {
            return;
        }

        if (video.getSourcetype() == VideoInfo.SOURCE_YOUKU) {
            holder.typeBadge.setVisibility(View.VISIBLE);
        } else {
            holder.typeBadge.setVisibility(View.GONE);
        }

        holder.favoriteIcon.setOnClickListener(this);
        holder.typeBadge.setOnClickListener(this);
        holder.shareIcon.setOnClickListener(this);

        holder.favoriteIcon.setTag(video);
        holder.typeBadge.setTag(video);
        holder.shareIcon.setTag(video);

        holder.timeText.setText(video.getTime() + activity.getResources().getString(R.string.unit_minues));
        holder.titleText.setText(video.getTitle());

        holder.playCount.setText(String.format(activity.getResources().getString(R.string.playcount), CommonUtils.formatCount(video.getPlaynum())));

        if (CollectManager.getInstance().isCollected(video) == 1) {
            holder.favoriteIcon.setSelected(true);
        } else {
            holder.favoriteIcon.setSelected(false);
        }
        //likes
        holder.likeButton.setOnClickListener(this);
        holder.unlikeButton.setOnClickListener(this);

        holder.unlikeButton.setTag(video);
        holder.likeButton.setTag(video);

        if (video.getLikenum() == 0) {
            holder.likeButton.setText(activity.getString(R.string.empty_video_like_num));
        } else {
            holder.likeButton.setText(video.getLikenum() + "");
        }

        if (video.getUnlikenum() == 0) {
            holder.unlikeButton.setText(activity.getString(R.string.empty_video_unlike_num));
        } else {
            holder.unlikeButton.setText(video.getUnlikenum() + "");
        }

        holder.likeButton.setSelected(video.haslike());
        holder.unlikeButton.setSelected(video.hasunlike());

    }

    private void bindTags(TagsViewHolder holder) {
        if (video == null) {
            return;
        }
        // Recycled rows keep their old tag views, so the container is emptied before
        // TagLayoutBuilder is given the new tag array; a null array leaves it empty.
        holder.tagContainer.removeAllViews();
        if (video.getTag_arr() != null) {
            new TagLayoutBuilder(activity, holder.tagContainer, video.getTag_arr());
        }

    }

    private void bindAuthor(AuthorViewHolder holder) {
        if (video == null) {
            return;
        }

        ImageLoader.loadTransformedImage(holder.avatar, video.getAuthorimg(), R.drawable.vd_head);

        // Names over 10 characters are cut to 8 plus an ellipsis: a 12-character name shows as 8
        // characters and "..."; names of 9 or 10 stay whole.
        if (video.getAuthorname().length() > 10) {
            String substr = video.getAuthorname().substring(0, 8);
            holder.authorName.setText(substr + "...");
        } else {
            holder.authorName.setText(video.getAuthorname());
        }

        holder.videoCount.setText(String.format(activity.getResources().getString(R.string.videocount), video.getVideonum()));

        holder.authorLayout.setOnClickListener(this);
        holder.authorLayout.setTag(video);

        // An anchor id of 0 hides the anchor link area.
        if (video.getAnchorid() == 0) {
            holder.anchorLayout.setVisibility(View.GONE);
        } else {
            holder.anchorLayout.setVisibility(View.VISIBLE);
        }

        // Gender 2 shows the female icon; every other value shows the male one.
        if (video.getAuthorgender() == 2) {
            holder.genderIcon.setImageResource(R.drawable.ic_female);
        } else {
            holder.genderIcon.setImageResource(R.drawable.ic_male);
        }

        holder.subscribeView.bindWithTime(video.getSubid(), video.getSubtype(),
                video.getAuthorname(), video.getAnchorid());
    }

    private void bindVideoDetail(VideoDetailViewHolder holder) {

        if (video == null) {
            return;
        }

        holder.timeText.setText(video.getTime() + activity.getResources().getString(R.string.unit_minues));
        holder.titleText.setText(video.getTitle());
        holder.playCountText.setText(String.format(activity.getResources().getString(R.string.playcount), CommonUtils.formatCount(video.getPlaynum())));

        // The extra section is made visible on every bind regardless of the video.
        holder.extraLayout.setVisibility(View.VISIBLE);
    }

    private void bindVideoPair(VideoPairViewHolder holder, int pos) {
        // Nothing to show for a missing or empty list; the holder keeps whatever it showed before.
        if (videoList == null || videoList.size() == 0) {
            return;
        }

        List<VideoInfo> pair = getPairVideos(pos);

        // Each card is set only when its video exists, so a missing one leaves that card unchanged
        // from a previous bind.
        if (pair != null) {
            if (pair.size() > 0) {
                holder.leftVideo.setVideoInfo(pair.get(0));
            }
            if (pair.size() > 1) {
                holder.rightVideo.setVideoInfo(pair.get(1));
            }
        }
    }

    private void bindMore(MoreViewHolder2 holder) {
        holder.moreText.setOnClickListener(this);
        // Tagged with the current video so onClick can pass it on; while no video is set the tag
        // is null and the tap is ignored.
        holder.moreText.setTag(video);
    }

    /**
     * Maps a pair row position to two list indexes starting at (pos - 3) * 2: position 4 gives
     * indexes 2 and 3, position 5 gives 4 and 5. Null entries and indexes past the end are
     * skipped, and null is returned when nothing is found.
     */
    private List<VideoInfo> getPairVideos(int pos) {
        List<VideoInfo> ret = new ArrayList<VideoInfo>();
        int startIndex = (pos - 3) * 2;
        if (videoList.size() > startIndex && videoList.get(startIndex) != null) {
            ret.add(videoList.get(startIndex));
        }

        if (videoList.size() > startIndex + 1 && videoList.get(startIndex + 1) != null) {
            ret.add(videoList.get(startIndex + 1));
        }

        if (ret.size() <= 0) {
            ret = null;
        }
        return ret;
    }

    @Override
    public void onClick(View v) {

        // Reads the video from the clicked view's tag, not the field, so each tap uses the video
        // bound to that view; untagged views are ignored.
        VideoInfo video = (VideoInfo) v.getTag();
        if (video == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.vd_more_button:
                Bundle bundle = new Bundle();
                // The sub-activity receives the video wrapped with Parceler under "videoinfo" and
                // a type of -1.
                bundle.putParcelable("videoinfo", Parcels.wrap(video));
                bundle.putInt("type", -1);
                Navigator.startSubActivityWithArgs(activity, 8195, bundle);
                break;
            case R.id.vd_jump_author:
                // Opens the author by name and anchor id.
                Navigator.openNamedItem(activity, video.getAuthorname(), video.getAnchorid());
                break;
        }
    }


}
