/*
 * A list row for a game that shows its icon, its title in both the title and name views, and a
 * formatted video count, and opens the game's list when tapped. The showDivider XML attribute sets
 * the divider's initial state, and bind then decides it for each row.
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
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.util.CommonUtils;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ViewUtils;

/**
 * 游戏列表项视图
 */
public class GameListItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Read from the ListItemView styleable's showDivider attribute, defaulting to true when the
     * attribute is absent.
     */
    private boolean showDivider = true;

    private GameBean gameBean;

    private ImageView iconView;

    private TextView titleView;

    private TextView videoNumView;

    private TextView nameView;

    private View dividerView;

    public GameListItemView(Context context) {
        this(context, null, 0);
    }

    public GameListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ListItemView);
        showDivider = array.getBoolean(R.styleable.ListItemView_showDivider, true);
        // The TypedArray is recycled right after reading, as its API requires.
        array.recycle();
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_game_and_video_list, this);
        titleView = ViewUtils.findViewOf(this, R.id.video_item_title_view);
        videoNumView = ViewUtils.findViewOf(this, R.id.video_item_video_num);
        nameView = ViewUtils.findViewOf(this, R.id.item_name_text_view);
        iconView = ViewUtils.findViewOf(this, R.id.item_game_icon);
        dividerView = ViewUtils.findViewOf(this, R.id.video_item_divider);
        ViewUtils.findViewWithClick(this, R.id.item_root_view, this);
        if (!showDivider) {
            dividerView.setVisibility(GONE);
        }
    }


    /**
     * 绑定数据，position 为 0 时显示分隔线
     */
    public void bind(GameBean gameBean, int position) {
        if (gameBean != null) {
            // Runs on every bind with a non-null game, so a row rebound from position 0 to another
            // position hides its divider again, overriding the XML setting.
            if (position == 0) {
                dividerView.setVisibility(VISIBLE);
            } else {
                dividerView.setVisibility(GONE);
            }
            this.gameBean = gameBean;
            // The icon is loaded through ImageLoader's transforming variant, with 20 as its
            // parameter and the default game icon as the placeholder.
            ImageLoader.loadImageWithTransform(iconView, gameBean.getImgurl(), 20, R.drawable.default_game_icon);
            titleView.setText(gameBean.getTitle());
            // The raw video count goes through CommonUtils.formatCount before it is inserted into
            // the game_videos format string.
            videoNumView.setText(String.format(getResources().getString(R.string.game_videos), CommonUtils.formatCount(gameBean.getVideonum())));
            nameView.setText(gameBean.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_root_view:
                // Opens the game stored by the most recent bind that received a non-null game.
                Navigator.openListItem(getContext(), gameBean.getId(), gameBean.getType(), gameBean.getTitle());
                break;
        }
    }

}
