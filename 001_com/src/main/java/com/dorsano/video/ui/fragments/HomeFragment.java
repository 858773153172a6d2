/*
 * Hosts the home screen's channel tabs: a ViewPager with one ChannelVideoFragment page per added
 * channel from ChannelManager, linked to a SlidingTabLayout. Tab and page selections write their
 * position back into ChannelManager's selected index. Otto ProgressEvents rebuild the pages, show
 * a temporary count tip or schedule the channel tip view. Clicks on the tip container or the
 * drop-down icon open the ChannelEditHelper panel, and clicks closer together than 300 ms are
 * rejected. ChannelEditHelper is given the pager, tab layout, icon and panel on each resume, and
 * its references are cleared on destroy.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.ChannelBean;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.channel.ChannelManager;
import com.dorsano.video.bussiness.event2.EnabledEvent;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.ProgressEvent;
import com.dorsano.video.callbacks.RefreshCallback;
import com.dorsano.video.ui.adapter.ChannelPagerAdapter;
import com.dorsano.video.ui.helper.panel.ChannelEditHelper;
import com.dorsano.video.ui.widgets.ChannelTipView;
import com.dorsano.video.util.ToastUtils;
import com.dorsano.video.util.ViewUtils;

import java.util.List;

import org.parceler.Parcels;

public class HomeFragment extends BaseStateFragment implements RefreshCallback {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private ImageView refreshButton;
    private RelativeLayout loadingLayout;
    private ChannelEditHelper guideHelper;
    RelativeLayout tipContainer;
    private TextView tipText;
    ChannelTipView channelTipView;
    private StatisticsManager statisticsManager;
    ChannelManager channelManager;
    private ChannelPagerAdapter pagerAdapter;
    /**
     * -1 keeps the very first click from counting as a repeat, because the time elapsed since -1
     * is far above the interval.
     */
    private long lastClickTime = -1;
    private long clickIntervalMillis = 300;

    @Override
    public void initView(View rootView) {
        statisticsManager = StatisticsManager.getInstance();
        channelManager = ChannelManager.getInstance();
        // Reset to the first position before any tab is chosen; the tab and page listeners below
        // overwrite it.
        channelManager.setSelectedIndex(0);


        viewPager = (ViewPager) findView(R.id.mycommon_viewpager);
        tabLayout = (SlidingTabLayout) findView(R.id.channelTabs);
        refreshButton = (ImageView) bindView(R.id.imageDropDown);
        loadingLayout = (RelativeLayout) findView(R.id.rl_loading);
        tipContainer = (RelativeLayout) bindView(R.id.tipContainer);
        tipText = (TextView) findView(R.id.notificationtext);
        channelTipView = (ChannelTipView) findView(R.id.channelTipView);

        guideHelper = ChannelEditHelper.getInstance();

        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                channelManager.setSelectedIndex(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Page-selection callback: besides updating the selected index, it posts
        // EnabledEvent(false) to the event bus on each page change.
        tabLayout.setOnPageSelectedListener(new com.flyco.tablayout.a.a() {
            @Override
            public void a(int position) {
                channelManager.setSelectedIndex(position);
                EventBus.postEvent(new EnabledEvent(false));
            }
        });
    }


    @Override
    protected void loadData() {
        super.loadData();
        setupChannelPages();
    }

    @Override
    protected int getLayoutRes2() {
        return R.layout.frament_home_layout;
    }


    @Override
    public void onClick(View v) {
        // Base click handling runs first, then the repeat check. A rejected click only shows a
        // toast. Tapping the tip container also hides it, while the drop-down icon leaves it as it
        // is.
        super.onClick(v);
        if (v != null) {
            if (isDoubleClick()) {
                ToastUtils.showToast(getString(R.string.double_click_tips));
            } else {
                switch (v.getId()) {
                    case R.id.tipContainer:
                        guideHelper.openPanel();
                        ViewUtils.hide(tipContainer);
                        break;

                    case R.id.imageDropDown:
                        guideHelper.openPanel();
                        break;
                }
            }
        }
    }

    // True when this click follows the previous one within the click interval
    private boolean isDoubleClick() {
        boolean isDoubleClick;
        // e.g. clicks at 1000 and 1200 ms give 200 < 300, which is a repeat. lastClickTime is
        // updated even for a rejected click, so tapping every 200 ms keeps being rejected.
        isDoubleClick = (System.currentTimeMillis() - lastClickTime) < clickIntervalMillis;
        lastClickTime = System.currentTimeMillis();
        return isDoubleClick;
    }

    /**
     * Otto subscriber that is ignored while the fragment is detached. A true flag rebuilds the
     * pages before the tip checks run.
     */
    @com.squareup.otto.Subscribe
    public void refreshChannel(ProgressEvent progressEvent) {
        if (getActivity() == null || !isAdded()) return;

        if (progressEvent.getFlag()) {
            setupChannelPages();
        }
        onChannelTipEvent(progressEvent);
        checkRefreshEvent(progressEvent);
    }

    private void onChannelTipEvent(ProgressEvent progressEvent) {
        int addedNum = progressEvent.getTotal();
        // Only position -2 with a nonzero total shows the count tip; e.g. a total of 3 fills
        // guide_tip with 3.
        if (-2 == progressEvent.getPosition() && addedNum != 0) {
            showTipCountdown(addedNum);
        }
    }

    private void checkRefreshEvent(ProgressEvent progressEvent) {
        // Position -1 runs the same delayed channel-tip check that onResume runs.
        if (-1 == progressEvent.getPosition()) {
            scheduleTipDismiss();
        }
    }

    private void showTipCountdown(int addedNum) {
        tipText.setText(getString(R.string.guide_tip, addedNum));
        ViewUtils.show(tipContainer);
        // Hides the tip 5000 ms after it is shown.
        VideoApplication.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.hide(tipContainer);
            }
        }, 5000);
    }

    private void scheduleTipDismiss() {
        // The channel tip view is shown 2 seconds later, and only while ChannelManager reports it
        // should be. It is marked as shown at that moment, so later checks skip it.
        if (channelManager.shouldShowInit()) {
            VideoApplication.postToMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    channelTipView.show();
                    channelManager.markInitShown();
                }
            }, 2000);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // ChannelEditHelper is a shared instance whose references onDestroy clears, so the views
        // are handed to it again on each resume before initialize().
        registerGuides();
        scheduleTipDismiss();
    }


    private void registerGuides() {
        guideHelper.setViewPager(viewPager);
        guideHelper.setPanel(loadingLayout);
        guideHelper.setIcon(refreshButton);
        guideHelper.setTabLayout(tabLayout);
        guideHelper.initialize();
    }

    public void setupChannelPages() {
        // Returns early when detached or when ChannelManager has no list. Otherwise it builds a
        // new adapter on each call, replacing the previous one.
        if (getActivity() == null || !isAdded())
            return;
        List<ChannelBean> channels = ChannelManager.getInstance().getAddedChannels();
        if (null == channels)
            return;

        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager(), getActivity());
        for (ChannelBean channel : channels) {
            channel.getType();

            Bundle arguments = new Bundle();
            // Each channel is wrapped with Parceler under the "channel" key, and its title is used
            // for both tab labels.
            arguments.putParcelable("channel", Parcels.wrap(channel));
            pagerAdapter.addTab(channel.getTitle(), channel.getTitle(), ChannelVideoFragment.class, arguments);
        }

        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // Opens on the second tab when there are at least two channels, otherwise on the first;
        // e.g. three channels select index 1.
        if (pagerAdapter.getCount() > 1) {
            tabLayout.setCurrentTab(1);
        } else {
            tabLayout.setCurrentTab(0);
        }
        tabLayout.a();

    }

    @Override
    public void refresh() {
        // Gets the page fragment at the current position through the adapter. Only that page is
        // refreshed, and only when it is an attached BaseListFragment whose shouldPostEvents()
        // returns true.
        BaseStateFragment fragment = (BaseStateFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        if (fragment != null && fragment.getActivity() != null && fragment.isAdded() &&
                fragment instanceof BaseListFragment) {
            BaseListFragment baseListFragment = (BaseListFragment) fragment;
            if (baseListFragment.shouldPostEvents()) {
                baseListFragment.refreshList();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the adapter and detaches the shared guide helper before the base teardown.
        pagerAdapter = null;
        if (guideHelper != null) {
            guideHelper.clearReferences();
            guideHelper = null;
        }
        super.onDestroy();
    }
}
