/*
 * Handles taps on the current-quality label: once qualities are known, it opens the quality panel,
 * highlights the active choice and hides the other controls; until then it only shows a short
 * toast.
 */
package tv.danmaku.ijk.media.widget;

import android.view.View;
import android.widget.Toast;

class QualityButtonListener implements View.OnClickListener {

    final VideoController controller;

    QualityButtonListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.qualities.size() != 0) {
            controller.definitionLayout.setVisibility(View.VISIBLE);
            controller.updateQualityColors();
            controller.hideControls();
        } else {
            Toast.makeText(controller.activity, "正在获取视频信息", Toast.LENGTH_SHORT).show();
        }
    }


}
