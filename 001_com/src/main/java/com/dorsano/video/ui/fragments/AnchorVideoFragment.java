/*
 * Shows a paged list of videos for the anchor whose id arrives in the fragment arguments under
 * "id". loadData asks the anchor video list endpoint for the current pageIndex and passes each
 * result to the base class through onPageLoaded, or through handleLoadError on failure. After a
 * successful response has cleared firstLoad, each parsed page's newest timestamp is compared with
 * the current first item, and channelTipView shows either an update tip or a no-update text.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.imagecache.PlayPrefs;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.ui.adapter.VideoListAdapter;
import com.dorsano.video.ui.widgets.ChannelTipView;

import java.util.List;

/**
 * 主播
 */
public class AnchorVideoFragment extends BasePageListFragment{

    private ChannelTipView channelTipView;
    /**
     * Stays true until the first onSuccess, so onPageParsed shows no tip before then; the
     * request's useCache reads isFirstLoad, not this field.
     */
    boolean firstLoad = true;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return newAdapter();
    }

    protected VideoListAdapter newAdapter() {
       return new VideoListAdapter(getItems());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_list_content_2;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        channelTipView = bindView(R.id.channelTipView);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // getArguments() must be non-null here because "id" is read without a check; gameid is
        // fixed at 0, each page holds 7 rows, and setFirstPage tells the callback whether this is
        // page one.
        new RequestBuilder().
                param("anchorid", getArguments().getLong("id")).
                param("pagenum", pageIndex).
                param("pagesize", "7").
                param("gameid",0).
                param("uid", UserManager.getInstance().getUid()).
                tag("sub_person_video_list").url(ApiUrls.getAnchorVideoListUrl()).useCache(isFirstLoad).cacheTime(3600).cacheKey(buildRequestKey()).
                build().execute(new ResponseCallback<PageItem<VideoInfo>>(this) {
                    @Override
                    public void onSuccess(PageItem<VideoInfo> page, boolean fromCache) {
                        onPageLoaded(page, fromCache);
                        // Only network responses count toward the video page counter, so a cached
                        // replay of the same page is not counted twice.
                        if (!fromCache)PlayPrefs.getInstance().incrementVideoPageCount();
                        // Cleared after onPageLoaded, so the tip logic runs only for pages parsed
                        // from here on.
                        firstLoad = false;
                    }

                    @Override
                    public void onError(int httpStatus) {
                        handleLoadError(httpStatus);
                    }

                }.setFirstPage(isFirstPage()));
    }

    @Override
    protected void onPageParsed(PageItem pageBean) {
        super.onPageParsed(pageBean);
        if(!firstLoad) {
            List<VideoInfo> infos = getItems();
            // Both lists must be non-empty before get(0); for example, a new first row stamped
            // 1500 against a current first item stamped 1200 selects the update tip, and an equal
            // or older stamp selects the no-update text.
            if(items.size() > 0 && pageBean.getRows().size() > 0 && ((VideoInfo) pageBean.getRows().get(0)).getTimestamp() > ((VideoInfo)infos.get(0)).getTimestamp()) {
                channelTipView.setText(R.string.tip_hot_play_update);
            } else {
                channelTipView.setText("没有视频更新");
            }
            channelTipView.show();
        }
    }
}
