/*
 * Handles taps on the fullscreen button by asking the controller's listener for the opposite mode:
 * leave fullscreen when the controller last applied its landscape layout, enter it otherwise.
 */
package tv.danmaku.ijk.media.widget;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {

    final VideoController controller;

    FullscreenClickListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (this.controller.isLandscape) {
            this.controller.controllerListener.requestFullscreen(false);
        } else {
           this.controller.controllerListener.requestFullscreen(true);
        }
    }
}
