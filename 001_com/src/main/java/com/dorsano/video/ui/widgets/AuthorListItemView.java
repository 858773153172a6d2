/*
 * List row that inflates author_list_item into itself and fills its cover, title, count and
 * subtitle from a GameBean.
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
import com.dorsano.video.util.CommonUtils;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ViewUtils;

public class AuthorListItemView extends LinearLayout implements View.OnClickListener {

    private TextView titleView;
    private TextView countView;
    private TextView subtitleView;
    private ImageView coverView;

    private GameBean gameBean;

    public AuthorListItemView(Context context) {
        this(context,null);
    }

    public AuthorListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthorListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.author_list_item, this);
        titleView = ViewUtils.findViewOf(this,R.id.title);
        countView = ViewUtils.findViewOf(this,R.id.count);
        subtitleView = ViewUtils.findViewOf(this,R.id.subtitle);
        coverView = ViewUtils.findViewOf(this,R.id.cover);

        // Only the attention view gets this row as its click listener; onClick switches on that
        // view's id.
        ViewUtils.findViewWithClick(this,R.id.attention,this);
    }

    public void setGameBean(GameBean gameBean) {
        // A null bean is ignored, and the row keeps whatever it showed before.
        if(gameBean != null) {
            this.gameBean = gameBean;
            // Loads the cover through ImageLoader's transformed path, with image_broken_tools
            // passed as the drawable argument.
            ImageLoader.loadTransformedImage(coverView, gameBean.getImgurl(), R.drawable.image_broken_tools);
            titleView.setText(gameBean.getTitle());
            // The video count is formatted by CommonUtils.formatCount before it is shown.
            countView.setText(CommonUtils.formatCount(gameBean.getVideonum()));
            // The subtitle shows the bean's title, the same text as titleView.
            subtitleView.setText(gameBean.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.attention:

                break;
        }
    }
}
