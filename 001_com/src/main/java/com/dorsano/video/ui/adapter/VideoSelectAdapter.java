/*
 * Lists collected videos with an edit mode for deleting several at once. setVideos hands it the
 * list to show, kept by reference, while a separate list holds the current selection. bindHolder
 * sets each row's check icon, image and title, and tags both the row and its icon with the
 * position. onClick reads that tag to either toggle the selection or play the video.
 * deleteSelected removes the selected videos from the list, clears the selection and asks
 * CollectManager to save.
 */
package com.dorsano.video.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.record.CollectManager;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.viewholders.ClickableRelativeItemHolder;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ToastUtils;
import com.dorsano.video.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频选择列表适配器，支持编辑模式下多选删除
 */
public class VideoSelectAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private boolean editMode;
    /**
     * Replaced by setVideos, which does not notify, so call notifyDataSetChanged afterwards.
     */
    private List<VideoInfo> videos = new ArrayList<VideoInfo>();
    /**
     * Membership uses contains and remove, so it follows VideoInfo.equals, and each video is added
     * at most once.
     */
    private List<VideoInfo> selectedVideos = new ArrayList<VideoInfo>();
    private Context context;

    public VideoSelectAdapter(Context context) {
        this.context = context;
    }

    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    private VideoInfo getVideo(int position) {
        // Only a null list is guarded, so the position must fall inside the list.
        return videos == null ? null : videos.get(position);
    }

    public ClickableRelativeItemHolder createHolder(ViewGroup parent, int viewType) {
        ClickableRelativeItemHolder holder;
        // Inflated without a parent, and the holder receives this adapter, whose onClick handles
        // its taps.
        View itemView = View.inflate(context, R.layout.comp_video_collect_item, null);
        holder = new ClickableRelativeItemHolder(itemView, this);
        return holder;
    }

    public void bindHolder(ClickableRelativeItemHolder holder, int position) {
        VideoInfo info = getVideo(position);
        if (info != null) {
            updateCheckState(holder, info);
            ImageLoader.loadImage(holder.icon, info.getImgurl());
            holder.title.setText(info.getTitle());
            // Both tags are refreshed on every bind so that a recycled row maps clicks to its
            // current position.
            holder.container.setTag(R.id.base_tag_key, position);
            holder.actionIcon.setTag(R.id.base_tag_key, position);
            // The subtitle is hidden on every row.
            ViewUtils.hide(holder.subtitle);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ClickableRelativeItemHolder) holder, position);
    }

    private String getString3(int resId) {
        // Resolves the string through the application context, not through the context passed to
        // the constructor.
        return VideoApplication.getContext().getResources().getString(resId);
    }

    /**
     * An empty selection shows a toast and returns false with nothing changed. Otherwise the
     * selected videos are removed, the selection is cleared, then save() and notifyDataSetChanged() run, in that
     * order.
     */
    public boolean deleteSelected() {
        if (selectedVideos == null || selectedVideos.size() == 0) {
            ToastUtils.showToast(getString3(R.string.pls_select_collect));
            return false;
        } else {
            for (VideoInfo v : selectedVideos) {
                // remove(Object) drops the first entry equal to each selected video.
                videos.remove(v);
            }
            // Cleared only after the removal loop, which still iterates over this list.
            selectedVideos.clear();
            CollectManager.getInstance().save();
            notifyDataSetChanged();
        }
        return true;
    }

    public void clearSelected() {
        selectedVideos.clear();
        notifyDataSetChanged();
    }

    public void selectAll() {
        if (selectedVideos != null) {
            // Example: videos A, B and C with B already selected adds A and C, giving a selection
            // of 3 that isAllSelected then matches.
            for (VideoInfo v : videos) {
                if (!selectedVideos.contains(v)) {
                    selectedVideos.add(v);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void deselectAll() {
        selectedVideos.clear();
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        // Compares sizes only, so it holds after selectAll and stops holding once any video is
        // deselected.
        return selectedVideos.size() == videos.size();
    }

    private void updateCheckState(ClickableRelativeItemHolder holder, VideoInfo info) {
        // The icon image is set in both modes, so it is already correct when edit mode switches on
        // and rows rebind.
        if (isEditMode()) {
            ViewUtils.show(holder.actionIcon);
        } else {
            ViewUtils.makeInvisible(holder.actionIcon);
        }
        if (isSelected(info)) {
            holder.actionIcon.setImageResource(R.drawable.checkbox_sel);
        } else {
            holder.actionIcon.setImageResource(R.drawable.checkbox_normal);
        }
    }

    private boolean isSelected(VideoInfo info) {
        return selectedVideos == null ? false : selectedVideos.contains(info);
    }

    private void selectItem(VideoInfo v) {
        if (selectedVideos != null && !selectedVideos.contains(v)) {
            selectedVideos.add(v);
        }
    }

    private void deselectItem(VideoInfo v) {
        if (selectedVideos != null) {
            selectedVideos.remove(v);
        }
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            int id = v.getId();
            // The tag holds the tapped view's position. action_icon toggles the selection;
            // container plays the video.
            VideoInfo info = getVideo((Integer) v.getTag(R.id.base_tag_key));
            if (info != null) {
                switch (id) {
                    case R.id.action_icon:
                        toggleSelect(v, info);
                        break;
                    case R.id.container:
                        Navigator.playVideo(context, info);
                        break;
                }
            }
        }
    }

    /**
     * Updates only the tapped ImageView, without calling notifyDataSetChanged().
     */
    private void toggleSelect(View v, VideoInfo info) {
        ImageView iv = (ImageView) v;
        if (isSelected(info)) {
            deselectItem(info);
            iv.setImageResource(R.drawable.checkbox_normal);
        } else {
            selectItem(info);
            iv.setImageResource(R.drawable.checkbox_sel);
        }
    }
}
