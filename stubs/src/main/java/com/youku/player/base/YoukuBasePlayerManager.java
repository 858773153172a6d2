package com.youku.player.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.youku.player.goplay.Profile;
import com.youku.player.plugin.PluginSimplePlayer;

/**
 * Stand-in for the Youku player SDK's YoukuBasePlayerManager (not served by any registry): the
 * player host. Once its YoukuPlayerView is initialized it reports the player ready through
 * onInitializationSuccess (posted to the main thread, as the SDK does once its surface is up); it
 * keeps the registered callbacks for the delegate to call, pauses and resumes the delegate with the
 * activity, and on a configuration change puts the view's full-screen or small-screen layout params
 * in place and calls onFullscreenListener or onSmallscreenListener. It has no plugin or control
 * views, so those calls do nothing, and it handles no keys of its own.
 */
public abstract class YoukuBasePlayerManager {

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private YoukuPlayerView mPlayerView;
    private MediaPlayerDelegate mMediaPlayerDelegate;
    private View.OnTouchListener mOnTouchListener;
    private boolean mResumePlaying;
    private boolean mDestroyed;
    OnVidePlayCallback mOnVidePlayCallback;
    PluginSimplePlayer.onCompleteListener mOnCompleteListener;
    OnPlayProgressListener mOnPlayProgressListener;

    public YoukuBasePlayerManager(Activity activity) {
        mActivity = activity;
    }

    public abstract void setPadHorizontalLayout();

    public abstract void onInitializationSuccess(YoukuPlayer player);

    public abstract void onSmallscreenListener();

    public abstract void onFullscreenListener();

    void attach(YoukuPlayerView playerView) {
        mPlayerView = playerView;
        if (mOnTouchListener != null) {
            playerView.setOnTouchListener(mOnTouchListener);
        }
        mMediaPlayerDelegate = new MediaPlayerDelegate(this);
        final YoukuPlayer player = new YoukuPlayer(mMediaPlayerDelegate);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && !mActivity.isFinishing()) {
                    onInitializationSuccess(player);
                }
            }
        });
    }

    public void addPlugins() {
    }

    public void removePlugins() {
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
        if (mMediaPlayerDelegate != null && mResumePlaying) {
            mMediaPlayerDelegate.start();
        }
        mResumePlaying = false;
    }

    public void onPause() {
        if (mMediaPlayerDelegate != null) {
            mResumePlaying = mMediaPlayerDelegate.playing;
            mMediaPlayerDelegate.playing = false;
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        mDestroyed = true;
        if (mMediaPlayerDelegate != null) {
            mMediaPlayerDelegate.playing = false;
        }
    }

    public void onLowMemory() {
    }

    public void onBackPressed() {
    }

    public boolean onSearchRequested() {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean shouldCallSuperKeyDown() {
        return true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (mPlayerView == null) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mPlayerView.mFullScreenLayoutParams != null) {
                mPlayerView.setLayoutParams(mPlayerView.mFullScreenLayoutParams);
            }
            onFullscreenListener();
        } else {
            if (mPlayerView.mSmallScreenLayoutParams != null) {
                mPlayerView.setLayoutParams(mPlayerView.mSmallScreenLayoutParams);
            }
            onSmallscreenListener();
        }
    }

    public void showControl() {
    }

    public void hideControl() {
    }

    public void hideShowControl() {
    }

    public void onPlayerScreenClick() {
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        mOnTouchListener = listener;
        if (mPlayerView != null) {
            mPlayerView.setOnTouchListener(listener);
        }
    }

    public void setOnVidePlayCallback(OnVidePlayCallback callback) {
        mOnVidePlayCallback = callback;
    }

    public void setOnComplitationListener(PluginSimplePlayer.onCompleteListener listener) {
        mOnCompleteListener = listener;
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener) {
        mOnPlayProgressListener = listener;
    }

    public MediaPlayerDelegate getMediaPlayerDelegate() {
        return mMediaPlayerDelegate;
    }

    public int getQulity() {
        return mMediaPlayerDelegate != null ? mMediaPlayerDelegate.quality : Profile.videoQuality;
    }

    public interface OnVidePlayCallback {
        void onVideoStart();

        void onVideoError();
    }

    public interface OnPlayProgressListener {
        void onPlayProgress(int progress);
    }
}
