/*
 * Lists the videos of one topic under a title bar showing the topic title; the topic comes from
 * the "topicinfo" argument as a Parceler-wrapped TopicInfo. loadTopicAdapter is the only place
 * topicInfo is set, so initView and loadData depend on createAdapter having run first. Each load
 * requests one page by game id, category id and pageIndex, without caching, and passes it to
 * onPageLoaded. Scrolling re-syncs the drag-to-top layout of a parent GameAlbumFragment.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.TopicInfo;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.ui.adapter.TopicAdapter2;
import com.dorsano.video.util.ViewUtils;

import org.parceler.Parcels;

public class TopicFragment extends BaseListFragment {

    private TopicInfo topicInfo;
    private TopicAdapter2 topicAdapter;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return loadTopicAdapter();
    }

    public static TopicFragment newInstance(){
        return new TopicFragment();
    }
    protected TopicAdapter2 loadTopicAdapter(){
        // Parcels.unwrap restores the object stored with Parcels.wrap; the "topicinfo" argument
        // must be present.
        topicInfo = (TopicInfo) Parcels.unwrap(getArguments().getParcelable("topicinfo"));
        topicAdapter = new TopicAdapter2(getItems(),topicInfo);
        return topicAdapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Uses the same guard as the album lists; a parent of any other type fails the cast.
        if(getParentFragment() != null && getParentFragment().getActivity() != null && getParentFragment().isAdded()){
            ViewUtils.updateDragLayout(((GameAlbumFragment)getParentFragment()).getDragTopLayout(),this.recyclerView);
        }
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // topicInfo is assigned only in loadTopicAdapter, so this line needs the adapter to have
        // been created during super.initView.
        getStateHelper(topicInfo.getTitle());
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Empty replies show the plain empty view, and failures choose the error view from rcode
        // through handleLoadError.
        new RequestBuilder().addParam("gameid", topicInfo.getGameid()).addParam("categoryid", topicInfo.getCategoryid()).addParam("pagenum", pageIndex).setTag(buildRequestKey(ApiUrls.albumTopicDetailUrl())).setAction("albumTopicDetail").setUrl(ApiUrls.albumTopicDetailUrl()).build().enqueue(new ResponseCallback<PageItem<VideoInfo>>(this) {

            @Override
            public void onSuccess(PageItem<VideoInfo> videoInfoPageItem, boolean isFromCache) {
                onPageLoaded(videoInfoPageItem, isFromCache);
            }

            @Override
            public void onFailure(int rcode) {
                handleLoadError(rcode);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                showEmptyState();
            }
        });
    }
}
