/*
 * Holds the child views of one GameListAdapter row: header rows fill only headerText, game rows
 * only titleText and coverImage.
 */
package com.dorsano.video.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GameViewHolder2{
	public TextView titleText;
	public ImageView coverImage;
	public TextView headerText;
	final GameListAdapter adapter;
	
	GameViewHolder2(GameListAdapter adapter){
		this.adapter = adapter;
	}

}
