/*
 * Caches only the row's LinearLayout container, found once by id, so the adapter can work with it
 * directly.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;

public class LinearItemHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;

    public LinearItemHolder(View itemView) {
        super(itemView);
        this.container = ViewUtils.findViewOf(itemView, R.id.linear_container);
    }
}
