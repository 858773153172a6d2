package com.dorsano.video.callbacks;

/**
 * A tab page that refreshes itself when its tab is tapped again.
 */
public interface RefreshCallback {
    void refresh();
}
