/*
 * Holds a title TextView and a divider view found under the line id, both looked up once when the
 * holder is created.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsano.video.R;

public class TextViewItemHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public View divider;
    public TextViewItemHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.divider = itemView.findViewById(R.id.line);
    }
}
