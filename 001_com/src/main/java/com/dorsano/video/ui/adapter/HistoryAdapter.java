package com.dorsano.video.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorsano.video.R;
import com.dorsano.video.beans.KyxItemGroup;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.ui.viewholders.TextPairItemHolder;
import com.dorsano.video.ui.viewholders.VideoInfoItemHolder;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看历史adapter: one section per time bucket, headed by its name. A tap on a row resumes the
 * video where it was left, through VideoInfoItemHolder.
 */
public class HistoryAdapter extends SectionedAdapter<TextPairItemHolder, VideoInfoItemHolder, RecyclerView.ViewHolder> {

    private Context context;
    private List<KyxItemGroup> groups = new ArrayList<KyxItemGroup>();

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    public void setGroups(List<KyxItemGroup> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public boolean hasItems() {
        return getSectionCount() > 0;
    }

    /**
     * Empties the list, as after the history is cleared.
     */
    public void showLoadError() {
        groups = new ArrayList<KyxItemGroup>();
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // Runs once from the base constructor, before groups is assigned.
        return groups == null ? 0 : groups.size();
    }

    @Override
    protected boolean hasFooter(int section) {
        return false;
    }

    @Override
    protected int getChildCount(int section) {
        return groups.get(section).mKyxItems.size();
    }

    @Override
    protected TextPairItemHolder createHeaderViewHolder(ViewGroup parent, int type) {
        View view = View.inflate(context, R.layout.item_txtpair_line, null);
        return new TextPairItemHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int type) {
        return null;
    }

    @Override
    protected VideoInfoItemHolder createChildViewHolder(ViewGroup parent, int type) {
        View view = View.inflate(context, R.layout.item_history_video, null);
        return new VideoInfoItemHolder(view);
    }

    /**
     * itemType 1, 2 and 3 name the today, yesterday and earlier sections.
     */
    @Override
    protected void bindHeaderViewHolder(TextPairItemHolder holder, int section) {
        switch (groups.get(section).itemType) {
            case KyxItemGroup.TYPE_TODAY:
                holder.title.setText("今天");
                break;
            case KyxItemGroup.TYPE_YESTERDAY:
                holder.title.setText("昨天");
                break;
            case KyxItemGroup.TYPE_EARLY:
                holder.title.setText("更早");
                break;
        }
        ViewUtils.hide(holder.subtitle);
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    /**
     * The container carries the VideoInfo as its tag, which the holder's click reads.
     */
    @Override
    protected void bindChildViewHolder(VideoInfoItemHolder holder, int section, int position) {
        VideoInfo info = groups.get(section).mKyxItems.get(position);
        ImageLoader.loadImage(holder.icon, info.getImgurl());
        holder.title.setText(info.getTitle());
        ViewUtils.hide(holder.subtitle);
        holder.container.setTag(info);
    }
}
