/*
 * A compact video tile that shows a VideoInfo's cover, with its game name as the title, its play
 * count and its video title as the subtitle. Unlike the other item views here, a tap on the
 * content does not navigate itself. It posts a VideoEvent on the EventBus and leaves the reaction
 * to whichever subscriber handles that event.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.VideoEvent;
import com.dorsano.video.util.CommonUtils;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ViewUtils;

public class VideoItemSmallView extends LinearLayout implements View.OnClickListener {
    private ImageView coverView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView playCountView;
    private VideoInfo videoInfo;

    public VideoItemSmallView(Context context) {
        this(context, null);
    }

    public VideoItemSmallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoItemSmallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_item_small, this);

        titleView = ViewUtils.findViewOf(this, R.id.title_view);
        playCountView = ViewUtils.findViewOf(this, R.id.play_count);
        subtitleView = ViewUtils.findViewOf(this, R.id.subtitle_view);
        coverView = ViewUtils.findViewOf(this, R.id.cover_image);

        ViewUtils.findViewWithClick(this, R.id.hot_content, this);
    }

    /**
     * A null info is ignored, so the tile keeps the previous video's contents and click target.
     */
    public void setVideoInfo(VideoInfo info) {
        if (info != null) {
            this.videoInfo = info;
            ImageLoader.loadImage(coverView, info.getImgurl());
            titleView.setText(info.getGamename());
            // Shows only the formatted count, without the play_count template used by the list
            // rows.
            playCountView.setText(CommonUtils.formatCount(info.getPlaynum()));
            subtitleView.setText(info.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hot_content:
                // The event carries the last non-null VideoInfo set, or null if setVideoInfo never
                // got one.
                EventBus.postEvent(new VideoEvent(videoInfo));
                break;
        }
    }

}
