/*
 * Caches a topic row's title, root layout and icon, each looked up by id once when the holder is
 * built, so that binding reads them without repeated lookups.
 */
package com.dorsano.video.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;

class TopicViewHolder extends SearchBaseViewHolder {
    public TextView title;
    public LinearLayout container;
    public ImageView image;

    public TopicViewHolder(View itemView) {
        super(itemView);

        title = ViewUtils.findViewOf(itemView, R.id.tag_title);

        container = ViewUtils.findViewOf(itemView, R.id.tag_item_root);
        image = ViewUtils.findViewOf(itemView, R.id.tag_icon);

    }
}
