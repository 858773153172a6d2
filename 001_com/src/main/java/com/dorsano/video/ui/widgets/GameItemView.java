/*
 * Renders one game tile with its icon, title, video count and a badge for new content, and opens
 * the game's list when the tile is tapped. setGameBean must be given a game before the tile shows
 * anything. onClick then navigates, records the click in ClickSortCache, and reports analytics
 * chosen by the game's type.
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
import com.dorsano.video.bussiness.clicksort.ClickSortCache;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ViewUtils;

/**
 * 仅包含游戏信息
 *
 */
public class GameItemView extends LinearLayout implements View.OnClickListener {

    private GameBean gameBean;

    private ImageView iconView;

    private TextView titleView;

    private TextView videoNumView;

    private TextView newBadgeView;

    /**
     * Kept so setGameBean can read string resources.
     */
    private Context context;

    public GameItemView(Context context) {
        this(context, null, 0);
    }

    public GameItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_game, this);
        iconView = ViewUtils.findViewOf(this, R.id.item_game_icon);
        titleView = ViewUtils.findViewOf(this, R.id.item_game_title);
        videoNumView = ViewUtils.findViewOf(this, R.id.item_game_video_num);
        newBadgeView = ViewUtils.findViewOf(this, R.id.item_game_subscribe_badge);
        // Only the root view is wired to clicks, so a tap anywhere on the tile arrives with the
        // root view's id.
        ViewUtils.findViewWithClick(this, R.id.item_game_root_view, this);
    }


    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        // The game must not be null here, because every following line reads from it.
        ImageLoader.loadImage(iconView, this.gameBean.getImgurl(), R.drawable.default_game_icon);
        titleView.setText(this.gameBean.getTitle());
        videoNumView.setText(String.format(context.getString(R.string.game_videos), this.gameBean.getVideonum()));
        // A count of 0 hides the badge; any other value shows it.
        if (gameBean.getNewnum() == 0) {
            newBadgeView.setVisibility(GONE);
        } else {
            newBadgeView.setVisibility(VISIBLE);
        }
        // Counts are capped for display: 1000 or 1500 shows "999+", while 999 shows "999".
        if (this.gameBean.getNewnum() >= 1000) {
            newBadgeView.setText("999+");
        } else {
            newBadgeView.setText(this.gameBean.getNewnum() + "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_game_root_view:
                if (gameBean != null) {
                    Navigator.openListItem(getContext(), gameBean.getId(), gameBean.getType(), gameBean.getTitle());
                    ClickSortCache.getInstance().recordClick(gameBean);
                    String gameRefer = "";
                    String tabRefer = "";
                    // Types 1 and 2 report a user-behavior event with the type as its code and use
                    // their own entrance referrer; type 3 only sets the PC tab referrer; any other
                    // type tracks both clicks with empty strings.
                    if (gameBean.getType() == 1) {
                        gameRefer = "MAIN_ENTRANCE_HOT_GAME";
                        tabRefer = "MAIN_ENTRANCE_HOT_GAME";
                        StatisticsManager.getInstance().reportUserBehavior(1, gameBean.getId());
                    }
                    if (gameBean.getType() == 2) {
                        gameRefer = "MAIN_ENTRANCE_HOT_CATEGORY";
                        tabRefer = "MAIN_ENTRANCE_HOT_CATEGORY";
                        StatisticsManager.getInstance().reportUserBehavior(2, gameBean.getId());
                    }
                    if (gameBean.getType() == 3) {
                        gameRefer = "GAME_TAB_PC";
                        tabRefer = "GAME_TAB_PC";
                    }
                    StatisticsManager.getInstance().trackGameClick(gameRefer);
                    StatisticsManager.getInstance().trackGameTabClick(tabRefer);
                }
                break;
        }
    }
}
