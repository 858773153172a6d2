/*
 * Shows paged game search results for type -2 and keeps the query in step with NamedIndexEvent
 * posts. searchKey is what gets searched, while latestKey is the newest name seen in an event. A
 * mismatch between the two triggers a fresh search from page 1: at once for index 3 events, or
 * otherwise when the page becomes visible.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.dorsano.video.bussiness.event2.NamedIndexEvent;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.ui.adapter.GameAdapter;

public class SearchResultFragment3 extends BaseListFragment {

	private int searchType;
	private String searchKey;
	private String latestKey;

	@Override
	protected RecyclerView.Adapter createAdapter() {
		return createListAdapter();
	}

	protected GameAdapter createListAdapter() {
		return new GameAdapter(getItems());
	}

	@Override
	protected boolean hasStateView() {
		return true;
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		Bundle bundle = getArguments();
		if (bundle != null) {
			searchType = bundle.getInt("type");
			switch (searchType) {
			case -2: {
				// 搜索游戏
				searchKey = bundle.getString("search_key");
				// If an event arrived before the view was built, its name replaces the argument
				// key.
				if (!TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(latestKey)) {
					if (!searchKey.equals(latestKey)) {
						searchKey = latestKey;
					}
				}
				break;
			}
			}
		}
	}

	@Override
	protected boolean useRefreshHelper() {
		return false;
	}

	@Subscribe
	public void onKeyChange(NamedIndexEvent event) {
		latestKey = event.name;
		// latestKey is always recorded, but nothing reloads until a first key exists. For example,
		// with searchKey "abc", an index 3 event named "xyz" resets to page 1 and searches "xyz".
		if (TextUtils.isEmpty(searchKey) || TextUtils.isEmpty(latestKey)) {
			return;
		}

		if (event.index == 3) {
			pageIndex = 1;
			searchKey = latestKey;
			showLoadingState();
			loadData();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Catches names from events with other indexes, so the pending latestKey is searched
			// when this page is shown.
			if (!TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(latestKey)) {
				if (!searchKey.equals(latestKey)) {
					pageIndex = 1;
					searchKey = latestKey;
					showLoadingState();
					loadData();
				}
			}
		}
	}

	@Override
	protected void loadData() {
		super.loadData();
		switch (searchType) {
		case -2: {
			// Other search types and empty keys make no request.
			if (!TextUtils.isEmpty(searchKey)) {
				searchGames();
			}
			break;
		}
		}
	}

	private void searchGames() {
		// Requests page pageIndex with 20 results, sending the stored uid and search type 4.
		new RequestBuilder()
				.addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
				.addParam("searchkey", searchKey)
				.addParam("pagenum", pageIndex)
				.addParam("pagesize", 20)
				.addParam("searchtype", 4)
				.requestKey(buildRequestKey(ApiUrls.searchGameListUrl(), "searchGameList"))
				.tag("searchGameList")
				.baseUrl(ApiUrls.searchGameListUrl())
				.build()
				.execute(new SearchResultCallback(this, this));
	}
}
