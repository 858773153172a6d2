/*
 * Loads a channel's videos page by page and shows a tip about new videos after refreshes. loadData
 * turns the channel URL from the "channel" argument into a base address plus query parameters,
 * adds paging fields and requests a PageItem of VideoInfo. Results go to the inherited
 * onPageLoaded. isFirstLoad2 keeps both tip paths quiet until one response has arrived.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.beans.ChannelBean;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.imagecache.PlayPrefs;
import com.dorsano.video.ui.adapter.BaseVideoListAdapter;
import com.dorsano.video.ui.widgets.ChannelTipView;
import com.dorsano.video.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

public class ChannelVideoFragment extends BaseListFragment {

    private ChannelBean channelBean;

    ChannelTipView tipView;

    /**
     * Cleared after the first successful response, cached or not; both tips stay hidden while it
     * is true.
     */
    boolean isFirstLoad2 = true;


    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createListAdapter();
    }

    protected BaseVideoListAdapter createListAdapter() {
        return new BaseVideoListAdapter(getItems());
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        tipView = findView(R.id.tv_news);
        // When this yields null, loadData only shows a toast and sends no request.
        channelBean = (ChannelBean) Parcels.unwrap(getArguments().getParcelable("channel"));
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_channel_video;
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (channelBean == null) {
            ToastUtils.showToast("参数错误");
            return;
        }

        // Page 1 sends flush type 2, and every later page sends 1.
        int flushType = pageIndex == 1 ? 2 : 1;

        String url = channelBean.getUrl();
        // The puts below run after parsing, so they replace any pagenum, pagesize or flushtype
        // taken from the channel URL. An empty URL is kept as it is, with a fresh map.
        HashMap<String, String> params = parseUrlParams(channelBean.getUrl());
        if(params != null) {
            url = params.get("baseUrl");
        } else {
            params = new HashMap<>();
        }
        params.put("pagenum", String.valueOf(pageIndex));
        params.put("pagesize", String.valueOf("7"));
        params.put("flushtype", String.valueOf(flushType));
        // The cache is read only while the inherited isFirstLoad is true, and the loading view is
        // shown only for the first page.
        new RequestBuilder()
                .addParams(params)
                .cacheKey(buildRequestKey())
                .tag("channelVideoList")
                .url(url)
                .readCache(isFirstLoad)
                .cacheTime(120)
                .build()
                .execute(new ResponseCallback<PageItem<VideoInfo>>(this) {
                    @Override
                    public void onSuccess(PageItem<VideoInfo> bo, boolean fromCache) {
                        onPageLoaded(bo, fromCache);
                        // Only responses not from the cache count toward the video page count.
                        if (!fromCache) {
                            PlayPrefs.getInstance().incrementVideoPageCount();
                        }

                        // The tip is only shown for a first page that is not from the cache, after
                        // the initial load.
                        if (!fromCache && bo.isFirstPage() && !isFirstLoad2) {
                            if (bo.getFlushtype() == 1) {
                                if (!bo.hasNew()) {
                                    tipView.setText(R.string.tway_over);
                                } else {
                                    tipView.setText(R.string.tway_new_video);
                                }
                                tipView.show();
                            }
                        }
                        isFirstLoad2 = false;
                    }

                    @Override
                    public void onError(int errorCode) {
                        handleLoadError(errorCode);
                    }
                }.showLoading(isFirstPage()).bindLifecycle(true));
    }


    @Override
    protected void onPageParsed(PageItem bo) {
        super.onPageParsed(bo);

        if (!isFirstLoad2) {
            List<VideoInfo> videoInfos = getItems();
            if (items.size() > 0
                    && bo.getRows().size() > 0
                    && ((VideoInfo) bo.getRows().get(0)).getTimestamp() > videoInfos.get(0).getTimestamp()
                    && bo.getFlushtype() == 1) {
                tipView.setText(R.string.tway_new_video);
            } else {
                tipView.setText("没有视频更新");
            }
            tipView.show();
        }
    }

    @Override
    public boolean shouldPostEvents() {
        return true;
    }

    /**
     * Returns null for an empty URL. Otherwise "baseUrl" is the text before the first '?', and
     * only pairs that split into exactly two parts on '=' are kept, so "x/y?a=1&b&c=2=3" gives
     * baseUrl "x/y" and a = "1".
     */
    private HashMap<String, String> parseUrlParams(String url){
        if(TextUtils.isEmpty(url)){
            return null;
        }
        String[] urlParts = url.split("\\?");
        HashMap<String, String> map = new HashMap<>();
        map.put("baseUrl", urlParts[0]);
        if(urlParts.length > 1){
            if(TextUtils.isEmpty(urlParts[1])){
                return map;
            }
            String[] params = urlParts[1].split("&");
            if(params.length > 0){
                for(String itemParam: params){
                    String[] paramParts = itemParam.split("=");
                    if(paramParts.length == 2){
                        map.put(paramParts[0], paramParts[1]);
                    }
                }
            }
        }
       return map;
    }
}
