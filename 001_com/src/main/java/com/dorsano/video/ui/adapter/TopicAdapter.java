/*
 * Shows topics in a LoadMoreAdapter list, each row with an image, a title and a divider that only
 * the first row displays. The generic bindItem and createItemHolder hooks cast to
 * ArticleItemHolder and TopicInfo and delegate to the typed versions. Tapping a row's container,
 * which is tagged with its TopicInfo, wraps the topic with Parceler under the key topicinfo. It
 * then asks Navigator to open sub-activity 4121 with that bundle.
 */
package com.dorsano.video.ui.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsano.video.R;
import com.dorsano.video.beans.TopicInfo;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.viewholders.ArticleItemHolder;
import com.dorsano.video.util.ImageLoader;

import java.util.List;

import org.parceler.Parcels;

public class TopicAdapter extends LoadMoreAdapter implements View.OnClickListener {
	public TopicAdapter(List<TopicInfo> items) {
		super(items);
	}

    protected ArticleItemHolder createArticleHolder(ViewGroup parent, int viewType) {
        ArticleItemHolder holder;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comp_topic_item, null);
        holder = new ArticleItemHolder(itemView);
        return holder;
    }

    protected void bindItem(ArticleItemHolder holder, TopicInfo info, int position, int viewType) {
        ImageLoader.loadImage(holder.icon, info.getImgurl());
        holder.title.setText(info.getTitle());
        holder.divider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // onClick reads this tag back, so the container is re-tagged on every bind to keep
        // recycled rows pointing at their current topic.
        holder.container.setTag(info);
        holder.container.setOnClickListener(this);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item, int position, int viewType) {
        bindItem((ArticleItemHolder) holder, (TopicInfo ) item, position, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createArticleHolder(parent, viewType);
    }

    @Override
    public void onClick(View v) {
        // Only a view with id content_layout is handled, and other ids do nothing.
        switch (v.getId()) {
            case R.id.content_layout:
            {
                TopicInfo item = (TopicInfo) v.getTag();
                Bundle params = new Bundle();
                params.putParcelable("topicinfo", Parcels.wrap(item));
                Navigator.startSubActivityWithArgs(v.getContext(), 4121, params);
                break;
            }
        }
    }
}
