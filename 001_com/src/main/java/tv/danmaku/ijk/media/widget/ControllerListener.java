package tv.danmaku.ijk.media.widget;

/**
 * What VideoController tells its host about the user's actions.
 */
public interface ControllerListener {

    void requestFullscreen(boolean fullscreen);

    void onFirstShow();

    /**
     * The user paused playback.
     */
    void onPlayPaused();

    /**
     * The user started playback again.
     */
    void onPlay();

    void onSeeking(long position);

    void onSeekComplete();
}
