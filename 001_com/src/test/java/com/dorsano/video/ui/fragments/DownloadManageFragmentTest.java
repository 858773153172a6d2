/*
 * Creates two downloads with DownloadManager, finishes the second with 90 seconds, and opens
 * DownloadManagerActivity, whose list puts the download in progress above the finished one. Taps
 * on the row in progress change that entry's state field, which is checked as raw numbers. A tap
 * on the finished row starts YoukuPlayActivity with the video id, and the player view reports the
 * duration in milliseconds. Edit mode, toggled by the view with id 10, selects rows and deletes
 * them from both lists. The row and click helpers idle the main looper so that layout and click
 * work have run before views are read.
 */
package com.dorsano.video.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.ui.activities.DownloadManagerActivity;
import com.dorsano.video.ui.activities.YoukuPlayActivity;
import com.youku.player.base.YoukuPlayerView;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The download manager: downloads in progress, then finished ones, from the download stand-in; a
 * tap pauses, resumes or retries one in progress and plays a finished one offline; edit mode
 * selects and deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManageFragmentTest {

    /**
     * The manager instance the activity lists from, so changes made here show up on the page.
     */
    private final DownloadManager downloads = DownloadManager.getInstance();
    private DownloadManagerActivity activity;
    private View page;
    private RecyclerView list;
    private DownloadInfo loading;

    @Before
    public void setUp() throws Exception {
        MeTestData.reset();
        // The callbacks are empty; the create result isn't checked.
        downloads.createDownload("v1", "还在下载", success -> { });
        downloads.createDownload("v2", "已经下完", success -> { });
        // Both entries start in the downloading list; index 1 is v2, which is finished below.
        DownloadInfo done = downloads.getDownloadingList().get(1);
        // seconds is set before finishing: 90 shows as 00:01:30 on the row and reaches the player
        // as 90000 ms.
        done.seconds = 90;
        downloads.finishDownload(done.taskId);
        // Read again after finishing, so index 0 is v1, the one still in progress.
        loading = downloads.getDownloadingList().get(0);
        activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The page is the fragment in the activity's fragment_container.
        page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        list = page.findViewById(R.id.vr_download_list);
    }

    private View row(int position) {
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsByStatePausesResumesRetriesAndPlaysOffline() {
        assertEquals("离线缓存", text(page, R.id.header_title));
        assertEquals("还在下载", text(row(0), R.id.tv_name));
        assertEquals("等待下载", text(row(0), R.id.tv_status));
        assertEquals("已经下完", text(row(1), R.id.tv_name));
        assertEquals("00:01:30", text(row(1), R.id.tv_duration));

        row(0).performClick();
        // From the initial state, the first tap sets state 3 and the next one sets 5.
        assertEquals(3, loading.state);
        row(0).performClick();
        assertEquals(5, loading.state);
        // State 2 is set by hand, and a tap moves it to 5 as well.
        loading.state = 2;
        row(0).performClick();
        assertEquals(5, loading.state);

        row(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoukuPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("v2", play.getStringExtra("id"));
        // The player is built from the same intent the list started, so it receives id v2.
        ActivityController<YoukuPlayActivity> player = Robolectric.buildActivity(YoukuPlayActivity.class, play).setup();
        ShadowLooper.idleMainLooper();
        YoukuPlayerView playerView = player.get().findViewById(R.id.ykpv);
        // The 90 seconds from the download record reach the player as 90000 ms.
        assertEquals(90000, playerView.getYoukuBasePlayerManager().getMediaPlayerDelegate().videoInfo.getDurationMills());

        // the running player, handed another downloaded video, plays that one
        downloads.createDownload("v3", "又一个", success -> { });
        // v3 is added after v1, so it sits at index 1 until it is finished.
        DownloadInfo other = downloads.getDownloadingList().get(1);
        other.seconds = 60;
        downloads.finishDownload(other.taskId);
        // newIntent gives the running player a different id; a duration of 60000 ms shows that it
        // switched to v3.
        player.newIntent(new Intent(play).putExtra("id", "v3"));
        assertEquals(60000, playerView.getYoukuBasePlayerManager().getMediaPlayerDelegate().videoInfo.getDurationMills());
    }

    @Test
    public void editSelectsAndDeletes() {
        // The view with id 10 toggles edit mode, and its label switches with the mode.
        assertEquals("编辑", text(page, 10));
        click(10);
        assertEquals("完成", text(page, 10));
        assertEquals(View.VISIBLE, page.findViewById(R.id.bottom_bar).getVisibility());
        row(1).performClick();
        // The delete button's label counts the selected rows.
        assertEquals("删除(1)", text(page, R.id.btn_delete));
        click(R.id.btn_check);
        // btn_check selects the remaining row, which brings the count to 2 and changes its own
        // label.
        assertEquals("删除(2)", text(page, R.id.btn_delete));
        assertEquals("反选", text(page, R.id.btn_check));

        click(R.id.btn_delete);
        // Deleting both rows empties both lists in DownloadManager, hides the bar and shows the
        // empty text.
        assertTrue(downloads.getDownloadingList().isEmpty());
        assertTrue(downloads.getDownloadedList().isEmpty());
        assertEquals(View.GONE, page.findViewById(R.id.bottom_bar).getVisibility());
        assertEquals("还没有离线缓存", text(page, R.id.ivEmptyTitle));
    }
}
