/*
 * Shows one game's subscription header together with up to two of its hot videos, each with a
 * cover image and a title. setGameBean stores the game, passes it to the header view and fills the
 * video slots from getHotvideo. Clicks on either cover read that same stored game to choose which
 * video to play, so the click handlers act on whatever setGameBean stored last.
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
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ViewUtils;

import java.util.List;

/**
 * 包括游戏和该游戏的两个视频的信息
 */
public class GameAndVideoItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Header child that displays the game itself; it receives each non-null game passed to
     * setGameBean.
     */
    private ItemSubscribeGameView subscribeView;

    private GameBean gameBean;

    private ImageView firstVideoImage;

    private ImageView secondVideoImage;

    private TextView firstVideoTitle;

    private TextView secondVideoTitle;

    public GameAndVideoItemView(Context context) {
        this(context, null, 0);
    }

    public GameAndVideoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameAndVideoItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflates the layout into this view and then looks up the children; both covers get this
        // view as their click listener.
        LayoutInflater.from(getContext()).inflate(R.layout.item_sub_game_and_videos, this);
        subscribeView = ViewUtils.findViewOf(this, R.id.item_subscribe_game);
        firstVideoImage = ViewUtils.findViewWithClick(this, R.id.sub_game_fist_video_image, this);
        secondVideoImage = ViewUtils.findViewWithClick(this, R.id.sub_game_second_video_image, this);

        firstVideoTitle = ViewUtils.findViewOf(this, R.id.fist_video_title);
        secondVideoTitle = ViewUtils.findViewOf(this, R.id.second_video_title);

    }

    public void setGameBean(GameBean gameBean) {
        // A null game is ignored, which keeps the previous content and stored game; a null video
        // list likewise leaves the video slots unchanged.
        if (gameBean != null) {
            this.gameBean = gameBean;
            subscribeView.setGameBean(gameBean);
            List<VideoInfo> hotvideos = gameBean.getHotvideo();
            if (hotvideos != null) {
                VideoInfo videoInfo;
                // With at least one video, the first slot and its play icon are shown; with none,
                // the first slot keeps whatever visibility it had before.
                if (hotvideos.size() > 0) {
                    findViewById(R.id.sub_game_fist_video_layout).setVisibility(VISIBLE);
                    videoInfo = hotvideos.get(0);
                    ImageLoader.loadImage(firstVideoImage, videoInfo.getImgurl());
                    firstVideoTitle.setText(videoInfo.getTitle());
                    findViewById(R.id.first_video_play_icon).setVisibility(View.VISIBLE);
                }
                // With only one video, the second slot uses INVISIBLE rather than GONE, so it
                // keeps its space and the row layout does not shift.
                if (hotvideos.size() > 1) {
                    videoInfo = hotvideos.get(1);
                    secondVideoImage.setVisibility(View.VISIBLE);
                    secondVideoTitle.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(secondVideoImage, videoInfo.getImgurl());
                    secondVideoTitle.setText(videoInfo.getTitle());
                    findViewById(R.id.second_video_play_icon).setVisibility(View.VISIBLE);
                } else {
                    secondVideoImage.setVisibility(View.INVISIBLE);
                    secondVideoTitle.setVisibility(View.INVISIBLE);
                    findViewById(R.id.second_video_play_icon).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each cover checks the list size again at click time, so a click with no matching video
        // does nothing.
        switch (v.getId()) {
            case R.id.sub_game_fist_video_image:
                if (gameBean != null && gameBean.getHotvideo() != null && gameBean.getHotvideo().size() > 0) {
                    VideoInfo videoInfo = gameBean.getHotvideo().get(0);
                    Navigator.playVideo(getContext(), videoInfo);
                }
                break;
            case R.id.sub_game_second_video_image:
                if (gameBean != null && gameBean.getHotvideo() != null && gameBean.getHotvideo().size() > 1) {
                    VideoInfo videoInfo = gameBean.getHotvideo().get(1);
                    Navigator.playVideo(getContext(), videoInfo);
                }
                break;
        }

    }
}
