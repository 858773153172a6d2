/*
 * Builds MainActivity or SplashActivity against a local BackendServer and waits for background
 * start-up work to leave traces: files, SharedPrefs and DefaultPrefs values, views and analytics
 * events. ReportedEvents shadows two event methods of MobclickAgent, and instrumentedPackages lets
 * that shadow apply to the library, so reported(text) can search what the screens sent. setUp
 * resets the server, the event list and the channel singletons. main() keeps the controller so
 * tearDown can end the activity, and a test that ends it itself sets the field to null.
 */
package com.dorsano.video.ui.activities;

import static com.dorsano.video.ui.activities.StartActivityTest.titles;
import static com.dorsano.video.ui.activities.StartActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.channel.BaseChannelManager;
import com.dorsano.video.bussiness.channel.ChannelManager;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.storage.StorageDirs;
import com.dorsano.video.bussiness.subscribe.SubscribeApi;
import com.dorsano.video.stub.BackendServer;
import com.dorsano.video.ui.helper.SearchHistory;
import com.dorsano.video.ui.helper.panel.ChannelEditHelper;
import com.dorsano.video.util.FileUtils2;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start-up jobs that run beside the screens: the catalogue of channels not added (saved for
 * the next start), the daily merge of "my games" into packages.txt, the statistics the
 * screens report, the update check (MainActivity's listener, the Me tab's update row), a
 * remote switch read through EventLogger, and the subscribe tab's dot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartActivityTest.GameInstalled.class, instrumentedPackages = "com.umeng.analytics",
        shadows = StartupJobsTest.ReportedEvents.class)
public class StartupJobsTest {

    /** Keeps what the app reports to Umeng analytics, "event module=action" a line. */
    @Implements(MobclickAgent.class)
    public static class ReportedEvents {
        /**
         * Static because shadow methods are static. setUp clears it, since the list lives across
         * tests.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void onEvent(Context context, String eventId, Map<String, String> map) {
            // The map's toString forms the text that reported searches. For example, id DoClick
            // with map {UI=HOME_GAME} is kept as "DoClick {UI=HOME_GAME}".
            events.add(eventId + " " + map);
        }

        @Implementation
        protected static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
            // The value argument is dropped, so tests can match only the id and the map.
            events.add(eventId + " " + map);
        }
    }

    private BackendServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0).useAsApiBase();
        ReportedEvents.events.clear();
        ChannelManager.getInstance().getAddedChannels().clear();
        ChannelManager.getInstance().getUnaddedChannels().clear();
        ChannelEditHelper.getInstance().clearReferences();
    }

    @After
    public void tearDown() {
        // controller is null when a test never built MainActivity or has already destroyed it.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private MainActivity main() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /**
     * Substring match over every kept event, so a bare id such as APP_CHANNEL_COUNT matches
     * whatever map follows it.
     */
    private static boolean reported(String text) {
        for (String event : ReportedEvents.events) {
            if (event.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void catalogueOfOtherChannelsIsSavedForTheNextStart() throws Exception {
        // the manager keeps the file it was first given, so it is asked for it
        Field file = BaseChannelManager.class.getDeclaredField("unaddedFile");
        // The private field is read by reflection, so the test deletes and checks the very file
        // the singleton holds rather than rebuilding its path.
        file.setAccessible(true);
        File saved = (File) file.get(ChannelManager.getInstance());
        assertEquals("chanel_notadded1", saved.getName());
        // Deleting the file first means that saved.length() > 0 can only come from a fresh write.
        saved.delete();
        // The splash's start-up work fetches the catalogue and saves it. The controller is not
        // kept, since only the file matters here.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> saved.length() > 0);
        List<String> catalogue = titles(ChannelManager.getInstance().getUnaddedChannels());
        assertTrue(catalogue.containsAll(Arrays.asList("部落冲突", "王者荣耀", "炉石传说")));

        // Emptying the list and calling load shows that the same titles come back from the file in
        // the same order.
        ChannelManager.getInstance().getUnaddedChannels().clear();
        ChannelManager.getInstance().load();
        assertEquals(catalogue, titles(ChannelManager.getInstance().getUnaddedChannels()));
    }

    @Test
    public void dailyMergeAppendsNewGamesToThePackagesFile() throws Exception {
        // The file starts with one game that is not installed; after the merge it must still be
        // first, with the new packages appended.
        String path = StorageDirs.getFilesDir().getPath() + "/packages.txt";
        FileUtils2.writeLines(Arrays.asList("com.tencent.tmgp.sgame"), true, path, false);
        // The same game is added as a search keyword, which the last assertion expects to survive
        // the merge.
        SearchHistory.getInstance().addKeyword("com.tencent.tmgp.sgame");
        SharedPrefs.getInstance().putBoolean2("is_first", false);
        // 25 hours back puts the last refresh 90,000,000 ms ago, more than a day, so the daily
        // merge is due.
        long dayAndMore = System.currentTimeMillis() - 25L * 60 * 60 * 1000;
        SharedPrefs.getInstance().putLong2("refresh_packages", dayAndMore);

        main();
        // The stored time moving past the seeded one marks the merge as run. The file then has to
        // grow beyond its single line.
        waitFor(() -> SharedPrefs.getInstance().getLong("refresh_packages", 0) > dayAndMore);
        waitFor(() -> new File(path).length() > "com.tencent.tmgp.sgame\n".length());

        // The app's own package and the installed game follow the existing line in the merged
        // file.
        assertEquals(Arrays.asList("com.tencent.tmgp.sgame", "com.dorsano.video", "com.mojang.minecraftpe"),
                Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8));
        assertTrue("my games keep the game already in the file",
                SearchHistory.getInstance().getKeywords().contains("com.tencent.tmgp.sgame"));
    }

    @Test
    public void screensReportTabsPagesAndExitCounts() throws Exception {
        MainActivity main = main();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        // Switching to tab 1 reports the click before any looper work, while the page-start event
        // arrives later, hence the wait.
        assertTrue(reported("DoClick {UI=HOME_GAME}"));
        waitFor(() -> reported("DoStart {PAGE_NAMES=MainActivity}"));

        // The channel-count and game-list events are reported on the way out. The field is cleared
        // so tearDown does not destroy the activity a second time.
        controller.pause().stop().destroy();
        controller = null;
        assertTrue(reported("APP_CHANNEL_COUNT"));
        assertTrue(reported("DoOther {GAME_LIST=GAME_LIST0}"));
    }

    @Test
    public void updateCheckStoresNoUpdateAndTheMeTabsRowSaysSo() throws Exception {
        // Seeding true shows that the check on start wrote false, meaning no update is available.
        SharedPrefs.getInstance().putBoolean2("update", true);
        MainActivity main = main();
        ShadowLooper.idleMainLooper();
        assertFalse(SharedPrefs.getInstance().getBoolean("update", true));

        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        ShadowLooper.idleMainLooper();
        // Set to true again so that the row's own check has to reset it.
        SharedPrefs.getInstance().putBoolean2("update", true);
        main.findViewById(R.id.more_update_rl).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.can_use_latest_version), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.already_new_version),
                ((TextView) main.findViewById(R.id.update_status)).getText().toString());
        assertFalse(SharedPrefs.getInstance().getBoolean("update", true));
    }

    @Test
    public void xiaomiAdIsAskedOnlyWhenTheRemoteSwitchSaysSo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("UMENG_CHANNEL", "xiaomi");
        // Sets the channel meta-data on the package info that the package manager hands out, which
        // the splash reads as its channel.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;

        SplashActivity off = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no remote setting stored, no ad request is reported.
        assertFalse(reported("ad_xiaomi_request"));
        off.finish();

        // Writes the switch into the prefs file where the analytics library keeps its online
        // settings. As the next splash shows, "0" turns the request on.
        app.getSharedPreferences("mobclick_agent_online_setting_" + app.getPackageName(), Context.MODE_PRIVATE)
                .edit().putString("ShowXiaomiAd", "0").commit();
        SplashActivity on = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits for the splash to go on, by which time both the request and its failure have been
        // reported.
        waitFor(() -> Shadows.shadowOf(on).peekNextStartedActivity() != null);
        assertTrue(reported("ad_xiaomi_request"));
        assertTrue("the ad stand-in serves none", reported("ad_xiaomi_failed"));
    }

    @Test
    public void subscribeDotShowsUntilTheSubscribeTabIsOpened() throws Exception {
        MainActivity main = main();
        // Tab 2's dot; the dot on tab 3 is the push-message one.
        View dot = ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).findViewById(R.id.dot);
        // a subscription the server took lights the subscribe tab's dot
        SubscribeApi.getInstance().subscribe(3001, 2);
        // subscribe returns before the server answers, so the dot and key_subscribe_dot turn on
        // only later.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        assertTrue(DefaultPrefs.getInstance().getBoolean2("key_subscribe_dot", false));

        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // Opening the tab sets the dot to GONE and stores false. Reading with a default of true
        // shows the key was written, not merely absent.
        assertEquals(View.GONE, dot.getVisibility());
        assertFalse(DefaultPrefs.getInstance().getBoolean2("key_subscribe_dot", true));
    }
}
