/*
 * Feeds a RecyclerView two lists laid end to end: positions below the downloading list's size get
 * downloading rows, and the rest get downloaded rows, offset by that size. Callers replace either
 * list or switch edit mode through the setters, and each setter rebinds every row with
 * notifyDataSetChanged. The getters return the same list objects the adapter reads from.
 */
package com.dorsano.video.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dorsano.video.R;
import com.dorsano.video.ui.viewholders.DownloadedItemHolder;
import com.dorsano.video.ui.viewholders.DownloadingItemHolder;
import com.dorsano.video.ui.widgets.DownloadedView;
import com.dorsano.video.ui.widgets.DownloadingView;
import com.youku.service.download.DownloadInfo;

import java.util.ArrayList;

import java.util.List;

/**
 * 本地缓存列表: the downloading items first, then the downloaded ones. In edit mode every row shows
 * its check box.
 */
public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DOWNLOADING = 0;
    private static final int TYPE_DOWNLOADED = 1;

    private Context context;
    /**
     * Both lists start empty rather than null, so getItemCount and getItemViewType work before any
     * setter runs.
     */
    private List<DownloadInfo> downloadingList = new ArrayList<DownloadInfo>();
    private List<DownloadInfo> downloadedList = new ArrayList<DownloadInfo>();
    private boolean editMode;

    public DownloadAdapter(Context context) {
        this.context = context;
    }

    public void setDownloadingList(List<DownloadInfo> infos) {
        // The caller's list is kept by reference, so a later change made by the caller shows only
        // after a notify.
        downloadingList = infos;
        notifyDataSetChanged();
    }

    public void setDownloadedList(List<DownloadInfo> infos) {
        downloadedList = infos;
        notifyDataSetChanged();
    }

    public List<DownloadInfo> getDownloadingList() {
        return downloadingList;
    }

    public List<DownloadInfo> getDownloadedList() {
        return downloadedList;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 2 downloading and 3 downloaded give 5 rows.
        return downloadingList.size() + downloadedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 downloading items, positions 0 and 1 are downloading rows and positions 2 onward
        // are downloaded rows.
        return position < downloadingList.size() ? TYPE_DOWNLOADING : TYPE_DOWNLOADED;
    }

    /**
     * The row views inflate their own layouts, so each row is the view itself, carrying the id its
     * holder looks up.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (viewType == TYPE_DOWNLOADING) {
            DownloadingView itemView = new DownloadingView(context);
            itemView.setId(R.id.layout_downloading);
            itemView.setLayoutParams(params);
            return new DownloadingItemHolder(itemView);
        }
        DownloadedView itemView = new DownloadedView(context);
        itemView.setId(R.id.layout_downloaded);
        itemView.setLayoutParams(params);
        return new DownloadedItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class matches the type chosen in getItemViewType, so the right list is read
        // for each position.
        if (holder instanceof DownloadingItemHolder) {
            DownloadingView view = ((DownloadingItemHolder) holder).downloadingView;
            view.setDownloadInfo(downloadingList.get(position));
            // The edit state is set on every bind so that a recycled row never keeps the mode it
            // was last bound with.
            view.setEdit(editMode);
        } else if (holder instanceof DownloadedItemHolder) {
            DownloadedView view = ((DownloadedItemHolder) holder).downloadedView;
            // Position 3 with 2 downloading items reads index 1 of the downloaded list.
            view.setDownloadInfo(downloadedList.get(position - downloadingList.size()));
            view.setEdit(editMode);
        }
    }
}
