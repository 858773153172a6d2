/*
 * Shows the videos of the person whose id is in the "id" argument, seven per page, in
 * PersonVideoAdapter. The adapter also gets a header and topic list. When that id equals the
 * current user's uid, the my-video URL is used and the adapter's filter is hidden. onPrepare loads
 * the header, and only a successful header response starts loadTopics, so topics always follow the
 * header. An Otto CodeEvent sets the game filter and reloads from page 1.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.PersonDetailInfo;
import com.dorsano.video.beans.TopicInfo;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.event2.CodeEvent;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.ResponseResult;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.stats.counter.VideoPageCounter;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.ui.adapter.PersonVideoAdapter;

/**
 * 主播视频
 */
public class PersonVideoListFragment extends BaseListFragment {


    /**
     * Set in createListAdapter. The header and topic callbacks write into it.
     */
    PersonVideoAdapter adapter;
    /**
     * Sent as the gameid parameter; stays at its default 0 until onVideoFilter sets it.
     */
    private int gameId;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createListAdapter();
    }

    public static PersonVideoListFragment newInstance() {
        return new PersonVideoListFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getStateHelper(getArguments().getString("name"));
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        String personVideoUrl = ApiUrls.getPersonVideoUrl();
        // For example, an id of 123 with a current uid of 123 switches to the my-video URL.
        if(isSelf()){
            personVideoUrl = ApiUrls.getMyVideoUrl();
        }
        // pageIndex comes from the base class and is reset to 1 by onVideoFilter before a refresh.
        RequestBuilder builder = new RequestBuilder().addParam("anchorid",getArguments().getLong("id"))
                .addParam("pagenum",pageIndex)
                .addParam("pagesize","7")
                .addParam("gameid",gameId)
                .addParam("uid", UserManager.getInstance().getUid())
                .setCacheName("person_video_list")
                .setUrl(personVideoUrl)
                .setReadCache(isFirstLoad)
                .setCacheSeconds(3600)
                .setRequestKey(buildRequestKey());
        builder.build().execute(new ResponseCallback<PageItem<VideoInfo>>(this) {
            @Override
            public void onSuccess(PageItem<VideoInfo> result, boolean cached) {
                onPageLoaded(result,cached);
                // Only pages fetched from the network count toward VideoPageCounter.
                if(!cached){
                    VideoPageCounter.getInstance().incrementVideoPageCount();
                }
            }

            @Override
            public void onError(int code) {
                handleLoadError(code);
            }
        }.setShowLoading(isFirstPage()));
    }

    protected PersonVideoAdapter createListAdapter() {
        // Stored in the field because the header and topic callbacks write into this same adapter.
        adapter = new PersonVideoAdapter(items);
        if(isSelf()){
            adapter.setFilterVisible(false);
        }
        return adapter;
    }

    private boolean isSelf(){
        // Compares the "id" argument with the current uid; isSelf picks both the URL and the
        // filter visibility.
        return getArguments().getLong("id") == UserManager.getInstance().getUid() ;
    }

    private void loadPersonHeader() {
        RequestBuilder builder = new RequestBuilder().setUrl(ApiUrls.getPersonHeaderUrl())
                .setRequestKey(this.buildRequestKey(ApiUrls.getPersonHeaderUrl()))
                .setCacheName("person_header")
                .addParam("anchorid",getArguments().getLong("id"))
                .setCacheSeconds(5*60)
                .setReadCache(true);
        builder.build().execute(new ResponseCallback<ResponseResult<PersonDetailInfo>>(this) {
            @Override
            public void onSuccess(ResponseResult<PersonDetailInfo> result, boolean cached) {
                // Only the first row is used, so the header response must hold at least one row.
                final PersonDetailInfo info = result.getRows().get(0);
                adapter.setPersonInfo(info);
                loadTopics();//拉取专辑
            }

            @Override
            public void onError(int code) {
            }
        }.setShowLoading(true));
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        loadPersonHeader();
    }

    final void loadTopics(){
        // Asks for at most five topics, with a five-minute cache. This callback is built without
        // the fragment argument that the other callbacks pass.
        new RequestBuilder().addParam("anchorid",getArguments().getLong("id"))
                .addParam("pagesize",5)
                .setCacheName("person_topic")
                .setUrl(ApiUrls.getPersonTopicUrl())
                .setCacheSeconds(5*60)
                .setReadCache(true)
                .setRequestKey(this.buildRequestKey(ApiUrls.getPersonTopicUrl()))
                .build().execute(new ResponseCallback<ResponseResult<TopicInfo>>() {
            @Override
            public void onSuccess(ResponseResult<TopicInfo> result, boolean cached) {
                adapter.setTopics(result.getRows());
            }

            @Override
            public void onError(int code) {

            }
        }.setShowLoading(true));
    }

    @com.squareup.otto.Subscribe
    public void onVideoFilter(CodeEvent event){
        // Sets the filter, scrolls to the top, resets to page 1, and triggers a refresh, so the
        // next request carries the new gameid.
        gameId = event.getCode();
        recyclerView.scrollToPosition(0);
        pageIndex = 1;
        refreshHelper.autoRefresh();
    }
}
