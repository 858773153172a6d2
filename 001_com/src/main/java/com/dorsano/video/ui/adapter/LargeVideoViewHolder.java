/*
 * Holds public references to the views of a large video card, from the title and timing text to
 * the favorite, like, unlike and share controls.
 */
package com.dorsano.video.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dorsano.library.widgets.DrawableTextView;

class LargeVideoViewHolder extends VideoViewHolder{


    public TextView timeText;

    public TextView titleText;

    public ImageView favoriteIcon;

    public TextView playCount;

    public ImageView typeBadge;

    public DrawableTextView unlikeButton;

    public DrawableTextView likeButton;

    public ImageView shareIcon;

    protected LargeVideoViewHolder() {
        super(null);
    }
}
