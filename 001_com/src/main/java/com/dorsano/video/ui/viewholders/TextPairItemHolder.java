/*
 * Row holder with a title, a subtitle and a divider, each found by id once; the subtitle field
 * maps to the view with the summary id.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsano.video.R;

public class TextPairItemHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;
    public View divider;

    public TextPairItemHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.subtitle = (TextView) itemView.findViewById(R.id.summary);
        this.divider = itemView.findViewById(R.id.divider);
    }
}
