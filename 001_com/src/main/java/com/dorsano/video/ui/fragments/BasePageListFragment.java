package com.dorsano.video.ui.fragments;

import android.support.v7.widget.RecyclerView;

import com.dorsano.video.beans.VideoInfo;

/**
 * Paged video list of a subscription tab. Subclasses name their layout through getLayoutRes, which
 * replaces the refresh list layout of BaseListFragment.
 */
public abstract class BasePageListFragment extends BaseListFragment<VideoInfo, RecyclerView.Adapter> {

    @Override
    protected int getLayoutRes2() {
        return getLayoutRes();
    }

    protected abstract int getLayoutRes();
}
