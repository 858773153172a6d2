/*
 * Caches the row's GameListItemView, found once by its layout id, so the adapter binds data
 * straight to that view.
 */
package com.dorsano.video.ui.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.ui.widgets.GameListItemView;

public class GameListItemHolder extends RecyclerView.ViewHolder {
    public GameListItemView gameListItemView;

    public GameListItemHolder(View itemView) {
        super(itemView);
        this.gameListItemView = (GameListItemView) itemView.findViewById(R.id.layout_game_list);
    }
}
