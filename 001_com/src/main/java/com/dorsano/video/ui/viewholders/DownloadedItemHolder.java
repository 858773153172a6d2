/*
 * Caches the row's DownloadedView, found once by its layout id, so the adapter binds data straight
 * to that view.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.ui.widgets.DownloadedView;

public class DownloadedItemHolder extends RecyclerView.ViewHolder {
    public DownloadedView downloadedView;

    public DownloadedItemHolder(View itemView) {
        super(itemView);
        this.downloadedView = (DownloadedView) itemView.findViewById(R.id.layout_downloaded);
    }
}
