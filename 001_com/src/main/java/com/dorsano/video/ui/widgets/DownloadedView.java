/*
 * Row for a finished download, bound to one DownloadInfo. setDownloadInfo fills the cover, title,
 * duration, size and checkbox. setEdit switches between two modes. In play mode a tap opens
 * YoukuPlayActivity for the video; in edit mode a tap toggles the item's check flag and posts a
 * DownloadResultEvent.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.event2.DownloadResultEvent;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.ui.activities.YoukuPlayActivity;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.TimeUtils;
import com.youku.service.download.DownloadInfo;

public class DownloadedView extends RelativeLayout implements View.OnClickListener {

    private ImageView coverView;
    private TextView titleView;
    private TextView sizeView;
    private CheckBox checkBox;
    private TextView durationView;
    private DownloadInfo downloadInfo;
    /**
     * Set by setEdit; onClick reads it to decide whether a tap plays the video or toggles
     * selection.
     */
    private boolean editing;

    public DownloadedView(Context context) {
        this(context, null);
    }

    public DownloadedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_download_ed, this);
        coverView = (ImageView) findViewById(R.id.iv_cover);
        titleView = (TextView) findViewById(R.id.tv_name);
        sizeView = (TextView) findViewById(R.id.tv_size);
        checkBox = (CheckBox) findViewById(R.id.delete_cb);
        durationView = (TextView) findViewById(R.id.tv_duration);
    }

    public void setDownloadInfo(DownloadInfo info) {
        // A null info clears the stored item but leaves the old text and image on screen; onClick
        // then does nothing.
        this.downloadInfo = info;
        if (downloadInfo != null) {
            this.setOnClickListener(this);
            String cover = DefaultPrefs.getInstance().getString(info.videoid,"");
            if(TextUtils.isEmpty(cover)) {
                cover = "file://"+info.savePath + "1.png";
            }
            this.setOnClickListener(this);
            ImageLoader.loadImage(coverView, cover);
            // Seconds are scaled to milliseconds first: 95 seconds is passed as 95000.
            String duration = TimeUtils.formatTimeOfDay(downloadInfo.seconds * 1000);
            durationView.setText(duration);
            titleView.setText(downloadInfo.title);
            // Formatter.formatFileSize treats size as a byte count and returns a localized size
            // string.
            sizeView.setText(Formatter.formatFileSize(getContext(),
                    downloadInfo.size));
            // The checkbox mirrors the item's own check flag, so the selection survives rebinding.
            checkBox.setChecked(downloadInfo.check);
        }
    }

    public void setEdit(boolean edit) {
        // INVISIBLE, unlike GONE, keeps the checkbox's space, so the row layout does not shift.
        checkBox.setVisibility(edit ? View.VISIBLE : View.INVISIBLE);
        this.editing = edit;
    }



    @Override
    public void onClick(View v) {
        if(downloadInfo != null) {
            if(!editing) {
                Intent intent = new Intent(getContext(),YoukuPlayActivity.class);
                // The player receives the video id under the extra key "id".
                intent.putExtra("id",downloadInfo.videoid);
                getContext().startActivity(intent);
                StatisticsManager.getInstance().trackDownload("download_play");
                StatisticsManager.getInstance().trackDownloadEvent("DOWNLOAD_PLAY");
            } else {
                // The flag lives on the DownloadInfo object itself, so any list holding that
                // object sees the change; the event passes false here, where DownloadingView
                // passes true.
                downloadInfo.check = !downloadInfo.check;
                checkBox.setChecked(downloadInfo.check);
                EventBus.postEvent(new DownloadResultEvent(downloadInfo,false));
            }
        }
    }

}
