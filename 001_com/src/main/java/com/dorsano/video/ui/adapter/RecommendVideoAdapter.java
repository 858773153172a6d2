/*
 * Lists recommended videos through LoadMoreAdapter, optionally topped by a recommended-user row.
 * When the user has a non-empty row, setRecommUser inserts a blank VideoInfo at index 0 and sets
 * hasRecommRow. getItemViewType then reports 1 for position 0, so createContentHolder builds a
 * RecommUserItemHolder there. Other positions use the base type and get small video holders
 * through createItemHolder and bindItem.
 */
package com.dorsano.video.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsano.video.R;
import com.dorsano.video.beans.RecommUser;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.ui.viewholders.RecommUserItemHolder;
import com.dorsano.video.ui.viewholders.VideoItemSmallListHolder;

import java.util.List;

public class RecommendVideoAdapter extends LoadMoreAdapter {
    private RecommUser recommUser;
    /**
     * Set by setRecommUser and cleared after the next bind of the user row, so only that first
     * bind receives true.
     */
    private boolean recommPending = false;
    private boolean hasRecommRow = false;
    private Context context;

    public RecommendVideoAdapter(Context ctx,List<VideoInfo> items) {
        super(items);
        this.context = ctx;
    }

    protected VideoItemSmallListHolder createRecommendHolder(ViewGroup parent, int viewType) {
        VideoItemSmallListHolder holder;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comp_video_item_small, null);
        holder = new VideoItemSmallListHolder(itemView);
        return holder;
    }

    protected void bindVideoItem(VideoItemSmallListHolder holder, VideoInfo info, int position, int viewType) {
        // The last argument is 1 when a user row sits at index 0 and 0 otherwise. The label text
        // is the same in both cases.
        if(hasRecommRow) {
            holder.smallListView.bindWithLabel(info, position, context.getString(R.string.txt_reccomm_video), true, 1);
        } else {
            holder.smallListView.bindWithLabel(info, position, context.getString(R.string.txt_reccomm_video), true, 0);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // Only view type 1 gets a holder here, and any other type returns null.
        RecommUserItemHolder row = null;
        // 1：推荐用户行
        if(viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comp_recommuser_item, null);
            row = new RecommUserItemHolder(itemView);
        }
        return row;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binds first, and the user-row setup below runs only for a
        // RecommUserItemHolder.
        super.onBindViewHolder(holder, position);
        if(holder instanceof RecommUserItemHolder) {
            ((RecommUserItemHolder) holder).userView.setshowSubscribeVisible(false);
            ((RecommUserItemHolder) holder).userView.setRecommUser(recommUser, context.getString(R.string.txt_detail_videos), recommPending);
            recommPending = false;
        }
    }

    public void setRecommUser(RecommUser recommUser) {
        // If a user was set before, an item 0 with appid 0 is taken as the earlier placeholder and
        // removed before a new one may be added. This keeps repeated calls from stacking
        // placeholders.
        if(this.recommUser != null && items.size() != 0 && ((VideoInfo) items.get(0)).getAppid() == 0)
            items.remove(0);
        this.recommUser = recommUser;
        recommPending = true;
        if(this.recommUser != null && this.recommUser.getRow() != null && this.recommUser.getRow().size() != 0) {
            hasRecommRow = true;
            items.add(0, new VideoInfo());
        } else {
            hasRecommRow = false;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item, int position, int viewType) {
        bindVideoItem((VideoItemSmallListHolder) holder, (VideoInfo) item, position, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createRecommendHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0 && hasRecommRow) {
            return 1;
        }
        return super.getItemViewType(position);
    }
}
