package com.dorsano.video.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsano.video.R;
import com.dorsano.video.beans.RecommUser;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.ui.viewholders.RecommUserItemHolder;

import java.util.List;

/**
 * Game video list. Once it holds more than HOT_USER_THRESHOLD videos, a row of hot users can be
 * shown at that position. The row is a blank VideoInfo placeholder in the shared items list.
 */
public class VideoAdapter extends BaseVideoListAdapter {

    public static final int HOT_USER_THRESHOLD = 5;

    private static final int TYPE_RECOMM_USER = 1;

    private RecommUser recommUser;
    private VideoInfo recommRow;
    private boolean recommPending;

    public VideoAdapter(List<VideoInfo> items) {
        super(items);
    }

    /**
     * Replaces the previous placeholder, if it is still in the list, with a new one at
     * HOT_USER_THRESHOLD. Nothing is added while the list is not longer than that.
     */
    public void setRecommendUser(RecommUser recommUser) {
        // Removed by identity, since VideoInfo compares equal by appid alone.
        for (int i = 0; recommRow != null && i < items.size(); i++) {
            if (items.get(i) == recommRow) {
                items.remove(i);
            }
        }
        recommRow = null;
        this.recommUser = recommUser;
        recommPending = true;
        if (items.size() > HOT_USER_THRESHOLD) {
            recommRow = new VideoInfo();
            items.add(HOT_USER_THRESHOLD, recommRow);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder is matched by identity, so a refreshed list without it shows plain rows.
        if (recommRow != null && position < items.size() && items.get(position) == recommRow) {
            return TYPE_RECOMM_USER;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        RecommUserItemHolder holder = null;
        if (viewType == TYPE_RECOMM_USER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comp_recommuser_item, null);
            holder = new RecommUserItemHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof RecommUserItemHolder) {
            ((RecommUserItemHolder) holder).userView.setRecommUser(recommUser, "", recommPending);
            // Only the first bind after setRecommendUser replaces the users already shown.
            recommPending = false;
        }
    }
}
