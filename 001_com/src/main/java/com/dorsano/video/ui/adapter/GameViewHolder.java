/*
 * Holds a MixedContentAdapter row of view type 2, keeping the GameAndVideoItemView found under id
 * icon2, which bindGameHolder fills with the row's first GameBean.
 */
package com.dorsano.video.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.ui.widgets.GameAndVideoItemView;
import com.dorsano.video.util.ViewUtils;

class GameViewHolder extends RecyclerView.ViewHolder {
    final MixedContentAdapter owner;
    public GameAndVideoItemView gameVideoItem;

    public GameViewHolder(MixedContentAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
        gameVideoItem = ViewUtils.findViewOf(itemView, R.id.icon2);
    }

}
