/*
 * Looks up a channel row's root layout and its label once, when the holder is built, so that
 * binding code can reach them without further lookups.
 */
package com.dorsano.video.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;

class ChannelViewHolder extends SearchBaseViewHolder {
     public LinearLayout container;
    public TextView label;

    public ChannelViewHolder(View itemView) {
        super(itemView);

        container = ViewUtils.findViewOf(itemView, R.id.channel_item_root);
        label = ViewUtils.findViewOf(itemView, R.id.txt_label);
    }
}
