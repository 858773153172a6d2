/*
 * Builds the subscription content pager: a fixed default tab, an optional combined tab, then one
 * tab for each subscription of type 3 or 2. Tabs are built in loadData and rebuilt in onResume
 * after a VisibilityEvent has set forceRefresh. When no subscriptions are active and the parent is
 * SubscribeContainerFragment, it hands control to the parent, which swaps in the default page
 * instead.
 */
package com.dorsano.video.ui.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorsano.video.R;
import com.dorsano.video.beans.SubscribeBean;
import com.dorsano.video.bussiness.event2.VisibilityEvent;
import com.dorsano.video.bussiness.subscribe.SubscribeStore;
import com.dorsano.video.ui.adapter.ChannelPagerAdapter;

import java.util.List;

/**
 *
 * 订阅内容tab页
 */

public class SubscribeTabsFragment extends BaseStateFragment {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * Set from the event's visible flag and cleared once onResume has rebuilt the tabs.
     */
    private boolean forceRefresh = false;

    @Override
    protected int getLayoutRes2() {
        return R.layout.b7;
    }

    @Override
    public void initView(View view) {
        tabLayout = findView(R.id.bn);
        viewPager = findView(R.id.bp);
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void loadData() {
        super.loadData();
        buildTabs();
    }

    @Subscribe
    public void subscribeRefresh(VisibilityEvent visibilityEvent){
        // Events arriving while detached leave the flag unchanged.
        if(getActivity() == null || !isAdded()) {
            return;
        }
        forceRefresh = visibilityEvent.visible;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(forceRefresh) {
            buildTabs();
            forceRefresh = false;
        }
    }

    public void buildTabs() {
        List<SubscribeBean> subscribeList = SubscribeStore.getInstance().getActiveList();

        if (subscribeList.size() == 0 && getParentFragment() != null && getParentFragment() instanceof SubscribeContainerFragment) {
            SubscribeContainerFragment subscribeContainerFragment = (SubscribeContainerFragment) getParentFragment();

            // If the parent is not attached, building continues with only the default tab.
            if (subscribeContainerFragment.getActivity() != null && subscribeContainerFragment.isAdded()) {
                subscribeContainerFragment.showPageForSubscriptions();
                return;
            }

        }
        boolean hasForum = false;

        for (SubscribeBean bean : subscribeList) {
            int subType = bean.getSubtype();
            // True when any subscription has a positive type other than 2 or 3. For example, types
            // {2, 5} give true and {2, 3} give false.
            if (subType > 0 && subType != 2 && subType != 3) {
                hasForum = true;
                break;
            }
        }

        ChannelPagerAdapter adapter = new ChannelPagerAdapter(getChildFragmentManager(), getActivity());
        Bundle defaultArguments = new Bundle();
        defaultArguments.putBoolean("ischild", true);
        adapter.addTab(getString(R.string.j3), getString(R.string.j3), SubscribeDefaultFragment.class, defaultArguments);
        if (hasForum) {
            // The combined tab is a SubscribeVideoFragment given id 0.
            adapter.addTab(getString(R.string.k6), getString(R.string.k6), SubscribeVideoFragment.class, createArgs(0));
        }
        if (subscribeList.size() > 0) {
            for (SubscribeBean bean : subscribeList) {
                //id为0时忽略
                if (bean.getId() == 0) {
                    continue;
                }
                int type = bean.getSubtype();
                // Type 3 opens SubscribeVideoFragment and type 2 opens AnchorVideoFragment, each
                // with the subscription's own id. Other types get no tab of their own.
                if (type == 3) {
                    adapter.addTab(bean.getTitle(), bean.getTitle(), SubscribeVideoFragment.class, createArgs(bean.getId()));
                } else if (type == 2) {
                    adapter.addTab(bean.getTitle(), bean.getTitle(), AnchorVideoFragment.class, createArgs(bean.getId()));
                }
            }
        }

        // A new adapter replaces every tab, and the selection goes back to the first tab.
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
        tabLayout.a();
    }


    private Bundle createArgs(long cid){
        Bundle args = new Bundle();
        args.putLong("id", cid);
        return args;
    }
}
