/*
 * Robolectric tests of MoreFragment against a local BackendServer. They store collects, downloads
 * and feedback replies through the real singletons, show the tab in a bare FragmentActivity, and
 * then read its views, the stored preferences and the intents its rows start. setUp gives each
 * test a fresh server and the MeTestData reset. Data that the tab reads only while being shown
 * must be stored before showTab.
 */
package com.dorsano.video.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.record.CollectManager;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.stub.BackendServer;
import com.dorsano.video.ui.activities.DownloadManagerActivity;
import com.dorsano.video.ui.activities.SubActivity;
import com.umeng.fb.FeedbackAgent;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;
import com.youku.service.download.OnCreateDownloadListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Me tab's rows: the two switches and what they store, the counts and the feedback badge it
 * shows from what is stored, and the page each row opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    private BackendServer server;
    private FragmentActivity activity;
    private MoreFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own server and makes it the API base, so the tab's user request
        // lands there; tearDown stops it.
        server = new BackendServer().start(0).useAsApiBase();
        MeTestData.reset();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void showTab() throws InterruptedException {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new MoreFragment();
        // commitNow attaches the fragment synchronously, so getView is ready as soon as this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the user row asks the backend for the user (not logged in here: the row stays as it is)
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms, for up to 10 s, until the server has seen a request. It then idles
        // the main looper so the response's posted work runs before the test reads views. Past the
        // limit it carries on without failing.
        while (server.getRequests().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    private Intent clickAndGetStarted(int id) {
        view(id).performClick();
        // Returns and consumes the next intent the activity started, or null if there is none, so
        // consecutive clicks each read their own intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int imageOf(View view) {
        // Gives the R.drawable id the image was created from, which the tests compare against
        // switch_on and switch_off.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchesFlipTheImageAndTheStoredSetting() throws Exception {
        showTab();
        assertEquals(R.drawable.switch_off, imageOf(view(R.id.setting_network_content)));
        assertEquals(R.drawable.switch_on, imageOf(view(R.id.setting_pushput_content)));

        view(R.id.more_network_setting_rl).performClick();
        view(R.id.more_push_setting_rl).performClick();

        // Each default passed to getBoolean is the opposite of the expected value, so these pass
        // only if the clicks actually stored the flipped setting.
        assertTrue(SharedPrefs.getInstance().getBoolean("2G/3G/4G", false));
        assertFalse(SharedPrefs.getInstance().getBoolean("hotput", true));
        assertEquals(R.drawable.switch_on, imageOf(view(R.id.setting_network_content)));
        assertEquals(R.drawable.switch_off, imageOf(view(R.id.setting_pushput_content)));
    }

    @Test
    public void rowsShowStoredCountsAndTheUnreadReplies() throws Exception {
        // Stored before showTab, because the counts and the badge are read when the tab is shown.
        CollectManager.getInstance().add(MeTestData.video(1, "收藏一", 0));
        CollectManager.getInstance().add(MeTestData.video(2, "收藏二", 0));
        DownloadManager downloads = DownloadManager.getInstance();
        OnCreateDownloadListener ignore = success -> { };
        downloads.createDownload("v1", "下载一", ignore);
        downloads.createDownload("v2", "下载二", ignore);
        // Finishing the first task leaves one download running and one finished; the download
        // count below is 2, so it counts both.
        downloads.finishDownload(downloads.getDownloadingList().get(0).taskId);
        new FeedbackAgent(null).getDefaultConversation().addDevReply("已收到，谢谢");

        showTab();

        assertEquals("2", ((TextView) view(R.id.recent_count_tv)).getText().toString());
        assertEquals("2", ((TextView) view(R.id.download_count_tv)).getText().toString());
        TextView badge = (TextView) view(R.id.back_circle_tv);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        // opening feedback resets the count, so the next sync hides the badge
        Intent feedback = clickAndGetStarted(R.id.more_feedback_rl);
        assertEquals(4101, feedback.getIntExtra("fragment_type", 0));
        // Opening feedback sets the stored count to -1. The badge changes only on the next resume,
        // hence the explicit onResume and looper idle.
        assertEquals(-1, UserManager.getInstance().getFeedbackCount());
        fragment.onResume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void eachRowOpensItsPage() throws Exception {
        showTab();
        // All rows are clicked on one tab; clickAndGetStarted consumes each intent, so every
        // assertion reads the one its own click started.
        assertEquals(4113, clickAndGetStarted(R.id.more_about_rl).getIntExtra("fragment_type", 0));
        assertEquals(4102, clickAndGetStarted(R.id.more_watch_later_rl).getIntExtra("fragment_type", 0));
        Intent collect = clickAndGetStarted(R.id.more_audio_rl);
        // more_audio_rl opens SubActivity with page type 4120, while more_recent_rl opens
        // DownloadManagerActivity directly.
        assertEquals(SubActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(4120, collect.getIntExtra("fragment_type", 0));
        assertEquals(DownloadManagerActivity.class.getName(),
                clickAndGetStarted(R.id.more_recent_rl).getComponent().getClassName());

        Intent market = clickAndGetStarted(R.id.more_score_rl);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.dorsano.video", market.getDataString());
    }

    @Test
    public void theServicesPauseStartAndFinishReachTheDownloadRowsAndTheCount() throws Exception {
        DownloadManager downloads = DownloadManager.getInstance();
        downloads.createDownload("v1", "下载一", success -> { });
        showTab();
        // One unfinished download, created before the tab is shown, gives a count of 1.
        assertEquals("1", ((TextView) view(R.id.download_count_tv)).getText().toString());
        // The download list is a separate activity. Its first row is the unfinished task, and its
        // status view is kept to watch live updates.
        DownloadManagerActivity manager = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = manager.findViewById(R.id.vr_download_list);
        TextView status = list.getChildAt(0).findViewById(R.id.tv_status);
        DownloadInfo info = downloads.getDownloadingList().get(0);

        // There is no looper idle between these calls and the checks, so pause and start must
        // update the shown status text synchronously.
        downloads.pauseDownload(info.taskId);
        assertEquals("暂停下载", status.getText().toString());
        downloads.startDownload(info.taskId);
        assertEquals("等待下载", status.getText().toString());

        downloads.createDownload("v2", "下载二", success -> { });
        // Index 1, because the first task is still downloading at index 0. Finishing it must raise
        // the tab's count to 2 and turn list row 1 into the downloaded layout named after it.
        downloads.finishDownload(downloads.getDownloadingList().get(1).taskId);
        ShadowLooper.idleMainLooper();
        assertEquals("2", ((TextView) view(R.id.download_count_tv)).getText().toString());
        assertEquals(R.id.layout_downloaded, list.getChildAt(1).getId());
        assertEquals("下载二", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }
}
