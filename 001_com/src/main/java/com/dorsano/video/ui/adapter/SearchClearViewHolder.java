/*
 * Holds the clear-history button of the last search row; SearchAdapter binds itself as its click
 * listener, which opens the confirm dialog.
 */
package com.dorsano.video.ui.adapter;

import android.view.View;

import com.dorsano.library.widgets.DrawableTextView;
import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;

class SearchClearViewHolder extends SearchBaseViewHolder {

    public DrawableTextView clearButton;

    public SearchClearViewHolder(View itemView) {
        super(itemView);
        clearButton = ViewUtils.findViewOf(itemView, R.id.search_clear_button);
    }
}
