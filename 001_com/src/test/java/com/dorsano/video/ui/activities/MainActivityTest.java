/*
 * Drives a MainActivity built against a local BackendServer, using the application that has one
 * game installed, so the channel setup can be watched. Channel lists and ChannelEditHelper
 * references are reset before each build because their singletons outlive a test. One test sends
 * connectivity broadcasts and counts logged requests by path; the other sends back keys.
 */
package com.dorsano.video.ui.activities;

import static com.dorsano.video.ui.activities.StartActivityTest.titles;
import static com.dorsano.video.ui.activities.StartActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.channel.ChannelManager;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.stub.BackendServer;
import com.dorsano.video.ui.helper.panel.ChannelEditHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity: the four tabs, the installed apps posted on the first network event (they give the
 * channels), and back twice within 2 s to leave.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartActivityTest.GameInstalled.class)
public class MainActivityTest {

    private BackendServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0).useAsApiBase();
        // ChannelManager is a singleton, so lists filled by an earlier test would otherwise
        // satisfy the size wait at once.
        ChannelManager.getInstance().getAddedChannels().clear();
        ChannelManager.getInstance().getUnaddedChannels().clear();
        ChannelEditHelper.getInstance().clearReferences();
        // setup() takes the activity through create, start and resume, so tabs and receivers exist
        // before the test acts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Counts the logged requests whose path key equals the given path exactly. Zero means that
     * path was never asked for.
     */
    private int requests(String path) {
        int count = 0;
        for (Map<String, String> request : server.getRequests()) {
            count += path.equals(request.get("path")) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void firstNetworkEventPostsTheInstalledAppsForChannels() throws Exception {
        TabWidget tabs = controller.get().findViewById(android.R.id.tabs);
        List<String> tabTitles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabTitles.add(((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tab_title)).getText().toString());
        }
        assertEquals("[首页, 游戏, 订阅, 我的]", tabTitles.toString());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // waitFor pumps the main looper until the added list holds three channels, and fails after
        // ten seconds if it never does.
        waitFor(() -> ChannelManager.getInstance().getAddedChannels().size() == 3);

        assertEquals("[推荐, 热门, 我的世界]", titles(ChannelManager.getInstance().getAddedChannels()).toString());
        // The first event's handling clears is_first, which defaults to true when it is absent.
        assertFalse(SharedPrefs.getInstance().getBoolean("is_first", true));
        assertTrue(server.getGames("").contains("com.mojang.minecraftpe"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The fixed sleep plus a second of looper time gives a second post, if one were sent, time
        // to reach the server before counting.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("the index is posted on the first network event only", 1, requests("channel/packages"));
    }

    @Test
    public void twoBacksWithinTwoSecondsLeave() {
        MainActivity main = controller.get();
        // Only ACTION_DOWN is sent. The first back shows the exit hint and keeps the activity; the
        // second comes well within 2 s and finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.msg_press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
