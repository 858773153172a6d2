/*
 * A list row for a VideoInfo with a cover, title, play count and time, an optional group label
 * header and dividers, and it opens the player when the content area is tapped. The showDivider
 * attribute is read in the constructor before initViews, which then hides the left and bottom
 * dividers. bindWithLabel sets the label and the left divider per position before filling the
 * content, and bind is its form with no label.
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

public class VideoItemSmallListView extends LinearLayout implements View.OnClickListener {
    private ImageView coverView;
    private TextView titleView;
    private TextView timeView;
    private TextView playCountView;
    private View leftDivider;
    private VideoInfo videoInfo;
    private LinearLayout labelContainer;
    private View bottomDivider;
    private View topDivider;
    private TextView groupLabelView;

    public VideoItemSmallListView(Context context) {
        this(context, null);
    }

    public VideoItemSmallListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The field default of true is replaced by the styleable attribute in the three-argument
     * constructor.
     */
    private boolean showDivider = true;
    private Context context;

    public VideoItemSmallListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ListItemView);
        showDivider = t.getBoolean(R.styleable.ListItemView_showDivider, true);
        t.recycle();
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_item_small_list, this);
        titleView = ViewUtils.findViewOf(this, R.id.title_view);
        playCountView = ViewUtils.findViewOf(this, R.id.play_count);
        timeView = ViewUtils.findViewOf(this, R.id.time);
        groupLabelView = ViewUtils.findViewOf(this, R.id.group_label_view);
        coverView = ViewUtils.findViewOf(this, R.id.cover_image);
        leftDivider = ViewUtils.findViewOf(this, R.id.left_divider);
        ViewUtils.findViewWithClick(this, R.id.hot_content, this);
        labelContainer = ViewUtils.findViewOf(this, R.id.label_container);
        bottomDivider = ViewUtils.findViewOf(this, R.id.bottom_divider);
        topDivider = ViewUtils.findViewOf(this, R.id.top_divider);
        if (!showDivider) {
            leftDivider.setVisibility(GONE);
            bottomDivider.setVisibility(GONE);
        }
    }

    public void bind(VideoInfo info, int position) {
        // Passing hasTopDivider false hides the label, and the left divider shows only at position
        // 0.
        bindWithLabel(info, position, "", false, 1);
    }

    public void bindWithLabel(VideoInfo videoInfo, int index, String label, boolean hasTopDivider, int curLabelIndex) {
        // The label shows only on the row whose index equals curLabelIndex, and only when
        // hasTopDivider is set; the top divider also needs curLabelIndex 0. With curLabelIndex 3,
        // row 3 shows the label without a top divider and the other rows hide it.
        if(hasTopDivider && index == curLabelIndex) {
            labelContainer.setVisibility(VISIBLE);
            groupLabelView.setText(label);
            if(curLabelIndex == 0) {
                topDivider.setVisibility(VISIBLE);
            } else {
                topDivider.setVisibility(GONE);
            }
        } else {
            labelContainer.setVisibility(GONE);
            groupLabelView.setText(label);
        }

        // This runs on every bind, so at index 0 without a top divider the left divider becomes
        // visible even when showDivider hid it during inflation.
        if(index == 0 && !hasTopDivider) {
            leftDivider.setVisibility(VISIBLE);
        } else {
            leftDivider.setVisibility(GONE);
        }

        // A null info leaves the previous VideoInfo and the contents already shown.
        if (videoInfo != null) {
            this.videoInfo = videoInfo;
            ImageLoader.loadImage(coverView, videoInfo.getImgurl());
            titleView.setText(videoInfo.getTitle());
            playCountView.setText(String.format(context.getResources().getString(R.string.play_count), CommonUtils.formatCount(this.videoInfo.getPlaynum())));
            timeView.setText(videoInfo.getTime());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hot_content:
                // Passes the last non-null VideoInfo bound, or null if none was ever bound.
                Navigator.playVideo(context, videoInfo);
                break;
        }
    }

}
