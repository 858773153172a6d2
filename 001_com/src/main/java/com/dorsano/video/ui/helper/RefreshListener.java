/*
 * Receives PullRefreshHelper's notice that a pull-to-refresh has started on the frame.
 */
package com.dorsano.video.ui.helper;

import in.srain.cube.views.ptr.PtrFrameLayout;

public interface RefreshListener {

    public void onRefreshBegin(PtrFrameLayout frame);

}
