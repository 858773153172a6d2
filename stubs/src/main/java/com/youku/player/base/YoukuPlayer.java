package com.youku.player.base;

import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

/**
 * Stand-in for the Youku player SDK's YoukuPlayer (not served by any registry): plays a video by id
 * through its delegate; a local play looks the id up among the finished downloads and fails when it
 * is not there.
 */
public class YoukuPlayer {

    public MediaPlayerDelegate mMediaPlayerDelegate;

    YoukuPlayer(MediaPlayerDelegate delegate) {
        mMediaPlayerDelegate = delegate;
    }

    public void playVideo(String vid) {
        mMediaPlayerDelegate.play(new VideoUrlInfo(vid, 0));
    }

    public void playLocalVideo(String id) {
        for (DownloadInfo info : DownloadManager.getInstance().getDownloadedList()) {
            if (info.videoid.equals(id)) {
                mMediaPlayerDelegate.play(new VideoUrlInfo(id, info.seconds * 1000));
                return;
            }
        }
        mMediaPlayerDelegate.fail();
    }
}
