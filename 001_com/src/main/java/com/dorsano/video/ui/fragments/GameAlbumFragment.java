/*
 * Shows a game's album page: a header with a description and a background image, a subscribe
 * control, and a tab strip over a ViewPager of per-tab fragments. loadData reads "id" and "type"
 * from the arguments and requests cached navigation info. On success, bindGameInfo fills the
 * header and puts three fixed tabs in front of the server's tab rows, and setupTabs picks a
 * fragment class for each tab by its type. Selecting a tab logs it, posts EnabledEvent(false) and
 * refreshes the fragment now in view.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorsano.video.R;
import com.dorsano.video.beans.AlbumChannelTab;
import com.dorsano.video.beans.GameChannelInfo;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.event2.EnabledEvent;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.ui.adapter.ChannelPagerAdapter;
import com.dorsano.video.ui.widgets.SubscribeView;
import com.dorsano.video.util.ImageLoader;

import github.chenupt.dragtoplayout.DragTopLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GameAlbumFragment extends BaseStateFragment {
    private ChannelPagerAdapter pagerAdapter;
    SubscribeView subscribeView;
    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;

    private DragTopLayout dragLayout;

    /**
     * Read from the arguments in loadData; Bundle.getInt gives 0 for a missing key. The fixed tabs
     * take these values as their related id and type.
     */
    private int gameId;
    private int gameType;
    /**
     * Holds the server rows with the three fixed tabs inserted at positions 0 to 2. It is null
     * until bindGameInfo runs and is cleared in onDestroy.
     */
    private List<AlbumChannelTab> channelTabs;

    public static GameAlbumFragment newInstance() {
        return new GameAlbumFragment();
    }

    @Override
    public void initView(View contentView) {
        subscribeView = (SubscribeView) bindView(R.id.subscribe_view);
        dragLayout = (DragTopLayout) findView(R.id.drag_top_layout);
        tabLayout = (SlidingTabLayout) findView(R.id.scrollable_tabs);
        viewPager = (ViewPager) findView(R.id.viewpager);
        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), getActivity());
    }

    @Override
    protected boolean useLinearWrapper() {
        // True only while attached and the arguments hold a non-empty "title"; getArguments must
        // not be null.
        if (getActivity() != null && isAdded()) {
            Bundle arguments = getArguments();
            if (arguments.containsKey("title") && !TextUtils.isEmpty(arguments.getString("title"))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.fragment_game_album;
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingState();
        Bundle arguments = getArguments();
        this.gameId = arguments.getInt("id");
        this.gameType = arguments.getInt("type");

        // getStateHelper receives the title whenever the key exists, even if its value is empty.
        if (arguments.containsKey("title")) {
            getStateHelper(arguments.getString("title"));
        }

        new RequestBuilder()
                .addParam("id", gameId)
                .addParam("type", gameType)
                .cacheKey(buildRequestKey(ApiUrls.getGameAlbumNavUrl(), "game_album_nav"))
                .tag("game_album_nav")
                .url(ApiUrls.getGameAlbumNavUrl())
                .cacheTime(300)
                .saveCache(true)
                .readCache(true)
                .build()
                .execute(new ResponseCallback<GameChannelInfo>(this) {
                    @Override
                    public void onSuccess(GameChannelInfo info, boolean fromCache) {
                        bindGameInfo(info);
                        // The subscribe state is bound even when bindGameInfo has shown the empty
                        // state.
                        subscribeView.bindWithTime(info.getSubid(), info.getSubtype(), info.getTitle(), info.getGameid());
                    }

                    @Override
                    public void onError(int errorCode) {
                        showErrorStateByCode(errorCode);
                    }

                    @Override
                    public void onEmpty() {
                        showEmptyState();
                    }
                }.showLoading(true));
    }

    public DragTopLayout getDragTopLayout() {
        return dragLayout;
    }


    private void bindGameInfo(GameChannelInfo info) {
        // With no server rows, the fixed tabs are not built either.
        if (info.getRows() == null || info.getRows().size() == 0) {
            showEmptyState();
            return;
        }
        hideState();
        TextView desView = (TextView) findView(R.id.tv_des);
        desView.setText(info.getDesc());

        ImageView bgImage = (ImageView) findView(R.id.iv_bg);
        ImageLoader.loadImage(bgImage, info.getBgimage(), R.drawable.bg_game_placeholder);

        //build tabs
        channelTabs = new ArrayList<>();
        channelTabs.addAll(info.getRows());

        // Parallel arrays: the titles pair in order with types 0, 5 and 6.
        String[] tabTitles = {"推荐", "最新", "最热"};
        int[] tabTypes = {0, 5, 6};

        List<AlbumChannelTab> tabList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            AlbumChannelTab albumChannelTab = new AlbumChannelTab();
            albumChannelTab.setTitle(tabTitles[i]);
            albumChannelTab.setType(tabTypes[i]);
            albumChannelTab.setRelatype(gameType);
            albumChannelTab.setRelaid(gameId);
            tabList.add(albumChannelTab);
        }
        // Inserting at index 0 puts the fixed tabs ahead of the server rows, so two server rows
        // give five tabs, with the server rows at positions 3 and 4.
        channelTabs.addAll(0, tabList);

        setupTabs();
    }

    /**
     * Type 0 maps to GameRecommendFragment, 5 and 6 to VideoListFragment with "order" 1 and 2, 3
     * to AlbumUserFragment, and any other type to AlbumTopicFragment. Server rows with these types
     * get the same classes.
     */
    private void setupTabs() {

        for (AlbumChannelTab tabBean : channelTabs) {
            Bundle bundle = buildTabArgs(tabBean);
            int type = tabBean.getType();
            if (type == 0) {
                addTab(tabBean, GameRecommendFragment.class, bundle);
            } else if (type == 5) { //最新
                bundle.putInt("order", 1);
                addTab(tabBean, VideoListFragment.class, bundle);
            } else if (type == 6) { //最热
                bundle.putInt("order", 2);
                addTab(tabBean, VideoListFragment.class, bundle);
            } else if (type == 3) {
                addTab(tabBean, AlbumUserFragment.class, bundle);
            } else {
                addTab(tabBean, AlbumTopicFragment.class, bundle);
            }
        }

        // Keeps up to three pages on each side of the current one alive; the adapter is attached
        // only after every tab has been added.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabLayoutMethod(2);
        tabLayout.setViewPager(viewPager);

        //refresh the current page when a tab is selected
        tabLayout.setOnPageSelectedListener(new com.flyco.tablayout.a.a() {
            @Override
            public void a(int pos) {
                StatisticsManager.getInstance().trackGameTab(pos);
                EventBus.postEvent(new EnabledEvent(false));
                // Refreshes the page now selected, but only while this fragment is attached.
                BaseStateFragment fragment = getCurrentFragment();
                if (fragment != null) {
                    fragment.onRefresh();
                }
            }
        });
    }

    private void addTab(AlbumChannelTab tabBean, Class<?> cls, Bundle bundle) {
        pagerAdapter.addFragment(tabBean.getTitle(), cls, bundle);
    }

    private Bundle buildTabArgs(AlbumChannelTab tabBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", tabBean.getRelaid());
        bundle.putInt("type", tabBean.getRelatype());
        bundle.putInt("ids", tabBean.getIds());
        return bundle;
    }

    /**
     * Uses reflection to set the support Fragment's private mChildFragmentManager field to null.
     * If the field is missing or inaccessible, the thrown RuntimeException makes detaching fail.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field declaredField = Fragment.class.getDeclaredField("mChildFragmentManager");
            declaredField.setAccessible(true);
            declaredField.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDestroy() {
        if (channelTabs != null) {
            channelTabs.clear();
        }
        super.onDestroy();
    }

    /**
     * Returns null while detached. Otherwise it asks the pager adapter for the item at the current
     * position and casts it, so every tab class must extend BaseStateFragment.
     */
    public BaseStateFragment getCurrentFragment() {
        if (getActivity() != null && isAdded()) {
            return (BaseStateFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        }
        return null;
    }
}
