/*
 * Shows one subscribed game as a list item. It fills the cover, title, subscriber count and video
 * count from a GameBean, and opens the game's list page when the content area is clicked. Until
 * setGameBean has run, onClick ignores clicks because no game is bound.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ViewUtils;
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.ui.helper.Navigator;

/**
 * 已订阅游戏
 */
public class ItemSubscribeGameView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private ImageView coverView;
    private TextView subNumText;
    private TextView titleText;
    private TextView videoNumText;
    private SubscribeView subscribeView;
    private GameBean game;
    private RelativeLayout contentLayout;

    public ItemSubscribeGameView(Context context) {
        this(context, null, 0);
    }

    public ItemSubscribeGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSubscribeGameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    //初始化view
    private void initViews() {
        // Inflating with this view as root attaches the layout directly beneath it, so the ids
        // below are found among its children.
        LayoutInflater.from(getContext()).inflate(R.layout.item_subscribe_game, this);
        contentLayout = ViewUtils.findViewWithClick(this, R.id.content_layout, this);
        coverView = ViewUtils.findViewOf(this, R.id.cover);
        subNumText = ViewUtils.findViewOf(this, R.id.sub_num);
        titleText = ViewUtils.findViewOf(this, R.id.title);
        videoNumText = ViewUtils.findViewOf(this, R.id.videonum);
        subscribeView = ViewUtils.findViewWithClick(this, R.id.sub_view, this);
    }

    //设置数据
    public void setGameBean(GameBean game) {
        // The bean is dereferenced throughout, so game must not be null; it is kept for onClick.
        this.game = game;
        //封面
        ImageLoader.loadTransformedImage(coverView, game.getImgurl(), R.drawable.inline_cover_placeholder);
        //已订阅
        subNumText.setText(String.format(getResources().getString(R.string.label_sub), game.getSubnum()));
        //标题
        titleText.setText(game.getTitle());
        //视频数量
        videoNumText.setText(String.format(getResources().getString(R.string.label_videonum), game.getVideonum()));
        //订阅view
        subscribeView.bindWithTime(game.getSubid(), game.getSubtype(), game.getTitle(), game.getId());
    }

    @Override
    public void onClick(View v) {
        // Only content_layout is handled; a click reported for any other id, such as sub_view,
        // falls through with no action here.
        switch (v.getId()) {
            case R.id.content_layout:
                // This guards clicks that arrive before setGameBean.
                if (game != null) {
                    Navigator.openListItem(getContext(), game.getId(), game.getType(), game.getTitle());
                }
                break;
        }
    }
}
