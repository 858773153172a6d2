/*
 * Row holder for an item with title, subtitle, an action icon and a text container, all found once
 * when the holder is created. The listener passed in is kept in a field and handed to the lookup
 * of the action icon, the only view that gets it here.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;

public class ClickableLinearItemHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;
    public ImageView icon;
    public LinearLayout container;
    public View.OnClickListener clickListener;

    public ClickableLinearItemHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        this.clickListener = listener;
        this.title = ViewUtils.findViewOf(itemView, R.id.title);
        this.icon = ViewUtils.findViewWithClick(itemView, R.id.action_icon, clickListener);
        this.container = ViewUtils.findViewOf(itemView, R.id.text_container);
        this.subtitle = ViewUtils.findViewOf(itemView, R.id.content);
    }
}
