/*
 * Loads one game's related videos page by page from the game-recommend endpoint and hands each
 * page to the list base class through onPageLoaded. Each request is keyed for caching, and only
 * pages that come from the network add to the play-page counter in PlayPrefs. Scrolling and
 * refreshing both pass the list to the parent fragment's drag layout, so the parent must be a
 * GameAlbumFragment for those calls to succeed.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;

import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.imagecache.PlayPrefs;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.ui.adapter.BaseVideoListAdapter;
import com.dorsano.video.util.ViewUtils;

/**
 * 游戏相关视频
 */
public class GameRecommendFragment extends BaseListFragment {
    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Subclasses can override createListAdapter() to supply a different adapter over the
        // same items.
        return createListAdapter();
    }
    protected BaseVideoListAdapter createListAdapter() {
        return new BaseVideoListAdapter(getItems());
    }
    @Override
    protected void loadData() {
        super.loadData();
        // Page 1 sends flushtype 2 and every later page sends 1, so the starting value of 2 is
        // always overwritten. For example, pageIndex 3 gives 1.
        int flushType = 2;
        if (pageIndex == 1)
            flushType = 2;
        else
            flushType = 1;
        // Pages hold 7 items and responses are cached for 120 under buildRequestKey(). The
        // fragment's arguments must be set, because "id" and "type" are read from them without a
        // null check.
        new RequestBuilder().param("pagenum", pageIndex).param("pagesize", "7").param("flushtype", flushType)
                .param("id", getArguments().getInt("id")).param("type", getArguments().getInt("type")).cacheKey(buildRequestKey())
                .tag("game_recommand").url(ApiUrls.getGameRecommendUrl()).firstLoad(isFirstLoad).cacheTime(120).build()
                .execute(new ResponseCallback<PageItem<VideoInfo>>(this) {
                    @Override
                    public void onSuccess(PageItem<VideoInfo> data, boolean fromCache) {
                        onPageLoaded(data, fromCache);
                        // Cached results are shown but not counted, so each page is counted once
                        // per network fetch.
                        if (!fromCache) {
                            PlayPrefs.getInstance().incrementVideoPageCount();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        handleLoadError(errorCode);
                    }

                    @Override
                    public void onFinish() {
                        hideLoading();
                    }
                }.setFirstPage(isFirstPage()).setHandleError(true));
    }
    @Override
    public boolean shouldPostEvents() {
        return true;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        updateDragLayout();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        updateDragLayout();
    }

    /**
     * The cast needs the parent to be a GameAlbumFragment. The attached-activity and isAdded
     * checks keep this from running while the parent is detached.
     */
    private void updateDragLayout() {
        if (getParentFragment() != null && getParentFragment().getActivity() != null && getParentFragment().isAdded()) {
            ViewUtils.updateDragLayout(((GameAlbumFragment) getParentFragment()).getDragTopLayout(), recyclerView);
        }
    }
}
