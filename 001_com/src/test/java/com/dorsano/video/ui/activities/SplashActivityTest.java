/*
 * Replays a later launch by seeding the prefs that a finished first launch leaves, plus a stored
 * game list, then follows StartActivity to SplashActivity to MainActivity. The server's logged
 * requests, looked up by request(path), show which packages were reported as added or removed. The
 * skip test builds the splash on its own and checks that the click starts MainActivity.
 */
package com.dorsano.video.ui.activities;

import static com.dorsano.video.ui.activities.StartActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsano.video.R;
import com.dorsano.video.beans.ChannelBean;
import com.dorsano.video.bussiness.channel.ChannelManager;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.stub.BackendServer;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A later launch: StartActivity goes to SplashActivity, which posts the games installed and
 * removed since the last launch, gets no ad from the ad stand-in and goes on to MainActivity; the
 * skip button goes on at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartActivityTest.GameInstalled.class)
public class SplashActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0).useAsApiBase();
        // The added list is the singleton's own, so clearing and then adding leaves exactly one
        // channel whatever an earlier test loaded.
        List<ChannelBean> added = ChannelManager.getInstance().getAddedChannels();
        added.clear();
        added.add(new Gson().fromJson("{\"id\":1,\"title\":\"推荐\"}", ChannelBean.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the first logged request with that path, or an empty map. A missing request then
     * fails as a null value in the assertion rather than as an exception.
     */
    private Map<String, String> request(String path) {
        for (Map<String, String> request : server.getRequests()) {
            if (path.equals(request.get("path"))) {
                return request;
            }
        }
        return new HashMap<>();
    }

    @Test
    public void laterLaunchPostsTheGameChangesAndGoesOnWithoutAnAd() throws Exception {
        // The versioned post flag and channel version 1 are the marks the first-launch test leaves
        // behind, so this launch is not a first one.
        DefaultPrefs.getInstance().putBoolean(DefaultPrefs.versionedKey("key_post_pkgs"), true);
        DefaultPrefs.getInstance().putInt("key_channel_version", 1);
        // The stored list differs from the installed apps both ways: the installed game is
        // missing, and another package is listed but not installed. The app's own package is in
        // both, so it shows up in neither request.
        Hawk.put("hawk_mygame_list", Arrays.asList("com.dorsano.video", "com.supercell.clashofclans"));

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = Shadows.shadowOf(start).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        // Polls until the splash has queued its next activity. peek leaves the intent queued for
        // the get below.
        waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[\"com.mojang.minecraftpe\"]", request("mygame/add").get("packages"));
        assertEquals("[\"com.supercell.clashofclans\"]", request("mygame/remove").get("packages"));
        // Only checks that channel/more was requested, since the logged map holds the path itself.
        assertEquals("channel/more", request("channel/more").get("path"));
        assertTrue(Hawk.<List<String>>get("hawk_mygame_list").contains("com.mojang.minecraftpe"));
    }

    @Test
    public void skipGoesOnAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing has started before the click, so the start that follows comes from the skip
        // view.
        assertNull(Shadows.shadowOf(splash).peekNextStartedActivity());
        splash.findViewById(R.id.skip_view).performClick();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
