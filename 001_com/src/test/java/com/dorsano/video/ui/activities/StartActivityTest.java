/*
 * Covers StartActivity's first-launch post in three setups: against a local BackendServer, with
 * that server stopped, and against a raw socket that accepts and never answers. GameInstalled
 * makes one game package visible to the package manager before the app starts, and the other
 * activity tests use it through their config too. waitFor and titles are shared helpers that those
 * tests import statically. launch keeps the controller so a test can end the activity itself.
 */
package com.dorsano.video.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.ChannelBean;
import com.dorsano.video.bussiness.channel.ChannelManager;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.stub.BackendServer;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The first launch: StartActivity posts the installed apps ("my games") and gets the first
 * channels, then opens MainActivity; a failed post shows the error and frees the back key; a post
 * still pending when the screen goes is cancelled by its name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartActivityTest.GameInstalled.class)
public class StartActivityTest {

    /** The app with one game installed before its start-up work reads the installed apps. */
    public static class GameInstalled extends VideoApplication {
        /**
         * The order matters here. Installing after super.onCreate would let start-up work that
         * reads the installed apps run without the game.
         */
        @Override
        public void onCreate() {
            PackageInfo game = new PackageInfo();
            game.packageName = "com.mojang.minecraftpe";
            game.applicationInfo = new ApplicationInfo();
            game.applicationInfo.packageName = game.packageName;
            Shadows.shadowOf(getPackageManager()).installPackage(game);
            super.onCreate();
        }
    }

    private BackendServer server;
    private ActivityController<StartActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, and the singleton channel lists are emptied so that
        // channels from a previous test cannot satisfy the checks.
        server = new BackendServer().start(0).useAsApiBase();
        ChannelManager.getInstance().getAddedChannels().clear();
        ChannelManager.getInstance().getUnaddedChannels().clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each round runs 50 ms of main-looper work and then sleeps 10 ms, so results from other
     * threads can arrive, until done holds or ten seconds pass. done is checked once more after
     * the loop, so a success on the last round still passes; otherwise the assert fails with
     * "timed out".
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Maps channels to titles in list order, so toString gives a form such as [推荐, 热门] that the
     * tests compare as a string.
     */
    public static List<String> titles(List<ChannelBean> channels) {
        List<String> titles = new ArrayList<>();
        for (ChannelBean channel : channels) {
            titles.add(channel.getTitle());
        }
        return titles;
    }

    /**
     * setup() runs the lifecycle up to resumed. The controller is kept so a test can pause, stop
     * and destroy the activity.
     */
    private StartActivity launch() {
        controller = Robolectric.buildActivity(StartActivity.class).setup();
        return controller.get();
    }

    @Test
    public void firstLaunchPostsMyGamesAndOpensMainWithTheServersChannels() throws Exception {
        StartActivity start = launch();
        // Polls because the next activity is queued only after setup has returned.
        waitFor(() -> Shadows.shadowOf(start).peekNextStartedActivity() != null);

        Intent next = Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        // The post must be the first request logged, and its action and packages fields are
        // checked as the server recorded them.
        Map<String, String> post = server.getRequests().get(0);
        assertEquals("channel/selected", post.get("path"));
        assertEquals("postSelectedChannel", post.get("action"));
        assertTrue(post.get("packages").contains("com.mojang.minecraftpe"));
        assertEquals("[推荐, 热门, 我的世界]", titles(ChannelManager.getInstance().getAddedChannels()).toString());
        // Channel version 1 and the versioned post flag are the same marks SplashActivityTest
        // seeds to fake a later launch.
        assertEquals(1, DefaultPrefs.getInstance().getInt2("key_channel_version", 0));
        assertTrue(DefaultPrefs.getInstance().getBoolean2(DefaultPrefs.versionedKey("key_post_pkgs"), false));
        assertTrue(Hawk.<List<String>>get("hawk_mygame_list").contains("com.mojang.minecraftpe"));
        // the catalogue of the channels not added follows the post
        waitFor(() -> ChannelManager.getInstance().getUnaddedChannels().size() == 3);
        assertEquals("[部落冲突, 王者荣耀, 炉石传说]", titles(ChannelManager.getInstance().getUnaddedChannels()).toString());
    }

    @Test
    public void failedPostShowsTheErrorAndFreesTheBackKey() throws Exception {
        // Stopping the server before launch makes the post fail.
        server.stop();
        StartActivity start = launch();
        // Down and up are dispatched as a pair, as a real press would be.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        start.dispatchKeyEvent(down);
        start.dispatchKeyEvent(up);
        // Right after launch the post is still pending, so back does not finish the screen.
        assertFalse("back is held while the post is pending", start.isFinishing());

        TextView status = start.findViewById(R.id.status_text);
        // Waits for the status text to become msg_error. By then the spinner is gone, nothing has
        // been started, and the post flag is still unset.
        waitFor(() -> start.getString(R.string.msg_error).equals(status.getText().toString()));
        assertEquals(View.GONE, start.findViewById(R.id.loading).getVisibility());
        assertNull(Shadows.shadowOf(start).peekNextStartedActivity());
        assertFalse(DefaultPrefs.getInstance().getBoolean2(DefaultPrefs.versionedKey("key_post_pkgs"), false));

        // The same key pair again; once the post has failed, back finishes the activity.
        start.dispatchKeyEvent(down);
        start.dispatchKeyEvent(up);
        assertTrue(start.isFinishing());
    }

    @Test
    public void leavingCancelsThePendingPostByItsName() throws Exception {
        // a backend that takes the post and never answers: the post stays pending
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Points the app's API base at the silent socket in place of the server started in setUp.
        System.setProperty("dorsano.api.base", "http://localhost:" + silent.getLocalPort() + "/");
        AtomicBoolean posted = new AtomicBoolean();
        AtomicBoolean closedByApp = new AtomicBoolean();
        // Accepts one connection, marks it as posted, then reads until end of stream. read returns
        // -1 only once the app closes its side, which closedByApp records. An IOException leaves
        // closedByApp false.
        Thread holder = new Thread(() -> {
            try (Socket socket = silent.accept(); InputStream in = socket.getInputStream()) {
                posted.set(true);
                while (in.read() != -1) {
                }
                closedByApp.set(true);
            } catch (IOException ignored) {
            }
        });
        holder.start();
        try {
            StartActivity start = launch();
            waitFor(posted::get);
            // Destroying the activity is what the test expects to cancel the request. join caps
            // the wait at 5 s, so an uncancelled request fails the assert instead of hanging.
            controller.pause().stop().destroy();
            holder.join(5000);

            assertTrue("the pending post is cancelled", closedByApp.get());
            // One more second of looper time shows that no callback from the cancelled post starts
            // an activity.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertNull(Shadows.shadowOf(start).peekNextStartedActivity());
        } finally {
            // Closing in finally frees the port and unblocks accept if the app never connected.
            silent.close();
        }
    }
}
