/*
 * Holds the footer row's text, icon and clickable container, found by id in the inflated view, so
 * LoadMoreAdapter can restyle them on each bind; it also keeps the view type it was made for and
 * its adapter.
 */
package com.dorsano.video.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;

class LoadMoreViewHolder extends RecyclerView.ViewHolder {
	public int viewType;
	public TextView footerText;
	public ImageView footerIcon;
	public LinearLayout footerContainer;
	
	final LoadMoreAdapter adapter;
	
	public LoadMoreViewHolder(LoadMoreAdapter adapter, View view, int viewType) {
		super(view);
		this.adapter = adapter;
		this.viewType = viewType;
		footerText = (TextView) view.findViewById(R.id.footer_text);
		footerIcon = (ImageView) view.findViewById(R.id.footer_loading_icon);
		footerContainer = (LinearLayout) view.findViewById(R.id.foot_loading_container);
	}
}
