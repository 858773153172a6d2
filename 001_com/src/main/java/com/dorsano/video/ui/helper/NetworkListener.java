/*
 * Callbacks that NetworkTipController fires: hiding at each network check, and showing before its
 * mobile-data warning.
 */
package com.dorsano.video.ui.helper;

public interface NetworkListener {

    public void onShowingTip();

    public void onHidingTip();

}
