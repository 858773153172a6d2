package com.dorsano.video.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.ChannelBean;

import java.util.List;

/**
 * Added channels in the draggable grid. The list is the caller's own and is changed in place. In
 * edit mode every channel but the first shows a remove button, whose clicks go to the change
 * listener with the position under the tag R.id.index.
 */
public class DragChannelAdapter extends BaseAdapter {
	private Context context;
	public List<ChannelBean> channels;
	private View.OnClickListener changeListener;
	private boolean editMode;
	/**
	 * False while a drag runs: the cell at holdPosition, standing for the dragged channel, is then
	 * drawn empty.
	 */
	private boolean dragMode = true;
	private int holdPosition = -1;

	public DragChannelAdapter(Context context, List<ChannelBean> channels) {
		super();
		this.context = context;
		this.channels = channels;
	}

	public void setChangeListener(View.OnClickListener changeListener) {
		this.changeListener = changeListener;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}

	public void setDragMode(boolean dragMode) {
		this.dragMode = dragMode;
	}

	@Override
	public int getCount() {
		return channels == null ? 0 : channels.size();
	}

	@Override
	public Object getItem(int position) {
		return channels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call, since dragging leaves cells hidden or moved.
		convertView = LayoutInflater.from(context).inflate(R.layout.item_channel_drag, null);
		TextView titleView = (TextView) convertView.findViewById(R.id.item_title);
		ImageView removeView = (ImageView) convertView.findViewById(R.id.iv_remove);
		ChannelBean channel = channels.get(position);
		titleView.setText(channel.getTitle());

		// The first channel can never be removed.
		if (editMode && position != 0) {
			removeView.setVisibility(View.VISIBLE);
		} else {
			removeView.setVisibility(View.GONE);
		}
		removeView.setTag(R.id.index, position);
		removeView.setOnClickListener(changeListener);

		if (!dragMode && position == holdPosition) {
			convertView.setVisibility(View.INVISIBLE);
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

	/**
	 * Moves the channel at from to the index to, shifting the ones between, and keeps to as the
	 * held position. For example, from 1 to 3 turns A,B,C,D into A,C,D,B.
	 */
	public void swapItems(int from, int to) {
		ChannelBean channel = channels.remove(from);
		channels.add(to, channel);
		holdPosition = to;
		notifyDataSetChanged();
	}
}
