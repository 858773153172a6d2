/*
 * Configures the pull-to-refresh frame found under R.id.refresh_layout in a content view. It gives
 * the frame a RefreshHeaderView and forwards refresh starts to a RefreshListener. When the frame
 * is absent, or after release, refreshComplete and autoRefresh do nothing.
 */
package com.dorsano.video.ui.helper;

import android.view.View;

import com.dorsano.video.R;
import com.dorsano.video.ui.widgets.RefreshHeaderView;
import com.dorsano.video.util.ViewUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PullRefreshHelper {

    private PtrClassicFrameLayout refreshLayout;

    RefreshListener listener;

    public PullRefreshHelper(View contentView){
        refreshLayout = ViewUtils.findViewOf(contentView, R.id.refresh_layout);
        initHeader();
    }

    private void initHeader() {
        if (refreshLayout != null) {
            RefreshHeaderView header = new RefreshHeaderView(refreshLayout.getContext());
            refreshLayout.setHeaderView(header);
            refreshLayout.addPtrUIHandler(header);
            // Sets pull resistance to 1.7 and requires a pull of 1.2 times the header height to
            // trigger; both durations are in milliseconds.
            refreshLayout.setResistance(1.7f);
            refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            refreshLayout.setDurationToClose(100);
            refreshLayout.setDurationToCloseHeader(400);
            // false makes the refresh start on release rather than while still pulling, and the
            // header stays shown until refreshComplete.
            refreshLayout.setPullToRefresh(false);
            refreshLayout.setKeepHeaderWhenRefresh(true);
            refreshLayout.setPtrHandler(new PtrHandler() {

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // The listener is read at refresh time, so setListener may be called after
                    // construction.
                    if (listener != null) {
                        listener.onRefreshBegin(frame);
                    }
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Lets the pull start only when the content cannot scroll further up, using
                    // the library's default check.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
            });
        }
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public PullRefreshHelper refreshComplete() {
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
        return this;
    }

    public PullRefreshHelper autoRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
        return this;
    }

    public void release() {
        listener = null;
        refreshLayout = null;
    }

}
