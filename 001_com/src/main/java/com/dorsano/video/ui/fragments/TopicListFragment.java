/*
 * Lists all topics for the person whose id is in the "id" argument, using TopicAdapter over the
 * base class's item list. Every page reads and writes a five-minute cache named "person_topic".
 * Pages go to onPageLoaded and errors to handleLoadError. An empty response shows the empty state
 * after the base onEmpty runs.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.TopicInfo;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.ui.adapter.TopicAdapter;

/**
 * 专辑
 */
public class TopicListFragment extends BaseListFragment {


    public static TopicListFragment newInstance() {
        return new TopicListFragment();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createListAdapter();
    }

    protected TopicAdapter createListAdapter() {
        return new TopicAdapter(getItems());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getStateHelper("全部专辑");
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Only pagenum is sent and no pagesize, so the server decides the page length.
        RequestBuilder builder = new RequestBuilder().addParam("anchorid",getArguments().getLong("id"))
                .addParam("pagenum",pageIndex)
                .setRequestKey(buildRequestKey(ApiUrls.getPersonTopicUrl(),"person_topic"))
                .setCacheName("person_topic")
                .setCacheSeconds(5*60)
                .setReadCache(true)
                .setUrl(ApiUrls.getPersonTopicUrl());

        builder.build().execute(new ResponseCallback<PageItem<TopicInfo>>(this) {
            @Override
            public void onSuccess(PageItem<TopicInfo> result, boolean cached) {
                onPageLoaded(result, cached);
            }

            @Override
            public void onError(int code) {
                handleLoadError(code);
            }

            @Override
            public void onEmpty() {
                // The base handling runs before the empty state is shown.
                super.onEmpty();
                showEmptyState();
            }
        }.setShowLoading(true));
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
