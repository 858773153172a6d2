/*
 * Feeds a list view with channel rows from a caller's list, which it holds by reference and edits
 * in place through addChannel and removeChannel, each followed by notifyDataSetChanged. Each row
 * is inflated anew, given a gray rounded background and the channel title, except that the last
 * row's title is blanked while showLastTitle is false.
 */
package com.dorsano.video.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.ChannelBean;
import com.dorsano.video.util.ViewUtils;

import java.util.List;

public class ChannelListAdapter extends BaseAdapter {
	private Context context;
	public List<ChannelBean> channels;
	private TextView titleView;
	/**
	 * While false, getView blanks the title of the last row; it starts true and nothing in this
	 * class sets it.
	 */
	boolean showLastTitle = true;

	public ChannelListAdapter(Context context, List<ChannelBean> channels) {
		super();
		this.context = context;
		this.channels = channels;

	}
	
	@Override
	public Object getItem(int position) {
		return getChannel(position);
	}

	@Override
	public int getCount() {
		return channels == null ? 0 : channels.size();
	}

	/**
	 * Returns null for a null or empty list; any other position outside the list reaches List.get
	 * and throws.
	 */
	public ChannelBean getChannel(int position) {
		if (channels == null || channels.size() == 0) {
			return null;
		}
		// getItem goes through here too, so both share the same null and range rules.
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(context).inflate(R.layout.channel_item, null);

		titleView = (TextView) convertView.findViewById(R.id.title_tv);
		ChannelBean channel = getChannel(position);
		RelativeLayout channelLayout = ViewUtils.findViewOf(convertView, R.id.channel_layout);
		channelLayout.setBackgroundResource(R.drawable.gray_corner_bg);

		titleView.setText(channel.getTitle());

		if(!showLastTitle && position == (channels.size()-1)){
			titleView.setText("");
		}
		return convertView;
	}

	public void addChannel(ChannelBean channel) {
		channels.add(channel);
		notifyDataSetChanged();
	}

	public ChannelBean removeChannel(int position) {
		ChannelBean channelBean = channels.remove(position);
		notifyDataSetChanged();
		return channelBean;
	}

}
