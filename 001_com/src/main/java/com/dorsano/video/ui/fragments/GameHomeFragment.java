/*
 * Shows the game home page as a list of titled groups. loadData fetches the groups with a one-hour
 * cache. GameListCallback passes them to showGroups, hides the state view and then calls
 * requestMyGames. MyGameCallback in turn inserts a "my games" group at the top through the same
 * adapter, and those callbacks write the adapter and myGameCount fields directly.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.beans.GameGroup;
import com.dorsano.video.beans.GameListBean;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.clicksort.ClickSortCache;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.ui.adapter.GameGroupAdapter;
import com.dorsano.video.ui.helper.Navigator;

import java.util.ArrayList;
import java.util.List;

public class GameHomeFragment extends BaseListFragment2 {

    /**
     * Created in createAdapter and used by showGroups and MyGameCallback, so both depend on
     * createAdapter having run first.
     */
    GameGroupAdapter adapter;
    int myGameCount;

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_game_home;
    }

    @Override
    protected boolean hasBackground() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        bindView(R.id.btn_more_game);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new GameGroupAdapter(getActivity());
        return adapter;
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingState();

        // 从网络请求数据
        new RequestBuilder().requestKey(buildRequestKey(ApiUrls.gameAndTypeUrl(), "requestGameAndTypeData"))
                .tag("requestGameAndTypeData")
                .baseUrl(ApiUrls.gameAndTypeUrl())
                .cacheSeconds(60 * 60) // 1小时缓存
                .useCache(true)
                .build()
                .execute(new GameListCallback(this, this).showLoading(true));
    }

    // 请求“我的游戏”列表
    void requestMyGames() {
        // Called only after the group list has loaded, and uses a one-minute cache instead of an
        // hour.
        new RequestBuilder().requestKey(buildRequestKey(ApiUrls.myGameListUrl(), "myGamelist"))
                .showLoading(true)
                .tag("myGamelist")
                .baseUrl(ApiUrls.myGameListUrl())
                .useCache(true)
                .cacheSeconds(60)
                .build().execute(new MyGameCallback(this, this).showLoading(true));
    }

    /**
     * Each response entry becomes one GameGroup whose games are laid out two to a row, and the
     * finished list replaces the adapter's groups.
     */
    void showGroups(List<GameListBean> gplist) {
        List<GameGroup> groups = new ArrayList<>();
        for (int i = 0; i < gplist.size(); i++) {
            GameGroup gtmp = new GameGroup();
            List<GameBean> mBeanList = gplist.get(i).getRow();
            // Click counts from ClickSortCache are applied to the list before it is split into
            // rows.
            ClickSortCache.getInstance().applyClickCounts(mBeanList);
            // Types "1" and "2" map to item types 1 and 2; any other type leaves itemType at
            // GameGroup's default.
            if (gplist.get(i).getType().equals("1")) {
                gtmp.itemType = 1;
            } else if (gplist.get(i).getType().equals("2")) {
                gtmp.itemType = 2;
            }
            // 每两个游戏为一行
            List<List<GameBean>> mLists = new ArrayList<>();
            // The row count is half the number of games rounded up. For example, 5 games give 5/2
            // + 5%2 = 3 rows: [0,1], [2,3] and [4]. The index check below leaves the last row with
            // one game when the count is odd, and an empty list gives no rows.
            for (int j = 0; j < (mBeanList.size() / 2) + mBeanList.size() % 2; j++) {
                List<GameBean> mBeans = new ArrayList<>();
                mBeans.add(mBeanList.get(j * 2));
                if (j * 2 + 1 < mBeanList.size()) {
                    mBeans.add(mBeanList.get(j * 2 + 1));
                }
                mLists.add(mBeans);
            }

            gtmp.title = gplist.get(i).getTitle();
            gtmp.mKyxItems = mLists;
            groups.add(gtmp);
        }
        adapter.setGroups(groups);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_more_game: {
                // Records the tap in both statistics categories before opening the page.
                StatisticsManager.getInstance().trackGameClick("MAIN_ENTRANCE_SEARCH");
                StatisticsManager.getInstance().trackGameTabClick("MAIN_ENTRANCE_SEARCH");

                Navigator.openDefaultSubPage(getActivity());
                break;
            }
        }
    }
}
