/*
 * Handles taps on the back area by asking the controller's listener to leave fullscreen, whatever
 * the current orientation.
 */
package tv.danmaku.ijk.media.widget;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final VideoController controller;

    BackClickListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        this.controller.controllerListener.requestFullscreen(false);
    }
}
