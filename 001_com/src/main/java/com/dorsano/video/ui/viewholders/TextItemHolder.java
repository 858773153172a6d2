/*
 * Holds a single TextView, found under the title id, for rows that only show text.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsano.video.R;

public class TextItemHolder extends RecyclerView.ViewHolder {
    public TextView text;

    public TextItemHolder(View itemView) {
        super(itemView);
        this.text = (TextView) itemView.findViewById(R.id.title);
    }
}
