/*
 * Caches the row's HotTagView, found once by its layout id, for the adapter to bind.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.ui.widgets.HotTagView;

public class HotTagItemHolder extends RecyclerView.ViewHolder {
    public HotTagView hotTagView;

    public HotTagItemHolder(View itemView) {
        super(itemView);
        this.hotTagView = (HotTagView) itemView.findViewById(R.id.layout_hottag);
    }
}
