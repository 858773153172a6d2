/*
 * Builds VideoInfo records and empties the shared managers that hold collected videos, watch
 * history, downloads and feedback replies, so no test starts with another's data. MoreFragmentTest
 * calls reset before each test. reset returns only after the history's background executor has
 * reached the work queued with its clear.
 */
package com.dorsano.video.ui.fragments;

import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.record.CollectManager;
import com.dorsano.video.bussiness.record.HistoryManager;
import com.umeng.fb.FeedbackAgent;
import com.youku.service.download.DownloadManager;
import com.youku.service.download.DownloadInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/** What the Me tab's tests store, and emptying the singletons that keep it between tests. */
public class MeTestData {

    public static VideoInfo video(int appid, String title, long saveTime) {
        VideoInfo info = new VideoInfo();
        info.setAppid(appid);
        info.setTitle(title);
        info.setSaveTime(saveTime);
        return info;
    }

    public static void reset() throws Exception {
        List<VideoInfo> collected = CollectManager.getInstance().getCollected();
        // Walks a copy, so removals never change the list being iterated; a null list counts as
        // empty.
        for (VideoInfo info : collected == null ? new ArrayList<VideoInfo>() : new ArrayList<>(collected)) {
            CollectManager.getInstance().remove(info);
        }
        HistoryManager.getInstance().clear();
        // the clear finishes on the manager's writer thread (it empties the list there again)
        Field writer = HistoryManager.class.getDeclaredField("executor");
        writer.setAccessible(true);
        ((ExecutorService) writer.get(HistoryManager.getInstance())).submit(() -> { }).get();
        DownloadManager downloads = DownloadManager.getInstance();
        for (DownloadInfo info : downloads.getDownloadingList()) {
            downloads.deleteDownloading(info.taskId);
        }
        downloads.deleteDownloadeds(downloads.getDownloadedList());
        new FeedbackAgent(null).getDefaultConversation().getReplyList().clear();
    }
}
