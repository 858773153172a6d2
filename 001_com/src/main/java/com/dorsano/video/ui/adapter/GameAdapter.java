package com.dorsano.video.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dorsano.video.R;
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.ui.viewholders.GameListItemHolder;
import com.dorsano.video.ui.widgets.GameListItemView;

import java.util.List;

/**
 * Game rows: icon, title and video count. A tap opens the game's page.
 */
public class GameAdapter extends LoadMoreAdapter<GameBean, GameListItemHolder> {

    public GameAdapter(List<GameBean> items) {
        super(items);
    }

    /**
     * The row view inflates its own layout, so it is the whole row, carrying the id the holder
     * looks up.
     */
    @Override
    protected GameListItemHolder createItemHolder(ViewGroup parent, int viewType) {
        GameListItemView itemView = new GameListItemView(parent.getContext());
        itemView.setId(R.id.layout_game_list);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GameListItemHolder(itemView);
    }

    @Override
    protected void bindItem(GameListItemHolder holder, GameBean game, int position, int viewType) {
        holder.gameListItemView.bind(game, position);
    }
}
