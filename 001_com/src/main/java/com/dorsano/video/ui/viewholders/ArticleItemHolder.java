/*
 * Holds the views of an article row for a RecyclerView adapter: icon, title, a bottom divider
 * layout and the content layout, each looked up once in the constructor so binding does not search
 * the view tree again.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;

public class ArticleItemHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public View divider;
    public LinearLayout container;

    public ArticleItemHolder(View itemView) {
        super(itemView);
        this.icon = ViewUtils.findViewOf(itemView, R.id.article_icon);
        this.title = ViewUtils.findViewOf(itemView, R.id.name);
        this.divider = ViewUtils.findViewOf(itemView, R.id.bottom_layout);
        this.container = ViewUtils.findViewOf(itemView, R.id.content_layout);
    }
}
