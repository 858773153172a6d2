/*
 * Caches the row's DownloadingView, found once by its layout id, so the adapter binds data
 * straight to that view.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.ui.widgets.DownloadingView;

public class DownloadingItemHolder extends RecyclerView.ViewHolder {
    public DownloadingView downloadingView;
    public DownloadingItemHolder(View itemView) {
        super(itemView);
        this.downloadingView = (DownloadingView) itemView.findViewById(R.id.layout_downloading);
    }
}
