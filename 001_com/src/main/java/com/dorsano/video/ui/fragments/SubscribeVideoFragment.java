/*
 * Paged list of subscribed videos, 20 per page, narrowed by the gameid taken from the "id"
 * argument, which stays 0 when there are no arguments. Results go to the base class through
 * onPageLoaded or handleLoadError. After firstLoad is cleared, each parsed page's first timestamp
 * is compared with the current first item to choose the channelTipView text. onDataChanged redraws
 * the adapter and, for channelId 0 only, triggers SubscribeStore.syncPending.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.imagecache.PlayPrefs;
import com.dorsano.video.bussiness.subscribe.SubscribeStore;
import com.dorsano.video.ui.adapter.VideoListAdapter;
import com.dorsano.video.ui.widgets.ChannelTipView;

import java.util.List;

/**
 * 关注视频列表
 */
public class SubscribeVideoFragment extends BasePageListFragment {

    /**
     * Kept so that onDataChanged can redraw the list; it is set in newAdapter.
     */
    private VideoListAdapter adapter;
    private ChannelTipView channelTipView;
    /**
     * 0 when no "id" argument exists; it is sent as gameid and decides whether onDataChanged syncs
     * the local store.
     */
    private long channelId;
    boolean firstLoad = true;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return newAdapter();
    }

    protected VideoListAdapter newAdapter() {
        return adapter = new VideoListAdapter(getItems());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle args = getArguments();
        // Null arguments leave channelId at 0.
        if(args != null) {
            channelId = args.getLong("id");
        }
        channelTipView = bindView(R.id.channelTipView);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_list_content_2;
    }

    @Override
    protected void loadData() {
        super.loadData();
        requestVideoList();
    }


    @Override
    protected void onPageParsed(PageItem pageBean) {
        super.onPageParsed(pageBean);
        if(!firstLoad){
            List<VideoInfo> infos = getItems();
            // Guards get(0) on both lists; a new first row stamped 900 against a current first
            // item stamped 800 selects the update tip, and anything else selects the no-update
            // text.
            if(items.size() > 0 && pageBean.getRows().size() > 0 && ((VideoInfo) pageBean.getRows().get(0)).getTimestamp() > ((VideoInfo)infos.get(0)).getTimestamp()){
                channelTipView.setText(R.string.tip_hot_play_update);
            }else{
                channelTipView.setText("没有视频更新");
            }
            channelTipView.show();
        }
    }

    /**
     * 在关注子列表刷新完成后刷新adapter
     */
    @Override
    protected void onDataChanged() {
        super.onDataChanged();
        adapter.notifyDataSetChanged();
        // Only the unfiltered list (channelId 0) syncs pending subscribe changes; game-specific
        // lists just redraw.
        if(channelId == 0) {
            // 更新本地数据
            SubscribeStore.getInstance().syncPending();
        }
    }


    private void requestVideoList(){
        // A missing uid is sent as an empty string; unlike the anchor list, no useCache or
        // cacheTime is set, so caching is left to RequestBuilder's defaults.
        new RequestBuilder().
                param("uid", SharedPrefs.getInstance().getStringOrDefault("uid", "")).
                param("gameid", channelId).
                param("pagenum", pageIndex).
                param("pagesize", 20).
                cacheKey(buildRequestKey(ApiUrls.getSubscribeVideoListUrl(), "requestSubscribeVideoList")).
                tag("requestSubscribeVideoList").
                url(ApiUrls.getSubscribeVideoListUrl())
                .build().execute(new ResponseCallback<PageItem<VideoInfo>>(this) {
            @Override
            public void onSuccess(PageItem<VideoInfo> page, boolean fromCache) {
                onPageLoaded(page, fromCache);
                // Cached replays are excluded from the video page counter.
                if (!fromCache)PlayPrefs.getInstance().incrementVideoPageCount();
                // From here on, each parsed page can update channelTipView.
                firstLoad = false;
            }

            @Override
            public void onError(int httpStatus) {
                handleLoadError(httpStatus);
            }

        });
    }


}
