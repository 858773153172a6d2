/*
 * Pages through the videos for a content id and type taken from the arguments, seven per page, in
 * VideoAdapter. After each finished load, if there are more items than
 * VideoAdapter.HOT_USER_THRESHOLD, a recommended user is requested and handed to the adapter.
 * Scrolls, scroll-state changes and refreshes all sync the parent fragment's drag-top layout with
 * this list. That path casts the parent to GameAlbumFragment, so this fragment must only be nested
 * in one.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.RecommUser;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.stats.counter.VideoPageCounter;
import com.dorsano.video.ui.adapter.VideoAdapter;
import com.dorsano.video.util.ViewUtils;

/**
 * 游戏视频列表
 */
public class VideoListFragment extends BaseListFragment {

    /**
     * Set by createListAdapter() and later used by requestHotUsers to attach the recommended user.
     */
    VideoAdapter adapter;
    /**
     * contentId and contentType are read once in initView and sent with every page and hot-user
     * request.
     */
    private int contentId;
    private int contentType;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createListAdapter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // 获取参数
        Bundle data = getArguments();
        contentId = data.getInt("id");
        contentType = data.getInt("type");
    }

    protected VideoAdapter createListAdapter() {
        adapter = new VideoAdapter(getItems());
        return adapter;
    }

    @Override
    protected void loadData() {
        super.loadData();

        int flushtype;
        // pageIndex 1 sends flushtype 2; any later page, say 3, sends 1.
        if(pageIndex == 1){
            flushtype = 2;//下拉刷新
        }else {
            flushtype = 1;//上拉加载
        }

        String apiUrl = ApiUrls.getAllVideoUrl();
        // order is read from the arguments on every load, while id and type come from the fields
        // set in initView.
        RequestBuilder builder = new RequestBuilder()
                .addParam("pagenum",pageIndex)
                .addParam("pagesize","7")
                .addParam("flushtype",flushtype)
                .addParam("order", getArguments().getInt("order"))
                .addParam("id",contentId)
                .addParam("type",contentType)
                .setRequestKey(buildRequestKey(apiUrl))
                .setCacheName("allVideo")
                .setCacheSeconds(120)
                .setReadCache(isFirstLoad)
                .setUrl(apiUrl);

        builder.build().execute(new ResponseCallback<PageItem<VideoInfo>>(this) {
            @Override
            public void onSuccess(PageItem<VideoInfo> result, boolean cached) {
                onPageLoaded(result, cached);
                if(!cached){
                    VideoPageCounter.getInstance().incrementVideoPageCount();
                }
            }

            @Override
            public void onError(int code) {
                handleLoadError(code);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                showEmptyState();
            }
        }.setShowLoading(isFirstPage()).setLoadMore(true));
    }

    @Override
    protected void onLoadFinished() {
        super.onLoadFinished();
        // Runs after every finished load, so the hot-user check repeats as the list grows.
        requestHotUsers();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        notifyParentScrollChanged();
    }

    private void requestHotUsers() {
        // The count must be strictly greater than the threshold; reaching it exactly sends no
        // request.
        if(getItems().size() > VideoAdapter.HOT_USER_THRESHOLD ){
            new RequestBuilder().addParam("id",contentId)
                    .addParam("type",contentType)
                    .addParam("datatype",2)
                    .setRequestKey(buildRequestKey(ApiUrls.getHotUserUrl(),"hotUser"))
                    .setCacheName("hotUser")
                    .setCacheSeconds(3600)
                    .setReadCache(true)
                    .setUrl(ApiUrls.getHotUserUrl())
                    .setRefreshCache(true)
                    .build().execute(new ResponseCallback<PageItem<RecommUser>>(this) {
                        @Override
                        public void onSuccess(PageItem<RecommUser> result, boolean cached) {
                            // Only the first row is used, and it is passed on only when its inner
                            // row list is non-empty.
                            RecommUser user = result.getRows().get(0);
                            if(user != null && user.getRow().size()>0){//有推荐
                                adapter.setRecommendUser(user);
                            }
                        }

                        @Override
                        public void onError(int code) {
                            // Errors from this extra request go through the same handleLoadError
                            // as page loads.
                            handleLoadError(code);
                        }
                    }.setShowLoading(true));

        }
    }

    @Override
    public boolean shouldPostEvents() {
        return true;
    }

    @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            notifyParentScrollChanged();
        }
        @Override
        public void onRefresh() {
            super.onRefresh();
            notifyParentScrollChanged();
    }

    private void notifyParentScrollChanged() {
        // Returns early when there is no parent, the parent has no activity, or it is not added.
        // Otherwise it casts the parent to GameAlbumFragment.
        if(getParentFragment() == null || getParentFragment().getActivity() == null || !getParentFragment().isAdded()){
            return ;
        }
        ViewUtils.syncDragTopLayout(((GameAlbumFragment)getParentFragment()).getDragTopLayout(),this.recyclerView);
    }


}
