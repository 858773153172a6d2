/*
 * Lists videos for a search key, paging through the search endpoint 20 at a time. The key comes
 * from the "search_key" argument when "type" is -3, and later keys arrive as NamedIndexEvent posts
 * on the Otto bus. A new key restarts the list from page 1, either at once for events with index 2
 * or when the fragment next becomes visible to the user. Results go to the base list through
 * onPageLoaded, and an empty reply shows a no-result state.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.event2.NamedIndexEvent;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.imagecache.PlayPrefs;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.ui.adapter.VideoListAdapter;

public class SearchResultFragment2 extends BaseListFragment {

    private String searchKey;
    /**
     * The last key seen on the bus; it may differ from searchKey until a reload adopts it.
     */
    private String latestKey;
    /**
     * Only -3 is handled; any other value loads nothing.
     */
    private int type;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createListAdapter();
    }

    protected VideoListAdapter createListAdapter() {
        return new VideoListAdapter(getItems());
    }

    @Override
    protected boolean hasStateView() {
        return true;
    }

    @Override
    protected boolean useRefreshHelper() {
        return false;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            switch (type) {
                case -3:
                    searchKey = args.getString("search_key");
                    // If a bus key has already arrived and differs from the argument, the bus key
                    // is used.
                    if (!TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(latestKey) && !searchKey.equals(latestKey)) {
                        searchKey = latestKey;
                    }
                    break;
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        switch (type) {
            case -3:
                // An empty key sends no request.
                if (!TextUtils.isEmpty(searchKey)) {
                    searchVideos();
                }
                break;
        }
    }

    /**
     * pageIndex comes from the base list; the cache key joins the search URL with
     * "searchVideoList".
     */
    private void searchVideos() {
        new RequestBuilder()
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .addParam("searchkey", searchKey)
                .addParam("pagenum", pageIndex)
                .addParam("pagesize", 20)
                .addParam("searchtype", 1)
                .setCacheKey(buildRequestKey(new String[] {ApiUrls.getSearchUrl() + "searchVideoList"}))
                .setTag("searchVideoList")
                .setUrl(ApiUrls.getSearchUrl())
                .build()
                .execute(new ResponseCallback<PageItem<VideoInfo>>(this) {
                    @Override
                    public void onSuccess(PageItem<VideoInfo> bean, boolean fromCache) {
                        onPageLoaded(bean, fromCache);
                        // Page views are counted only for network replies, not for cache hits.
                        if (!fromCache) {
                            PlayPrefs.getInstance().incrementVideoPageCount();
                        }
                    }

                    @Override
                    public void onFailure(int error) {
                        handleLoadError(error);
                    }

                    @Override
                    public void onEmpty() {
                        super.onEmpty();
                        showErrorState(R.drawable.search_no_data, R.string.no_result_tip, R.string.search_result_tip);
                    }
                });
    }

    @com.squareup.otto.Subscribe
    public void onKeyChange(NamedIndexEvent namedEvent) {
        latestKey = namedEvent.name;
        // Events switch keys only once a search key exists; an event with any other index only
        // records latestKey, which setUserVisibleHint applies later.
        if (!TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(latestKey) && namedEvent.index == 2) {
            pageIndex = 1;
            searchKey = latestKey;
            clearList();
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on becoming visible when a key posted in the meantime differs from the current
        // one.
        if (isVisibleToUser && !TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(latestKey) && !searchKey.equals(latestKey)) {
            pageIndex = 1;
            searchKey = latestKey;
            clearList();
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
