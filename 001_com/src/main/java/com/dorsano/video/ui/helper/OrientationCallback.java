/*
 * Receives the screen orientation that OrientationController picks, instead of the controller
 * applying it directly.
 */
package com.dorsano.video.ui.helper;

public interface OrientationCallback {

    public void onOrientationTarget(int orientation);

}
