/*
 * Handles taps on the quality panel: it closes the panel if open, then brings back the bars, back
 * button and bottom controls through showControls.
 */
package tv.danmaku.ijk.media.widget;

import android.view.View;

class QualityPanelHideListener implements View.OnClickListener {

    final VideoController controller;

    QualityPanelHideListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.definitionLayout.getVisibility() == View.VISIBLE) {
            controller.definitionLayout.setVisibility(View.GONE);
        }
        controller.showControls();
    }
}
