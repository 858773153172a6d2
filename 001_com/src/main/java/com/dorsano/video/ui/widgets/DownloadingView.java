/*
 * Row for a download in progress, bound to one DownloadInfo. setDownloadInfo draws the cover,
 * duration, title, size, progress, checkbox and a status label from the item's state. While
 * attached, the row listens on EventBus and rebinds when a DownloadInfoEvent arrives for the same
 * video id. A tap pauses or resumes the task through DownloadManager; in edit mode it toggles the
 * item's check flag and posts a DownloadResultEvent instead.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.dorsano.video.R;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.event2.DownloadInfoEvent;
import com.dorsano.video.bussiness.event2.DownloadResultEvent;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.TimeUtils;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

public class DownloadingView extends RelativeLayout implements View.OnClickListener {

    private ImageView coverView;
    private TextView titleView;
    private TextView sizeView;
    private TextView statusView;
    private ProgressBar progressBar;
    private CheckBox checkBox;
    private DownloadInfo downloadInfo;
    private TextView durationView;
    /**
     * Set by setEdit; in onClick it chooses between pause/resume and toggling selection.
     */
    private boolean editing;

    public DownloadingView(Context context) {
        this(context, null);
    }

    public DownloadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_download_ing, this);
        coverView = (ImageView) findViewById(R.id.iv_cover);
        titleView = (TextView) findViewById(R.id.tv_name);
        sizeView = (TextView) findViewById(R.id.tv_size);
        statusView = (TextView) findViewById(R.id.tv_status);
        progressBar = (ProgressBar) findViewById(R.id.download_item_progress_bar);
        checkBox = (CheckBox) findViewById(R.id.delete_cb);
        durationView = (TextView) findViewById(R.id.tv_duration);
    }

    public void setDownloadInfo(DownloadInfo info) {
        this.downloadInfo = info;
        // A null info leaves the previous drawing in place and makes onClick do nothing.
        if(this.downloadInfo != null) {
            this.setOnClickListener(this);
            // Looks up the cover the same way as DownloadedView: the DefaultPrefs entry for the
            // video id, or else savePath plus 1.png as a file URL.
            String cover = DefaultPrefs.getInstance().getString(info.videoid,"");
            if(TextUtils.isEmpty(cover)) {
                cover = "file://"+info.savePath + "1.png";
            }
            ImageLoader.loadImage(coverView,cover);
            // Seconds are converted to milliseconds: 120 s becomes 120000 before formatting.
            String duration = TimeUtils.formatTimeOfDay(downloadInfo.seconds * 1000);
            durationView.setText(duration);
            titleView.setText(downloadInfo.title);
            sizeView.setText(Formatter.formatFileSize(getContext(),
                    downloadInfo.size));
            // progress is narrowed to int for the bar.
            progressBar.setProgress((int)downloadInfo.progress);
            checkBox.setChecked(downloadInfo.check);
            updateStatusText();
        }
    }

    private void updateStatusText() {
        // State codes map to labels: 0 downloading, 3 paused, 2 error, and -1 or 5 waiting; any
        // other state leaves the previous label unchanged.
        switch(downloadInfo.state) {
            case 0:
                statusView.setText("正在下载");
                break;
            case 3:
                statusView.setText("暂停下载");
                break;
            case 2:
                statusView.setText("下载出错");
                break;
            case -1:
            case 5:
                statusView.setText("等待下载");
                break;
        }
    }

    public void setEdit(boolean edit) {
        // INVISIBLE keeps the checkbox's space, so the row does not reflow.
        checkBox.setVisibility(edit ? View.VISIBLE : View.INVISIBLE);
        this.editing = edit;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so detached rows receive no DownloadInfoEvent;
        // onDetachedFromWindow unregisters before calling the base method.
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Otto subscriber: it runs for every DownloadInfoEvent but rebinds only when the event's video
     * id equals this row's.
     */
    @Subscribe
    public void onDownloadChanged(DownloadInfoEvent downloadInfoEvent) {
        if(downloadInfo != null && downloadInfoEvent.info.videoid.equals(downloadInfo.videoid)) {
            // Copies the row's check flag onto the new info, so a selection made in edit mode
            // survives the progress update.
            downloadInfoEvent.info.check = downloadInfo.check;
            setDownloadInfo(downloadInfoEvent.info);
        }
    }

    @Override
    public void onClick(View v) {
        if(downloadInfo != null) {
            // Outside edit mode a tap acts on downloadInfo.taskId according to the current state;
            // any state other than 0, 5, -1, 3 or 2 does nothing.
            if(!editing) {
                // 正在下载或等待下载时暂停
                if (downloadInfo.state == 0 ||
                        downloadInfo.state == 5 ||
                        downloadInfo.state == -1) {
                    // This click does not redraw the row; the label updates when a
                    // DownloadInfoEvent for this video rebinds it.
                    DownloadManager.getInstance().pauseDownload(downloadInfo.taskId);
                    StatisticsManager.getInstance().trackDownload("download_pause");
                    StatisticsManager.getInstance().trackDownloadEvent("DOWNLOAD_PAUSE");
                } else if (downloadInfo.state == 3 || downloadInfo.state == 2){
                    // 暂停或出错时继续下载
                    if(downloadInfo.state == 2) {
                        // A tap from the error state is tracked as a retry and then also as a
                        // resume.
                        StatisticsManager.getInstance().trackDownload("download_retry");
                        StatisticsManager.getInstance().trackDownloadEvent("DOWNLOAD_RETRY");
                    }
                    DownloadManager.getInstance().startDownload(downloadInfo.taskId);
                    StatisticsManager.getInstance().trackDownload("download_resume");
                    StatisticsManager.getInstance().trackDownloadEvent("DOWNLOAD_RESUME");
                }
            } else {
                // Same toggle as in DownloadedView, except that the event carries true.
                downloadInfo.check = !downloadInfo.check;
                checkBox.setChecked(downloadInfo.check);
                EventBus.postEvent(new DownloadResultEvent(downloadInfo,true));
            }
        }
    }

}
