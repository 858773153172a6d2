/*
 * Base holder type for every search list row, letting SearchAdapter work with one holder type.
 */
package com.dorsano.video.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SearchBaseViewHolder extends RecyclerView.ViewHolder {

    public SearchBaseViewHolder(View itemView) {
        super(itemView);
    }
}
