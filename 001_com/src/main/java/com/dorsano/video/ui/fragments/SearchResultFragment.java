/*
 * Lists videos matching a search keyword, 20 per page, and after each finished load fetches a
 * summary result whose first row is given to the adapter as a recommended user. The keyword comes
 * from the "search_key" argument in initView, and loadData searches only when it is non-empty.
 * Keyword changes arrive as NamedIndexEvent bus events. If the event's index is 0, the search
 * restarts at once from page 1; otherwise the new key is parked in pendingKey and applied when the
 * tab becomes visible. Both paths reset pageIndex and show the loading state before reloading.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.RecommUser;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.event2.NamedIndexEvent;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.ResponseResult;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.imagecache.PlayPrefs;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.ui.adapter.RecommendVideoAdapter;

/**
 *
 * 搜索结果页
 */
public class SearchResultFragment extends BaseListFragment implements View.OnClickListener {

    /**
     * Created in createListAdapter. searchAll's callback uses it to attach the recommended user.
     */
    RecommendVideoAdapter resultAdapter;

    private String searchKey;
    /**
     * Latest keyword from a NamedIndexEvent. It differs from searchKey only while a change waits
     * for this tab to become visible.
     */
    private String pendingKey;


    @Override
    protected boolean useRefreshHelper() {
        return false;
    }

    protected RecommendVideoAdapter createListAdapter() {
        resultAdapter = new RecommendVideoAdapter(getActivity(), getItems());
        return resultAdapter;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createListAdapter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle args = getArguments();
        if(args != null)
            searchKey = args.getString("search_key");
    }

    @Override
    protected boolean hasStateView() {
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        if(!TextUtils.isEmpty(searchKey))
            searchVideos();
    }

    private void searchVideos() {
        RequestBuilder builder = new RequestBuilder();
        // pageIndex is sent as pagenum, so setting it to 1 before loadData restarts from the first
        // page. searchtype is 1 here and 0 in searchAll.
        builder.addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .addParam("searchkey", searchKey)
                .addParam("pagenum", pageIndex)
                .addParam("pagesize", 20)
                .addParam("searchtype", 1)
                .setRequestKey(buildRequestKey(ApiUrls.getSearchBaseUrl() + "searchVideoList"))
                .setMethod("searchVideoList")
                .setBaseUrl(ApiUrls.getSearchBaseUrl())
                .build()
                .enqueue(new ResponseCallback<PageItem<VideoInfo>>(this) {
                    @Override
                    public void onSuccess(PageItem<VideoInfo> responseResult, boolean fromCache) {
                        // onPageLoaded hands the page to the base class. The PlayPrefs counter
                        // goes up only for network results, so cached replays are not counted.
                        onPageLoaded(responseResult, fromCache);
                        if(!fromCache) {
                            PlayPrefs.getInstance().incrementVideoPageCount();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        handleLoadError(code);
                    }
                });
    }

    @Override
    protected void onLoadFinished() {
        // Runs the summary search each time the base class reports a finished load, using the
        // current searchKey.
        super.onLoadFinished();
        searchAll();
    }

    private void searchAll() {
        new RequestBuilder()
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .addParam("searchkey", searchKey)
                .addParam("searchtype", 0)
                .setRequestKey(buildRequestKey(ApiUrls.getSearchBaseUrl(), "searchAllList"))
                .setMethod("searchAllList")
                .setBaseUrl(ApiUrls.getSearchBaseUrl())
                .build()
                .enqueue(new ResponseCallback<ResponseResult<RecommUser>>(this) {
                    @Override
                    public void onSuccess(ResponseResult<RecommUser> responseResult, boolean fromCache) {
                        // The first row of the summary result goes to the adapter. hideState
                        // clears the loading state shown when the key changed; onError leaves the
                        // state unchanged.
                        resultAdapter.setRecommUser(responseResult.getRows().get(0));
                        hideState();
                    }

                    @Override
                    public void onError(int code) {
                    }
                });
    }

    @Subscribe
    public void onKeyChange(NamedIndexEvent namedIndexEvent) {
        // Stored even when no reload happens, so setUserVisibleHint can apply it later.
        pendingKey = namedIndexEvent.name;
        if(!TextUtils.isEmpty(searchKey)
                && !TextUtils.isEmpty(pendingKey)
                && namedIndexEvent.index == 0) {
            pageIndex = 1;
            searchKey = pendingKey;
            showLoadingState();
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The equals check stops a second reload when onKeyChange has already applied the pending
        // key and the tab is shown again.
        if(isVisibleToUser
                && !TextUtils.isEmpty(searchKey)
                && !TextUtils.isEmpty(pendingKey)
                && !searchKey.equals(pendingKey)) {
            pageIndex = 1;
            searchKey = pendingKey;
            showLoadingState();
            loadData();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }
}
