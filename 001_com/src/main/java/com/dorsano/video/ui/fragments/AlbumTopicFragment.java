/*
 * Loads pages of topics tied to the item named by the "id" and "type" arguments and shows them
 * through a TopicAdapter built over the shared item list. Each loadData call sends one request
 * with the current pageIndex. The request is tagged through buildRequestKey, so BaseStateFragment
 * cancels it when the fragment is destroyed. Success, failure and empty replies go to
 * onPageLoaded, handleLoadError and the empty view. Scrolling, scroll-state changes and refresh
 * each re-sync the drag-to-top layout of the parent, which must be a GameAlbumFragment for the
 * cast to succeed.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.TopicInfo;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.ui.adapter.TopicAdapter;
import com.dorsano.video.util.ViewUtils;

/**
 * 相关话题
 */
public class AlbumTopicFragment extends BaseListFragment {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createListAdapter();
    }

    protected TopicAdapter createListAdapter() {
        return new TopicAdapter(getItems());
    }


    @Override
    protected void loadData() {
        super.loadData();
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 for a missing key, so an absent id or type is sent as 0 rather
        // than failing. The arguments bundle itself must be set.
        int relaId = bundle.getInt("id");
        int relaType = bundle.getInt("type");
        // The tag combines this fragment's identity with the URL and "albumTopic", so it is unique
        // per instance and cancellable on destroy.
        new RequestBuilder().addParam("relaid", relaId)
                .addParam("relatype", relaType)
                .addParam("pagenum", pageIndex)
                .setTag(buildRequestKey(ApiUrls.albumTopicUrl(), "albumTopic"))
                .setAction("albumTopic")
                .setUrl(ApiUrls.albumTopicUrl())
                .setFirstLoad(isFirstLoad)
                .setCacheTime(3600)
                .build()
                .enqueue(new ResponseCallback<PageItem<TopicInfo>>(this){

                    @Override
                    public void onSuccess(PageItem<TopicInfo> topicInfoPageItem, boolean isFromCache) {
                        // The isFromCache flag from the callback is passed through unchanged, so
                        // onPageLoaded can tell a cached page from a fresh one.
                        onPageLoaded(topicInfoPageItem, isFromCache);
                    }

                    @Override
                    public void onFailure(int rcode) {
                        // handleLoadError picks the network-error or generic error view from rcode
                        // and marks the load as failed, so the next visible hint may retry.
                        handleLoadError(rcode);
                    }

                    @Override
                    public void onEmpty() {
                        super.onEmpty();
                        showEmptyState();
                    }
                }.setFirstPage(isFirstPage()).setCacheable(true));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Syncs only while the parent exists, is added and still has an activity; otherwise the
        // scroll event changes nothing beyond the base handling.
        if(getParentFragment() != null && getParentFragment().getActivity() != null && getParentFragment().isAdded()){
            ViewUtils.updateDragLayout(((GameAlbumFragment)getParentFragment()).getDragTopLayout(),this.recyclerView);
        }
    }

    @Override
    protected boolean useRefreshHelper() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        super.onScrollStateChanged(recyclerView, state);
        updateDragLayout();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        updateDragLayout();
    }

    /**
     * Shares the guard used in onScrolled and serves the scroll-state and refresh paths.
     */
    private void updateDragLayout() {
        if(getParentFragment() != null && getParentFragment().getActivity() != null && getParentFragment().isAdded()){
            ViewUtils.updateDragLayout(((GameAlbumFragment)getParentFragment()).getDragTopLayout(),recyclerView);
        }
    }
}
