/*
 * Caches a RecommUserView and a plain divider view from the row, so the adapter can bind the user
 * view and reach its divider without further lookups.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.ui.widgets.RecommUserView;

public class RecommUserItemHolder extends RecyclerView.ViewHolder {
    public RecommUserView userView;
    public View divider;

    public RecommUserItemHolder(View itemView) {
        super(itemView);
        this.userView = (RecommUserView) itemView.findViewById(R.id.layout_recomm_user);
        this.divider = itemView.findViewById(R.id.divider);
    }
}
