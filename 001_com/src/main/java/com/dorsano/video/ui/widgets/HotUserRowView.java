/*
 * Shows one user row with an avatar, a name and a subscribe control, all filled from a PersonInfo.
 * The constructor inflates the layout and registers this view as the click handler for the avatar
 * and the subscribe control. setHotUserRow then stores the person and fills the views. A tap on
 * the avatar passes the stored person's name and anchor id to Navigator.openNamedItem.
 */
package com.dorsano.video.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.PersonInfo;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.util.ImageLoader;
import com.dorsano.video.util.ViewUtils;

public class HotUserRowView extends LinearLayout implements View.OnClickListener {

	private PersonInfo person;

	private SubscribeView subscribeView;
	
	private TextView nameView;

	private ImageView avatarView;

	public HotUserRowView(Context context) {
		this(context, null, 0);
	}

	public HotUserRowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.hot_usr_item, this);
		subscribeView = ViewUtils.findViewWithClick(this, R.id.subscribe_button, this);
		nameView = ViewUtils.findViewOf(this, R.id.name);
		avatarView = ViewUtils.findViewWithClick(this, R.id.avatar, this);
	}

	/**
	 * A null row is ignored, so the previous person and the views it filled stay as they were.
	 */
	public void setHotUserRow(PersonInfo row) {
		if (row != null) {
			person = row;
			ImageLoader.loadTransformedImage(avatarView, person.getAuthorimg(), R.drawable.comm_default_avatar_bg);
			nameView.setText(person.getAuthorname());
			subscribeView.bindWithTime(person.getSubid(), person.getSubtype(), person.getAuthorname(), person.getAnchorid());
		}
	}
	
	public void setSubscribeVisible(boolean visible) {
		if (visible) {
			subscribeView.setVisibility(View.VISIBLE);
		} else {
			// GONE also removes the control from layout, so the row's remaining children take up
			// its space.
			subscribeView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		switch (id) {
		// Subscribe-button clicks also arrive here, but no case matches them, so this handler does
		// nothing for them. person is only set by setHotUserRow with a non-null row.
		case R.id.avatar:
			Navigator.openNamedItem(getContext(), person.getAuthorname(), person.getAnchorid());
			break;
		}
	}
}
