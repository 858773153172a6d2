/*
 * A subscription-feed row that shows a VideoInfo's cover, title, formatted play count and subword,
 * and opens the player on tap. bind first chooses between a date header and a plain divider above
 * the row, then fills the content.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.util.CommonUtils;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ViewUtils;

public class VideoSubscribeItemView extends LinearLayout implements View.OnClickListener {

    private ImageView coverView;
    private TextView titleView;
    private TextView subwordView;
    private TextView playCountView;
    private VideoInfo videoInfo;
    private View divider;
    private TextView tipText;

    public VideoSubscribeItemView(Context context) {
        this(context, null);
    }

    public VideoSubscribeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Read from the ListItemView_showDivider attribute with a default of true.
     */
    private boolean showTip = true;
    private Context context;

    public VideoSubscribeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ListItemView);
        showTip = t.getBoolean(R.styleable.ListItemView_showDivider, true);
        t.recycle();
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_item_subscribe, this);
        titleView = ViewUtils.findViewOf(this, R.id.title_view);
        playCountView = ViewUtils.findViewOf(this, R.id.play_count);
        subwordView = ViewUtils.findViewOf(this, R.id.video_title);
        coverView = ViewUtils.findViewOf(this, R.id.cover_image);
        divider = ViewUtils.findViewOf(this, R.id.divider);
        ViewUtils.findViewWithClick(this, R.id.hot_content, this);
        tipText = ViewUtils.findViewOf(this, R.id.tip_text);
    }

    public void bind(VideoInfo info, int position, boolean showDate, String dateStr) {
        // Exactly one of the date text and the divider is visible after each bind: the date when
        // showDate is true, the divider otherwise.
        if(showDate) {
            tipText.setVisibility(VISIBLE);
            tipText.setText(dateStr);
            divider.setVisibility(GONE);
        } else {
            tipText.setVisibility(GONE);
            divider.setVisibility(VISIBLE);
        }

        // A null info changes only the header or divider, keeping the previous video's contents
        // and tap target.
        if (info != null) {
            this.videoInfo = info;
            ImageLoader.loadImage(coverView, info.getImgurl());
            titleView.setText(info.getTitle());
            playCountView.setText(String.format(context.getResources().getString(R.string.play_count), CommonUtils.formatCount(this.videoInfo.getPlaynum())));
            subwordView.setText(info.getSubword());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hot_content:
                // Passes the last non-null VideoInfo bound, or null if bind never received one.
                Navigator.playVideo(context, videoInfo);
                break;
        }
    }

}
