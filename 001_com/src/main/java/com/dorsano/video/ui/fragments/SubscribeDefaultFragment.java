/*
 * Default content of the subscribe page: a single, non-paged request loads SubscribeDefaultBean
 * rows for the stored uid into a MixedContentAdapter while switching among loading, content, error
 * and empty states. resumed tracks onResume and onPause. An Otto VisibilityEvent that is visible
 * either redraws the adapter's header row or, when the header is hidden, asks a parent
 * SubscribeTabsFragment to rebuild its tabs.
 */
package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;

import com.dorsano.video.beans.PageItem;
import com.dorsano.video.beans.SubscribeDefaultBean;
import com.dorsano.video.bussiness.event2.VisibilityEvent;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.ui.adapter.MixedContentAdapter;

/**
 * 关注页面默认Fragment
 */
public class SubscribeDefaultFragment extends BaseListFragment {

    /**
     * Assigned only in newAdapter; the load callback and subscribeRefresh dereference it, so
     * createAdapter must have run first.
     */
    MixedContentAdapter adapter;
    private boolean resumed;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return newAdapter();
    }

    protected MixedContentAdapter newAdapter() {
        adapter = new MixedContentAdapter(getActivity());
        // Only the presence of the "ischild" key matters; its value is ignored.
        if (getArguments() != null && getArguments().containsKey("ischild")) {
            adapter.hideHeader();
        }
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingState();
        // A missing uid is sent as an empty string; the response is always served from cache when
        // one exists under this key, kept with cacheTime 300, and the page is always marked first.
        new RequestBuilder().param("uid", SharedPrefs.getInstance().getStringOrDefault("uid", "")).cacheKey(buildRequestKey(ApiUrls.getSubscribeDefaultUrl(), "requestSubscribeDefault"))
                .tag("requestSubscribeDefault").url(ApiUrls.getSubscribeDefaultUrl()).cacheTime(300).useCache(true).build().execute(new ResponseCallback<PageItem<SubscribeDefaultBean>>(this) {
            @Override
            public void onSuccess(PageItem<SubscribeDefaultBean> page, boolean fromCache) {
                // Replaces the whole item list rather than appending, since this list has no
                // further pages.
                adapter.setItems(page.getRows());
                hideState();
            }

            @Override
            public void onError(int httpStatus) {
                showErrorStateByCode(httpStatus);
            }

            @Override
            public void onEmpty() {
                showEmptyState();
            }
        }.setFirstPage(true));
    }

    @com.squareup.otto.Subscribe
    public void subscribeRefresh(VisibilityEvent event){
        // The bus may deliver events while the fragment is detached, so nothing runs without an
        // activity and an added state.
        if ( getActivity() != null && isAdded()) {
            if(event.visible) {
               // With the header shown only position 0 is redrawn.
               if(adapter.isHeaderShown() ) {
                   adapter.notifyItemChanged(0);
               } else if(getUserVisibleHint() && resumed && getParentFragment() != null && getParentFragment() instanceof SubscribeTabsFragment) {
                    // Reached only when the header is hidden and this fragment is user-visible,
                    // resumed and nested in a SubscribeTabsFragment; the instanceof check already
                    // excludes a null parent.
                    SubscribeTabsFragment pf = (SubscribeTabsFragment)getParentFragment();
                   // The parent is checked separately because it can be detached even while this
                   // child still has an activity.
                   if(pf.getActivity() != null && pf.isAdded()) {
                       pf.buildTabs();
                   }
               }
            }
        }
    }
}
