/*
 * Shows a person's videos below one header row that carries the person's details, a filter bar
 * and, once topics exist, an album strip. The constructor adds the header placeholder at position
 * 0, so setPersonInfo and setTopics only refresh that position. The adapter registers itself as
 * the filter view's listener, and each onIndexChanged index is posted as a CodeEvent through
 * EventBus.
 */
package com.dorsano.video.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsano.video.R;
import com.dorsano.video.beans.PersonDetailInfo;
import com.dorsano.video.beans.TopicInfo;
import com.dorsano.video.beans.VideoFilterCategory;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.event2.CodeEvent;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.ui.viewholders.PersonPageItemHolder;
import com.dorsano.video.ui.viewholders.VideoItemLargeHolder;
import com.dorsano.video.ui.widgets.IndexListener;

import java.util.ArrayList;
import java.util.List;

public class PersonVideoAdapter extends BaseVideoListAdapter implements IndexListener {

	private PersonDetailInfo personInfo;
	/**
	 * Starts empty rather than null so the size check in onBindHeaderHolder works before setTopics
	 * runs; setTopics then keeps the caller's list as given.
	 */
	private List<TopicInfo> topics = new ArrayList<TopicInfo>();
	private List<VideoFilterCategory> filterCategories = new ArrayList<VideoFilterCategory>();
	/**
	 * Copied into the header view's subscribeVisible on each header bind; setFilterVisible does
	 * not refresh, so a change shows at the next bind of position 0.
	 */
	private boolean filterVisible = true;

	public PersonVideoAdapter(List<VideoInfo> videos) {
		super(videos);
		addHeaderPlaceholder();
	}

	public void setPersonInfo(PersonDetailInfo personInfo) {
		this.personInfo = personInfo;
		notifyItemChanged(0);
	}

	public void setTopics(List<TopicInfo> topics) {
		this.topics = topics;
		notifyItemChanged(0);
	}

	public void setFilterVisible(boolean visible) {
		this.filterVisible = visible;
	}


	@Override
	protected RecyclerView.ViewHolder createHeaderHolder(
			ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_person_pagex, parent, false);
		return new PersonPageItemHolder(view);
	}
	@Override
	protected void onBindHeaderHolder(RecyclerView.ViewHolder holder,
			int position, int viewType) {
		super.onBindHeaderHolder(holder, position, viewType);
		PersonPageItemHolder pageItemHolder = (PersonPageItemHolder) holder;
		pageItemHolder.headerView.subscribeVisible = filterVisible;
		// Details and the filter listener are applied only once personInfo is set; until then the
		// header shows its layout's defaults.
		if(personInfo != null){
			pageItemHolder.headerView.setPersonDetailInfo(personInfo);
			pageItemHolder.filterView.setOnFilterClickListener(this);
			pageItemHolder.filterView.setAchoridId(personInfo.getAnchorid());
		}
		// With topics present the album view is shown and given the person and topics; personInfo
		// may still be null here if setTopics ran first.
		if(topics.size() > 0){
			pageItemHolder.albumView.setVisibility(View.VISIBLE);
			pageItemHolder.albumView.setPerson(personInfo).setTopics(topics).bindData();
		}
	}

	@Override
	protected void bindItem(VideoItemLargeHolder holder,
			VideoInfo video, int position, int viewType) {
		super.bindItem(holder, video, position, viewType);
		// A tap on the author opens nothing on this list, the author's own page.
		holder.videoView.setAuthorClickable(false);
	}

	@Override
	public void onIndexChanged(int index) {
		EventBus.postEvent(new CodeEvent(index));
	}

}
