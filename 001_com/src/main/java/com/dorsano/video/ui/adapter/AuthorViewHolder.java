/*
 * Holds the author row's views, looked up once by id when the holder is created so binding code
 * can reach them directly. VideoListAdapter2 inflates the author layout for view type 1 and fills
 * these fields in bindAuthor.
 */
package com.dorsano.video.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.ui.widgets.SubscribeView;
import com.dorsano.video.util.ViewUtils;

class AuthorViewHolder extends VideoViewHolder {

    public SubscribeView subscribeView;

    public ImageView avatar;

    public TextView authorName;

    public TextView videoCount;

    public RelativeLayout anchorLayout;

    public ImageView genderIcon;

    public RelativeLayout authorLayout;

    /**
     * Looks up every field by id under the given row once, so rebinding a recycled row does no
     * further searches.
     */
    public AuthorViewHolder(View itemView) {
        super(itemView);
        subscribeView = ViewUtils.findViewOf(itemView, R.id.vd_subscribe_view);
        avatar = ViewUtils.findViewOf(itemView, R.id.vd_author_head);
        authorName = ViewUtils.findViewOf(itemView, R.id.vd_author_name);
        videoCount = ViewUtils.findViewOf(itemView, R.id.vd_video_count);
        anchorLayout = ViewUtils.findViewOf(itemView, R.id.vd_author_jump_layout);
        genderIcon = ViewUtils.findViewOf(itemView, R.id.vd_author_gender_icon);
        authorLayout = ViewUtils.findViewOf(itemView, R.id.vd_jump_author);
    }
}
