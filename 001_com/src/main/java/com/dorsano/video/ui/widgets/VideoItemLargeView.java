/*
 * A large video card that fills a cover, avatar, title, author, optional game name, play count and
 * duration from one VideoInfo, and handles taps on the cover, avatar area and game name. bindVideo
 * and the two clickable setters return this, so they can be chained after creation. The clickable
 * flags default to true and gate only the avatar and game navigation. Until a non-null VideoInfo
 * is bound, onClick does nothing.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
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

public class VideoItemLargeView extends LinearLayout implements View.OnClickListener {
    private TextView titleView;
    private ImageView coverView;
    private ImageView avatarView;
    private TextView authorNameView;
    private TextView playCountView;
    private TextView durationView;
    private VideoInfo videoInfo;
    private boolean authorClickable = true;
    private boolean gameClickable = true;
    private TextView gameNameView;

    public VideoItemLargeView(Context context) {
        this(context, null);
    }

    public VideoItemLargeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoItemLargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_item_large, this);
        coverView = ViewUtils.findViewWithClick(this, R.id.video_cover, this);
        titleView = ViewUtils.findViewOf(this, R.id.item_title);
        avatarView = ViewUtils.findViewOf(this, R.id.avatar_view);
        authorNameView = ViewUtils.findViewOf(this, R.id.nick_name);
        gameNameView = ViewUtils.findViewWithClick(this, R.id.game_name, this);
        playCountView = ViewUtils.findViewOf(this, R.id.play_count_text);
        durationView = ViewUtils.findViewOf(this, R.id.duration);
        ViewUtils.findViewWithClick(this, R.id.avatar_layout, this);
    }

    /**
     * A null info is stored, which disables clicks, but the views keep the contents of the
     * previous binding.
     */
    public VideoItemLargeView bindVideo(VideoInfo info) {

        this.videoInfo = info;
        if (videoInfo != null) {
            ImageLoader.loadImage(coverView, info.getImgurl());

            ImageLoader.loadTransformedImage(avatarView, info.getAuthorimg(), R.drawable.person_default_icon);
            titleView.setText(info.getTitle());
            authorNameView.setText(info.getAuthorname());

            // An empty game name hides the view with INVISIBLE, which keeps its space, while a
            // missing duration uses GONE and collapses.
            if (!TextUtils.isEmpty(info.getGamename())) {
                gameNameView.setText(info.getGamename());
                gameNameView.setVisibility(View.VISIBLE);
            } else {
                gameNameView.setVisibility(View.INVISIBLE);
            }
            // Shows the formatted play count followed by a fixed suffix string.
            playCountView.setText(String.format("%s%s", CommonUtils.formatCount(info.getPlaynum()), "次播放"));
            if (TextUtils.isEmpty(info.getDuration())) {
                durationView.setVisibility(View.GONE);
            } else {
                durationView.setText(info.getDuration());
                durationView.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public VideoItemLargeView setAuthorClickable(boolean authorClickable) {
        this.authorClickable = authorClickable;
        return this;
    }

    public VideoItemLargeView setGameClickable(boolean gameClickable) {
        this.gameClickable = gameClickable;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (videoInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.video_cover:
                Navigator.playVideo(getContext(), videoInfo);
                // Only the local VideoInfo is incremented, so the card shows the new count at
                // once. For example, 99 becomes 100 after a tap.
                videoInfo.setPlaynum(videoInfo.getPlaynum() + 1);
                playCountView.setText(String.format("%s%s", CommonUtils.formatCount(videoInfo.getPlaynum()), "次播放"));
                break;
            case R.id.avatar_layout:
                // Needs a positive anchor id and authorClickable; otherwise the tap is ignored.
                if (videoInfo.getAnchorid() > 0 && authorClickable) {
                    Navigator.openNamedItem(getContext(), videoInfo.getAuthorname(), videoInfo.getAnchorid());
                }
                break;
            case R.id.game_name:
                // Needs a non-zero type and id and gameClickable; the type is passed through as
                // the list mode.
                if (videoInfo.getType() != 0 && videoInfo.getId() != 0 && gameClickable) {
                    Navigator.openListItem(getContext(), videoInfo.getId(), videoInfo.getType(), videoInfo.getGamename());
                }
                break;
        }
    }
}
