package com.dorsano.video.ui.helper;

import in.srain.cube.views.ptr.d_2;

/**
 * Called when the pull-to-refresh layout starts a refresh.
 */
public interface RefreshListener {

    public void onRefreshBegin(d_2 frame);

}
