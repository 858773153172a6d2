/*
 * Passes a page of game search results to SearchResultFragment3, along with whether it came from
 * cache, and sends errors to the fragment's error handling.
 */
package com.dorsano.video.ui.fragments;

import android.support.v4.app.Fragment;

import com.dorsano.video.R;
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;

class SearchResultCallback extends ResponseCallback<PageItem<GameBean>> {

    final SearchResultFragment3 owner;

    SearchResultCallback(SearchResultFragment3 owner, Fragment fragment) {
        super(fragment);
        this.owner = owner;
    }

    @Override
    public void onSuccess(PageItem<GameBean> response, boolean fromCache) {
        owner.onPageLoaded(response, fromCache);
    }

    @Override
    public void onError(int errorCode) {
        owner.handleLoadError(errorCode);
    }

    @Override
    public void onEmpty() {
        // An empty result shows the empty-list hint. Paging state stays on the fragment through
        // onPageLoaded and handleLoadError.
        super.onEmpty();
        // The state view uses the hot icon, the empty-list hint and the refresh hint.
        owner.showErrorState(R.drawable.common_icon_hot, R.string.common_list_empty_hint2, R.string.common_refresh_hint);
    }
}
