/*
 * Shows a flat list of games in which any entry whose title is one character long acts as a
 * section header: it uses the header layout, shows only that character and is reported as
 * disabled. Every other entry shows its cover, loaded through ImageLoader with a placeholder
 * drawable, and its title. setGames only swaps the list and does not call notifyDataSetChanged, so
 * the caller has to.
 */
package com.dorsano.video.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ViewUtils;

import java.util.List;

public class GameListAdapter extends BaseAdapter implements View.OnClickListener {
	private List<GameBean>  games;
	private Context context;

	public void setGames(List<GameBean> games) {
		this.games = games;
	}

	public GameListAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getCount() {
		return games != null ? games.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public boolean isEnabled(int position) {
		boolean isEnabled = super.isEnabled(position);
		// Starts from the BaseAdapter default and only ever turns it off, for one-character header
		// titles.
		if(games.get(position).getTitle().length() == 1){
			isEnabled = false;
		}
		return isEnabled;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Builds a new holder and inflates a new view on every call; only the fields for the
		// chosen layout are filled, so the others stay null.
		GameViewHolder2 viewHolder =new GameViewHolder2(this);
		if(games.get(position).getTitle().length() == 1){
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_header_item, parent, false);
			viewHolder.headerText = (TextView) ViewUtils.findViewOf(convertView, R.id.header_text);
		}else{
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item, parent, false);
			viewHolder.titleText = (TextView) ViewUtils.findViewOf(convertView, R.id.game_title);
			viewHolder.coverImage =(ImageView) ViewUtils.findViewOf(convertView, R.id.game_img);
			
		}
		if(games.get(position).getTitle().length() == 1){
			viewHolder.headerText.setText(games.get(position).getTitle());
		}else{
			ImageLoader.loadImage(viewHolder.coverImage, games.get(position).getImgurl(), R.drawable.games_def);
			viewHolder.titleText.setText(games.get(position).getTitle());
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		
	}

}
