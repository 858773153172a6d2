package com.youku.player.base;

import com.youku.player.goplay.Profile;

/**
 * Stand-in for the Youku player SDK's MediaPlayerDelegate (not served by any registry): keeps the
 * video being played, its quality, position and playing state, and tells the manager's registered
 * callbacks when a video starts or fails, how far a seek went, and when it reached the end.
 */
public class MediaPlayerDelegate {

    public VideoUrlInfo videoInfo;
    private final YoukuBasePlayerManager mManager;
    int quality;
    boolean playing;

    MediaPlayerDelegate(YoukuBasePlayerManager manager) {
        mManager = manager;
    }

    void play(VideoUrlInfo info) {
        videoInfo = info;
        quality = Profile.videoQuality;
        playing = true;
        if (mManager.mOnVidePlayCallback != null) {
            mManager.mOnVidePlayCallback.onVideoStart();
        }
    }

    void fail() {
        playing = false;
        if (mManager.mOnVidePlayCallback != null) {
            mManager.mOnVidePlayCallback.onVideoError();
        }
    }

    public void changeVideoQuality(int quality) {
        this.quality = quality;
    }

    public void seekTo(int msec) {
        if (videoInfo == null) {
            return;
        }
        videoInfo.progress = msec;
        if (mManager.mOnPlayProgressListener != null) {
            mManager.mOnPlayProgressListener.onPlayProgress(msec);
        }
        if (videoInfo.durationMills > 0 && msec >= videoInfo.durationMills) {
            videoInfo.progress = videoInfo.durationMills;
            playing = false;
            if (mManager.mOnCompleteListener != null) {
                mManager.mOnCompleteListener.onComplete();
            }
        }
    }

    public void start() {
        playing = videoInfo != null;
    }

    public int getCurrentPosition() {
        return videoInfo == null ? 0 : videoInfo.progress;
    }

    public int getDuration() {
        return videoInfo == null ? 0 : videoInfo.durationMills;
    }
}
