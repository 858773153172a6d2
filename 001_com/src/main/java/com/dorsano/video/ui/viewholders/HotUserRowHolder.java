package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.ui.widgets.HotUserRowView;

/**
 * The row view is the item view itself; the cast throws for any other view.
 */
public class HotUserRowHolder extends RecyclerView.ViewHolder {
    public HotUserRowView rowView;

    public HotUserRowHolder(View itemView) {
        super(itemView);
        this.rowView = (HotUserRowView) itemView;
    }
}
