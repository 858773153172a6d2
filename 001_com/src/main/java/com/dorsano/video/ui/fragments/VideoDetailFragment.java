/*
 * Shows one video and a list of related videos. initView unwraps the VideoInfo passed in the
 * "video" argument with Parceler. loadData shows the loading state and sends two requests with the
 * same appid and uid: the play-data response replaces videoInfo with its first row and hands it to
 * the adapter, and the related-data response fills the adapter's video list and sets the page
 * state.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.ResponseResult;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.ui.adapter.VideoListAdapter2;

import org.parceler.Parcels;

public class VideoDetailFragment extends BaseListFragment2 implements View.OnClickListener {

    public static VideoDetailFragment newInstance(){
        return new VideoDetailFragment();
    }
    /**
     * Starts as the argument copy and is replaced when play data arrives; each loadData reads its
     * ids for both requests.
     */
    VideoInfo videoInfo;
    VideoListAdapter2 adapter;

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_video_detail;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        videoInfo = (VideoInfo) Parcels.unwrap(getArguments().getParcelable("video"));
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new VideoListAdapter2(getActivity());
        return adapter;
    }


    @Override
    protected void loadData() {
        super.loadData();
        showLoadingState();
        // The play-data request is sent first, but both run at once, so the related request uses
        // the ids held in videoInfo at this moment.
        loadPlayData();
        new RequestBuilder()
                .addParam("appid",videoInfo.getAppid())
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .addParam("gameid",videoInfo.getGameid())
                .addParam("anchorid",videoInfo.getAnchorid())
                .setCacheKey(buildRequestKey(ApiUrls.getPlayRelatedDataUrl(),"getPlayRelatedData"))
                .setTag("getPlayRelatedData")
                .setUrl(ApiUrls.getPlayRelatedDataUrl())
                .build()
                .execute(new ResponseCallback<PageItem<VideoInfo>>(this) {
                    @Override
                    public void onSuccess(PageItem<VideoInfo> rootNode, boolean fromCache) {
                        // Only the related-data request sets the loading, error and empty states;
                        // a failed play-data request leaves them as this one sets them.
                        hideState();
                        adapter.setVideoList(rootNode.getRows());
                    }

                    @Override
                    public void onError(int errorCode) {
                        showErrorStateByCode(errorCode);
                    }

                    @Override
                    public void onEmpty() {
                        showEmptyState();
                    }
                });

    }

    private void loadPlayData(){
        new RequestBuilder()
                .addParam("appid", videoInfo.getAppid())
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .setTag("requestPlayData")
                .setCacheKey(buildRequestKey(ApiUrls.getPlayDataUrl(),"videoTagInfo"))
                .setUrl(ApiUrls.getPlayDataUrl())
                .build()
                .execute(new ResponseCallback<ResponseResult<VideoInfo>>(this) {
                    @Override
                    public void onSuccess(ResponseResult<VideoInfo> rootNode, boolean fromCache) {
                        // The first row replaces videoInfo, so a later loadData sends its appid,
                        // gameid and anchorid.
                        videoInfo = rootNode.getRows().get(0);
                        adapter.setVideo(videoInfo);
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
    }

}
