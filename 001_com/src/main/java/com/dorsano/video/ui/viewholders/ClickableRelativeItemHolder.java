/*
 * Row holder with icon, title, subtitle and action icon inside a RelativeLayout container; the
 * views are cast and cached in the constructor, and one listener serves both the row and the
 * action icon.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsano.video.R;

public class ClickableRelativeItemHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public ImageView actionIcon;
    public RelativeLayout container;
    public View.OnClickListener clickListener;

    public ClickableRelativeItemHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        this.clickListener = listener;
        icon = (ImageView) itemView.findViewById(R.id.icon);
        title = (TextView) itemView.findViewById(R.id.title);
        subtitle = (TextView) itemView.findViewById(R.id.subtitle);
        container = (RelativeLayout) itemView.findViewById(R.id.container);
        actionIcon = (ImageView) itemView.findViewById(R.id.action_icon);

        // Both views share one listener, so it must tell clicks apart by the view it receives; the
        // layout must contain both ids, since the listener is set on them directly.
        container.setOnClickListener(listener);
        actionIcon.setOnClickListener(listener);
    }
}
