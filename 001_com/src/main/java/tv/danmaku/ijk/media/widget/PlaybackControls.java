package tv.danmaku.ijk.media.widget;

import android.view.View;
import android.widget.MediaController;

/**
 * The controls a VideoView drives: shown over an anchor view and bound to a player.
 */
public interface PlaybackControls {

    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void show();

    void show(int timeout);
}
