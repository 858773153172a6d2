/*
 * Plays one URI on a SurfaceView inside this FrameLayout through an AndroidMediaPlayer, and serves
 * as the MediaController.MediaPlayerControl for a PlaybackControls. setVideoURI opens a new player
 * and prepares it asynchronously, and the prepared listener then applies whatever was asked for in
 * the meantime. The surface callback hands the display to the player whenever a surface exists,
 * and onMeasure sizes that surface from the video size the player reports. currentState follows
 * what the player has actually reached, while targetState and seekWhenPrepared hold requests that
 * wait for preparation; isInPlaybackState decides which of the two each control call uses.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.io.IOException;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Plays one video source on a surface inside this view, through an IMediaPlayer, and is the
 * player its PlaybackControls drive. Calls made before the player is prepared are remembered
 * (the target state and a pending seek) and carried out once it is.
 */
public class VideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    /**
     * currentState is the state the player has reached; targetState is the one the caller asked
     * for, which can run ahead of it while the player is preparing or before a source is set.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    // setAspectRatio values
    private static final int ASPECT_FIT_PARENT = 0;
    private static final int ASPECT_FILL_PARENT = 1;
    private static final int ASPECT_MATCH_PARENT = 3;

    /**
     * Error code handed to the error listeners when opening the source throws, because no player
     * error code exists in that case.
     */
    private static final int MEDIA_ERROR_UNKNOWN = 1;

    private Uri uri;
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;

    private IMediaPlayer mediaPlayer;
    private SurfaceView renderView;
    /**
     * Holds a value only between surfaceCreated and surfaceDestroyed; openVideo uses it to attach
     * the display when the surface already exists.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Filled from prepare or the size-changed listener; while either size is 0, onMeasure gives
     * the surface the whole view.
     */
    private int videoWidth;
    private int videoHeight;
    private int aspectRatio = ASPECT_FIT_PARENT;
    /**
     * Position in milliseconds to seek to once prepared, where 0 means no pending seek, so a
     * seekTo(0) made before preparation is not replayed.
     */
    private int seekWhenPrepared;
    /**
     * Last percentage from the buffering listener, reset to 0 for each new player.
     */
    private int bufferPercentage;

    private PlaybackControls mediaController;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnErrorListener onErrorListener;

    public VideoView(Context context) {
        super(context);
        initVideoView();
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView();
    }

    /**
     * Every constructor runs this, so renderView is never null afterwards, and onMeasure depends
     * on that.
     */
    private void initVideoView() {
        setRenderView(null);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /**
     * Draws the video on the given surface view from now on; null puts a fresh default surface in
     * place of the current one, which drops the picture shown so far.
     */
    public void setRenderView(SurfaceView view) {
        // The old surface is detached first, so its callbacks no longer reach this view and the
        // player stops drawing to a surface that is leaving the hierarchy.
        if (renderView != null) {
            renderView.getHolder().removeCallback(surfaceCallback);
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
            surfaceHolder = null;
            removeView(renderView);
        }
        renderView = view != null ? view : new SurfaceView(getContext());
        renderView.getHolder().addCallback(surfaceCallback);
        // WRAP_CONTENT does not decide the size here: onMeasure measures the surface with exact
        // specs, and Gravity.CENTER centres it when it is smaller than the view.
        addView(renderView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 0 fits the whole video inside the view, 1 fills the view and crops the overflow, 3 stretches
     * the video to the view; other values fit.
     */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        // requestLayout makes onMeasure run again with the new mode.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view itself always takes the size its parent offers; only the surface inside is
        // resized to keep the video's shape.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int renderWidth = width;
        int renderHeight = height;
        // When the video size is unknown, or in stretch mode, the surface gets the full view size.
        if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0 && aspectRatio != ASPECT_MATCH_PARENT) {
            float videoRatio = (float) videoWidth / videoHeight;
            boolean widerThanView = videoRatio > (float) width / height;
            // Fit shrinks the axis that would overflow, and fill shrinks the other one so the
            // video overflows instead. For a 1920x1080 video in a 1000x1000 view, the video is
            // wider, so fit gives 1000x562 and fill gives 1777x1000.
            if (aspectRatio == ASPECT_FILL_PARENT ? !widerThanView : widerThanView) {
                renderHeight = (int) (width / videoRatio);
            } else {
                renderWidth = (int) (height * videoRatio);
            }
        }
        // EXACTLY forces the surface to this size whatever its layout params say.
        renderView.measure(MeasureSpec.makeMeasureSpec(renderWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(renderHeight, MeasureSpec.EXACTLY));
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new source forgets any pending seek from the previous one.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (uri == null) {
            return;
        }
        // release(false) drops any earlier player but keeps targetState, so a start() called
        // before setVideoURI still plays once prepared.
        release(false);
        try {
            mediaPlayer = new AndroidMediaPlayer();
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(sizeChangedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
            bufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            // If the surface does not exist yet, surfaceCreated attaches it later.
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
            // The controller is wired up disabled here, because isInPlaybackState is false while
            // preparing.
            attachMediaController();
        } catch (IOException e) {
            DebugLog.log("VideoView", "Unable to open content: " + uri);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorListener.onError(mediaPlayer, MEDIA_ERROR_UNKNOWN, 0);
        } catch (IllegalArgumentException e) {
            DebugLog.log("VideoView", "Unable to open content: " + uri);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorListener.onError(mediaPlayer, MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * The previous controller is hidden before it is replaced; the new one is only wired up once a
     * player exists, and otherwise openVideo does it.
     */
    public void setMediaController(PlaybackControls controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        attachMediaController();
    }

    private void attachMediaController() {
        if (mediaPlayer != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            mediaController.setAnchorView(this);
            mediaController.setEnabled(isInPlaybackState());
        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    /**
     * Runs when the asynchronous prepare completes. It enables the controls, records the video
     * size, applies the pending seek, and starts playing if start was asked for meanwhile.
     */
    private final IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            currentState = STATE_PREPARED;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            if (mediaController != null) {
                mediaController.setEnabled(true);
            }
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            // The listener may have sought already; a seek asked for before preparing comes next.
            int seekToPosition = seekWhenPrepared;
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            if (videoWidth != 0 && videoHeight != 0) {
                requestLayout();
            }
            // targetState is PLAYING when start() was called while preparing, or before the source
            // was set.
            if (targetState == STATE_PLAYING) {
                start();
                if (mediaController != null) {
                    mediaController.show();
                }
            } else if (!isPlaying() && (seekToPosition != 0 || getCurrentPosition() > 0)) {
                // Paused at a position: the controls stay until the user acts.
                if (mediaController != null) {
                    mediaController.show(0);
                }
            }
        }
    };

    /**
     * A size change during playback resizes the surface through a new measure pass.
     */
    private final IMediaPlayer.OnVideoSizeChangedListener sizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    };

    private final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // PLAYBACK_COMPLETED still counts as a playback state, so start() and seekTo() keep
            // reaching the player after the end.
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;
            if (mediaController != null) {
                mediaController.hide();
            }
        }
    };

    /**
     * Also called directly by openVideo when opening throws. The external listener's return value
     * is ignored, and true is always returned.
     */
    private final IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            DebugLog.log("VideoView", "Error: " + what + "," + extra);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (mediaController != null) {
                mediaController.hide();
            }
            if (onErrorListener != null) {
                onErrorListener.onError(mp, what, extra);
            }
            return true;
        }
    };

    /**
     * Info events are only passed on; the view keeps no state from them.
     */
    private final IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (onInfoListener != null) {
                onInfoListener.onInfo(mp, what, extra);
            }
            return true;
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            bufferPercentage = percent;
        }
    };

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceHolder = holder;
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        // A size change needs no action, since the player keeps the same holder.
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceHolder = null;
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }
        }
    };

    /**
     * Stops and releases the player; the source is kept, so resume can open it again.
     */
    public void stopPlayback() {
        // Does nothing without a player. Otherwise targetState is cleared too, so a later resume
        // opens the source again without starting it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    /**
     * Releases the player; with clearTargetState a start asked for earlier is forgotten too.
     */
    public void release(boolean clearTargetState) {
        // Without a player nothing changes, not even targetState when clearTargetState is true.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    /**
     * Opens the source again after the player was released; does nothing while a player exists.
     */
    public void resume() {
        // While any player exists, including one that ended in error, resume does nothing.
        if (mediaPlayer == null) {
            openVideo();
        }
    }

    /**
     * Playing on in the background is not offered, so a stopped screen always releases the player.
     */
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    /**
     * Keeps the player going without a picture.
     */
    public void enterBackground() {
        // Only the display is detached; currentState and targetState stay as they are.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    /**
     * Ends playback kept going in the background.
     */
    public void stopBackgroundPlay() {
        release(true);
    }

    /**
     * Only PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED pass. Before preparation or after an
     * error, control calls are recorded or answered with defaults.
     */
    private boolean isInPlaybackState() {
        return mediaPlayer != null
                && currentState != STATE_ERROR
                && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        // Set even when the player is not ready, so the prepared listener starts playback later.
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Pausing a player that is not playing only records the target.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getDuration();
        }
        // -1 means the duration is not known yet.
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            // Before preparation only the latest requested position is kept; each seekTo
            // overwrites it.
            seekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Answered even while preparing, because the value only depends on the buffering listener.
        if (mediaPlayer != null) {
            return bufferPercentage;
        }
        return 0;
    }

    @Override
    public boolean canPause() {
        // Pause and both seek directions are reported as available for any source.
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
