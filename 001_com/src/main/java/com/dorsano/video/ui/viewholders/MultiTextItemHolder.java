/*
 * Row holder with an icon, three text fields (title, description and status), a footer layout and
 * the item's container, each found once in the constructor. The fields are public, so the adapter
 * sets text, images and visibility on them directly.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;

public class MultiTextItemHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public TextView status;
    public LinearLayout footer;
    public RelativeLayout container;

    public MultiTextItemHolder(View itemView) {
        super(itemView);
        this.icon = ViewUtils.findViewOf(itemView, R.id.item_icon);
        this.title = ViewUtils.findViewOf(itemView, R.id.name);
        this.subtitle = ViewUtils.findViewOf(itemView, R.id.desc);
        this.status = ViewUtils.findViewOf(itemView, R.id.status);
        this.container = ViewUtils.findViewOf(itemView, R.id.item_layout);
        this.footer = ViewUtils.findViewOf(itemView, R.id.bottom_layout);
    }
}
