/*
 * Holds two GameItemView cells, left and right, from one row view, so the adapter can bind two
 * items for each row position.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.ui.widgets.GameItemView;

public class GameItemPairHolder extends RecyclerView.ViewHolder {
    public GameItemView rightItemView;
    public GameItemView leftItemView;

    public GameItemPairHolder(View itemView) {
        super(itemView);
        this.rightItemView = (GameItemView) itemView.findViewById(R.id.game_item_right);
        this.leftItemView = (GameItemView) itemView.findViewById(R.id.game_item_left);
    }
}
