/*
 * Shows person search results for a keyword, paged through a PersonListAdapter. The "type"
 * argument selects the search; only -1 sends a request, using the keyword from "search_key". Newer
 * keywords arrive as NamedIndexEvent through the subscription registered in
 * BaseStateFragment.onCreate and are kept in pendingKeyword. A pending keyword replaces the
 * current one when the view is built, when an event with index 1 arrives, or when the fragment
 * becomes visible with a different pending value. Because hasStateView is true, the first request
 * waits until the fragment is visible.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.dorsano.video.R;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.PersonInfo;
import com.dorsano.video.bussiness.event2.NamedIndexEvent;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.ui.adapter.PersonListAdapter;

/**
 * @desc 搜索结果分页fragment
 */
public class SearchFragment2 extends BaseListFragment {

    private int searchType;
    private String keyword;
    /**
     * Latest keyword from an event. It can be set before initView runs, because the fragment is
     * subscribed from onCreate onward.
     */
    private String pendingKeyword;

    /**
     * The framework recreates fragments through this public no-argument constructor, so state has
     * to come from the arguments.
     */
    public SearchFragment2() {

    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createListAdapter();
    }

    protected PersonListAdapter createListAdapter() {
        return new PersonListAdapter(getActivity(), getItems());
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
                case -1:
                    keyword = bundle.getString("search_key");

                    // Adopts a keyword that came by event before the view was built, but only when
                    // both keywords are non-empty and differ.
                    if(!TextUtils.isEmpty(keyword)
                            && !TextUtils.isEmpty(pendingKeyword) && !keyword.equals(pendingKeyword)){
                        keyword = pendingKeyword;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean useRefreshHelper() {
        return false;
    }

    @Subscribe
    public void onKeyChange(NamedIndexEvent event) {
        // Stored even when no reload follows, so initView or a later visible hint can still use
        // it.
        pendingKeyword = event.name;

        // Needs an existing keyword, so events before the first search only update pendingKeyword.
        // Resetting pageIndex to 1 restarts paging, and the loading view is shown.
        if(!TextUtils.isEmpty(keyword)
                && !TextUtils.isEmpty(pendingKeyword) && event.index == 1){
            pageIndex = 1;
            keyword = pendingKeyword;
            showLoadingState();
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs after super, which on first visibility may already have loaded with the adopted
        // keyword; then both keywords match and no second request is sent. Unlike onKeyChange,
        // this path sends the request without showing the loading view.
        if (isVisibleToUser && !TextUtils.isEmpty(keyword)
                && !TextUtils.isEmpty(pendingKeyword) && !keyword.equals(pendingKeyword)) {
            pageIndex = 1;
            keyword = pendingKeyword;
            loadData();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        switch (searchType) {
            case -1:
                // An empty keyword sends no request.
                if (!TextUtils.isEmpty(keyword)) searchPersons();
                break;
            default:
                break;
        }
    }


    private void searchPersons() {
        // uid falls back to "" when no preference is stored, and each page holds 20 results. The
        // URL plus action is passed as one tag, giving the key "<toString>,<url>searchVideoList".
        // The request sets no cache time.
        new RequestBuilder()
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .addParam("searchkey", keyword)
                .addParam("pagenum", pageIndex)
                .addParam("pagesize", 20)
                .addParam("searchtype", 2)
                .setTag(buildRequestKey(ApiUrls.searchUrl() + "searchVideoList"))
                .setAction("searchVideoList")
                .setUrl(ApiUrls.searchUrl())
                .build()
                .enqueue(new ResponseCallback<PageItem<PersonInfo>>(this) {
                    @Override
                    public void onSuccess(PageItem<PersonInfo> personInfoPageItem, boolean isFromCache) {
                        onPageLoaded(personInfoPageItem, isFromCache);
                    }

                    @Override
                    public void onFailure(int rcode) {
                        handleLoadError(rcode);
                    }

                    @Override
                    public void onEmpty() {
                        super.onEmpty();
                        // An empty result reuses the empty view with the search icon and texts;
                        // the retry button there is hidden.
                        showErrorState(R.drawable.ic_empty_result, R.string.search_empty_title, R.string.search_empty_hint);
                    }
                });
    }
}
