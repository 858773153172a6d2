/*
 * Holds the container that VideoListAdapter2 empties and refills with the current video's tags on
 * each bind of position 2.
 */
package com.dorsano.video.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;

class TagsViewHolder extends VideoViewHolder {

    public LinearLayout tagContainer;

    public TagsViewHolder(View itemView) {
        super(itemView);
        tagContainer = ViewUtils.findViewOf(itemView, R.id.vd_tags_container);
    }
}
