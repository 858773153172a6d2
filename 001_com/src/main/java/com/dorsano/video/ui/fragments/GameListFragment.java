/*
 * Loads the current user's game list from the my-game-list endpoint and shows it with GameAdapter,
 * which wraps the base class's item list. Each load shows the loading state and may read a
 * 60-second cache. On success all items are replaced by the response rows before the adapter is
 * notified. Errors become an error state chosen by code.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.ResponseResult;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.ui.adapter.GameAdapter;

/**
 * 我的游戏
 */
public class GameListFragment extends BaseListFragment2 {


    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createListAdapter();
    }

    protected GameAdapter createListAdapter() {
        // The adapter holds the same list that onSuccess fills, so new rows appear once
        // notifyDataSetChanged runs.
        return new GameAdapter(getItems());
    }


    public static GameListFragment newInstance() {
        return new GameListFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getStateHelper(R.string.tab_game_list);
    }

    @Override
    protected boolean useLinearWrapper() {
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingState();
        // The request key and the cache name share the "myGamelist" tag; the cache is both read
        // and refreshed.
        RequestBuilder builder = new RequestBuilder()
                .setRequestKey(buildRequestKey(ApiUrls.getMyGameListUrl(),"myGamelist"))
                .setRefreshCache(true)
                .setCacheName("myGamelist")
                .setUrl(ApiUrls.getMyGameListUrl())
                .setReadCache(true)
                .setCacheSeconds(60 * 1);
        builder.build().execute(new ResponseCallback<ResponseResult<GameBean>>(this) {
            @Override
            public void onSuccess(ResponseResult<GameBean> result, boolean cached) {
                hideState();
                // Clearing before adding keeps repeated onSuccess calls, such as a cached result
                // followed by a fresh one, from appending duplicate rows.
                getItems().clear();

                getItems().addAll(result.getRows());

                recyclerView.getAdapter().notifyDataSetChanged();
            }


            @Override
            public void onError(int code) {
                showErrorStateByCode(code);
            }

        }.setShowLoading(true));
    }


}
