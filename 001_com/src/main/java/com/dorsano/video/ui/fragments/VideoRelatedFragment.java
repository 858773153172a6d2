/*
 * Shows a paged video list, either related to one video (type -1, from a "videoinfo" parcel) or
 * for a tag (type -2, from a "taginfo" parcel). initView reads the argument and sets the title,
 * and loadData picks the matching request. Both requests report to one shared
 * VideoRelatedCallback, which also fills subId, subType and the subscription views for tag pages.
 * Two Otto subscribers keep the screen current: one re-checks the divider line against
 * SubscribeStore, and the other reloads when an event's start matches subId.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.dorsano.video.R;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.TagInfo;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.event2.RangeEvent;
import com.dorsano.video.bussiness.event2.VisibilityEvent;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.subscribe.SubscribeStore;
import com.dorsano.video.ui.adapter.VideoListAdapter;
import com.dorsano.video.ui.helper.Navigator;
import com.dorsano.video.ui.widgets.SubscribeView;

import org.parceler.Parcels;

public class VideoRelatedFragment extends BaseListFragment {

    private TagInfo tagInfo;
    private VideoInfo videoInfo;

    /**
     * These package-private fields are written and read by VideoRelatedCallback.
     */
    int type;
    String title;
    SubscribeView subscribeView;
    RelativeLayout infoLayout;
    LinearLayout subscribeLayout;
    LinearLayout loginLayout;
    View lineView;
    /**
     * Set from tag replies; they stay 0 until a tag reply arrives.
     */
    int subId;
    int subType;

    /**
     * One callback instance serves every page request of either type.
     */
    private ResponseCallback<PageItem<VideoInfo>> requestCallback = new VideoRelatedCallback(this, this);

    public static VideoRelatedFragment newInstance() {
        return new VideoRelatedFragment();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createListAdapter();
    }

    protected VideoListAdapter createListAdapter() {
        return new VideoListAdapter(getItems());
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.activity_videos;
    }

    @Override
    protected boolean hasBackground() {
        return super.hasBackground();
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        infoLayout = findView(R.id.info_layout);
        subscribeView = findView(R.id.subscribe_view);
        subscribeLayout = bindView(R.id.subscribe_layout);
        loginLayout = findView(R.id.game_login_layout);
        lineView = findView(R.id.line_view);

        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            switch (type) {
                case -1:
                    videoInfo = (VideoInfo) Parcels.unwrap(args.getParcelable("videoinfo"));
                    if (videoInfo != null) {
                        // The title is the fixed related-videos string for type -1 and the tag's
                        // own title for type -2; otherwise it stays null when passed to
                        // getStateHelper.
                        title = getString(R.string.common_related_videos);
                    }
                    break;

                case -2:
                    tagInfo = (TagInfo) Parcels.unwrap(args.getParcelable("taginfo"));
                    if (tagInfo != null) {
                        title = tagInfo.getTitle();
                    }
                    break;
            }

        }
        getStateHelper(title);
    }

    @Override
    public void loadData() {
        super.loadData();
        switch (type) {
            case -1:
                // A missing parcel leaves the list without a request.
                if (videoInfo != null) {
                    loadRelatedVideos();
                }
                break;
            case -2:
                if (tagInfo != null) {
                    loadTagVideos();
                }
                break;
        }
    }

    /**
     * Sends the video's app id, game id and tag array (as JSON via Gson), with a page size of "7"
     * passed as a string rather than the tag request's 20.
     */
    private void loadRelatedVideos() {
        new RequestBuilder()
                .addParam("appid", videoInfo.getAppid())
                .addParam("pagenum", pageIndex)
                .addParam("pagesize", "7")
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .addParam("gameid", videoInfo.getGameid())
                .addParam("gametag_arrid", new Gson().toJson(videoInfo.getTag_arr()))
                .setCacheKey(buildRequestKey(new String[] {ApiUrls.getPlayRelatedUrl() + "requestPlayRelatedData"}))
                .setTag("requestPlayRelatedData")
                .setUrl(ApiUrls.getPlayRelatedUrl())
                .build()
                .execute(requestCallback);
    }

    /**
     * Requests a tag's videos by id and type, 20 per page; the cache key joins the tag URL and
     * "requestTagData".
     */
    private void loadTagVideos() {
        new RequestBuilder()
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .addParam("id", tagInfo.getId())
                .addParam("pagenum", pageIndex)
                .addParam("pagesize", 20)
                .addParam("type", tagInfo.getType())
                .setCacheKey(buildRequestKey(new String[] {ApiUrls.getTagDataUrl() + "requestTagData"}))
                .setTag("requestTagData")
                .setUrl(ApiUrls.getTagDataUrl())
                .build()
                .execute(requestCallback);
    }

    @com.squareup.otto.Subscribe
    public void refreshLine(VisibilityEvent visibilityEvent) {
        // Re-reads the subscription state for the current subId and subType whenever a
        // VisibilityEvent is posted.
        if (SubscribeStore.getInstance().isSubscribed(subId, subType)) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
    }

    @com.squareup.otto.Subscribe
    public void refreshView(RangeEvent rangeEvent) {
        // Reloads only when the event's start equals subId, which is still 0 before any tag reply.
        if (rangeEvent.start == subId) {
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Tapping the subscribe layout, which the callback shows when the store is full, opens
            // the subscription page.
            case R.id.subscribe_layout:
                Navigator.openSubPage(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
       super.onDestroy();
    }

}
