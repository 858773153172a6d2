/*
 * Shows a game tile with cover, title and update count. Tapping it anywhere opens the game's list
 * page and records two analytics events. setGameBean fills the views and stores the bean that
 * onClick later uses.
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
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ViewUtils;
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.ui.helper.Navigator;

public class MyGameChildView extends LinearLayout implements View.OnClickListener {
    private ImageView cover;
    private TextView title;
    private TextView videoNum;
    private GameBean game;

    public MyGameChildView(Context context) {
        this(context, null, 0);
    }

    public MyGameChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGameChildView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.my_game_child_layout, this);
        cover = ViewUtils.findViewOf(this, R.id.game_cover);
        title = ViewUtils.findViewOf(this, R.id.game_title);
        videoNum = ViewUtils.findViewOf(this, R.id.game_videonum);
        // The whole view is the click target, not a child inside the inflated layout.
        setOnClickListener(this);
    }

    public void setGameBean(GameBean bean) {
        // A null bean is ignored, leaving the previous game and its views in place.
        if (bean != null) {
            this.game = bean;
            ImageLoader.loadImageWithTransform(cover, bean.getImgurl(), 20, R.drawable.bg_image_placeholder);
            title.setText(bean.getTitle());
            videoNum.setText(String.format(getContext().getString(R.string.label_update_num), bean.getVideonum()));
        }
    }

    @Override
    public void onClick(View v) {
        if (null != game) {
            // Navigation comes first, then both tracking calls report the same
            // MAIN_ENTRANCE_MY_GAME source; nothing happens until a bean has been set.
            Navigator.openListItem(getContext(), game.getId(), game.getType(), game.getTitle());
            StatisticsManager.getInstance().trackGameClick("MAIN_ENTRANCE_MY_GAME");
            StatisticsManager.getInstance().trackGameTabClick("MAIN_ENTRANCE_MY_GAME");
        }
    }
}
