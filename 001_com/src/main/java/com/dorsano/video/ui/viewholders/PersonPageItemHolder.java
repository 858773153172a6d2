/*
 * Holds the three custom sections found in the row: a header view, an album view and a video
 * filter view. All three are looked up by id in the constructor and exposed as public fields for
 * the adapter to bind.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.util.ViewUtils;
import com.dorsano.video.ui.widgets.PersonAlbumView;
import com.dorsano.video.ui.widgets.PersonPageHeaderView;
import com.dorsano.video.ui.widgets.VideoFilterView;

public class PersonPageItemHolder extends RecyclerView.ViewHolder {
    public PersonPageHeaderView headerView;
    public PersonAlbumView albumView;
    public VideoFilterView filterView;

    public PersonPageItemHolder(View itemView) {
        super(itemView);
        this.headerView = ViewUtils.findViewOf(itemView, R.id.header);
        this.albumView = ViewUtils.findViewOf(itemView, R.id.album);
        this.filterView = ViewUtils.findViewOf(itemView, R.id.filter);
    }
}
