/*
 * Puts one header row that describes a topic above a BaseVideoListAdapter list of that topic's
 * videos. The constructor hands the videos to the base and then adds the header placeholder. The
 * base then asks createHeaderHolder for the header's holder and onBindHeaderHolder to fill it from
 * the stored TopicInfo.
 */
package com.dorsano.video.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsano.video.R;
import com.dorsano.video.beans.TopicInfo;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.ui.viewholders.ArticleItemHolder;
import com.dorsano.video.util.ImageLoader;

import java.util.List;

/**
 * Videos of one topic, under a header row showing the topic itself.
 */
public class TopicAdapter2 extends BaseVideoListAdapter {

    private TopicInfo topicInfo;

    public TopicAdapter2(List<VideoInfo> items, TopicInfo topicInfo) {
        super(items);
        this.topicInfo = topicInfo;
        // The null slot at index 0 is the header, so the first video sits at position 1.
        addHeaderPlaceholder();
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        // The header reuses the comp_topic_item layout through ArticleItemHolder, and it is
        // inflated without a parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comp_topic_item, null);
        return new ArticleItemHolder(itemView);
    }

    @Override
    protected void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position, int itemViewType) {
        // The base's header binding runs first, and the topic fields are applied over it.
        super.onBindHeaderHolder(holder, position, itemViewType);
        // With a null topic, the header is still bound by the base but shows the layout's default
        // content.
        if (topicInfo != null) {
            ArticleItemHolder topicHolder = (ArticleItemHolder) holder;
            ImageLoader.loadImage(topicHolder.icon, topicInfo.getImgurl());
            topicHolder.title.setText(topicInfo.getTitle());
            // The divider is hidden on the header row.
            topicHolder.divider.setVisibility(View.GONE);
        }
    }
}
