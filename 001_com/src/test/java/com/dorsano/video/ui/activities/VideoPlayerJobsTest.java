/*
 * Tests the player's touch gestures, full-screen switching, sensor-driven rotation and the Youku
 * player's completion prompts. It reuses VideoPlayActivityTest's static helpers to start the
 * backend, build videos, open the activity and poll. The media-info provider gives every source
 * 120000 ms, the basis of the seek arithmetic below. Some state is only reachable through
 * reflection: the Youku delegate's playing flag and the manager's completion listener.
 */
package com.dorsano.video.ui.activities;

import static com.dorsano.video.ui.activities.VideoPlayActivityTest.play;
import static com.dorsano.video.ui.activities.VideoPlayActivityTest.video;
import static com.dorsano.video.ui.activities.VideoPlayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.stub.BackendServer;
import com.dorsano.video.stub.VideoSiteServer;
import com.dorsano.video.util.RateDialogHelper;
import com.youku.player.base.MediaPlayerDelegate;
import com.youku.player.plugin.PluginSimplePlayer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import tv.danmaku.ijk.media.widget.VideoView;

/** The player's gestures, full screen, and the share prompt and rate counter after plays. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerJobsTest {

    private BackendServer backend;
    private VideoSiteServer sites;

    @Before
    public void startServers() throws Exception {
        backend = VideoPlayActivityTest.startBackend();
        sites = new VideoSiteServer().start().useAsProxy();
        VideoPlayActivityTest.useNetwork(ConnectivityManager.TYPE_WIFI, true);
        // Unlike VideoPlayActivityTest, this provider records nothing; it only fixes the duration
        // at 120000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
    }

    @After
    public void stopServers() {
        sites.stop();
        backend.stop();
    }

    private static void drag(View view, float x, float y, float toX, float toY) {
        // A single MOVE at 10 ms delivers the whole displacement at once, followed by an UP at 20
        // ms. The gesture code therefore sees one step of the full distance.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Up on the right half raises the volume, down on the left half dims the screen (200 px swipe
     * range, so 20 px is 4 of 15 steps and 76 of 255), and a drag to the right seeks a fifth of the
     * duration per screen width.
     */
    @Test
    public void gesturesSetVolumeBrightnessAndSeek() throws Exception {
        ActivityController<VideoPlayActivity> controller = play(video(1002, 2, "", 101, 502));
        VideoPlayActivity activity = controller.get();
        VideoView videoView = activity.videoView;
        waitFor(videoView::isPlaying);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 0 and brightness at 255, so each drag's result is measured from a known
        // extreme.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        TextView percent = (TextView) activity.findViewById(R.id.indicatorPercent);

        // The drag is at three quarters of the width (the right half) and 20 px upward.
        drag(videoView, width * 3 / 4, 300, width * 3 / 4, 280);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // 4 of 15 volume steps shows as 26% (4 / 15 = 0.266, truncated).
        assertEquals("26%", percent.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.indicatorLayout).getVisibility());

        // The drag is at a quarter of the width (the left half) and 20 px downward, dimming from
        // 255 by 76 to 179.
        drag(videoView, width / 4, 300, width / 4, 320);
        assertEquals(179 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        // 179 / 255 = 0.702, shown as 70%.
        assertEquals("70%", percent.getText().toString());
        // Advancing the clock by one second lets the overlay's delayed hide run.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.findViewById(R.id.gestureOverlayRoot).getVisibility());

        videoView.seekTo(30000);
        ShadowLooper.idleMainLooper();
        // A horizontal drag of a fifth of the width, starting near the left edge, should add a
        // fifth of a fifth of the 120000 ms duration, that is 4800 ms.
        drag(videoView, 10, 200, 10 + width / 5, 200);
        ShadowLooper.idleMainLooper();
        // 30000 + 120000 / 25, and playing on from there
        assertTrue(videoView.getCurrentPosition() >= 34800 && videoView.getCurrentPosition() < 36000);
        assertTrue(videoView.isPlaying());
        controller.pause().stop().destroy();
    }

    /** The full-screen button turns the screen to landscape, where the video fills it; pressed again it turns back. */
    @Test
    public void fullscreenButtonRotatesAndFillsTheScreen() throws Exception {
        ActivityController<VideoPlayActivity> controller = play(video(1002, 2, "", 101, 502));
        VideoPlayActivity activity = controller.get();
        waitFor(activity.videoView::isPlaying);
        View fullscreen = activity.mediaController.findViewById(R.id.btn_fullscreen);
        fullscreen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        RuntimeEnvironment.setQualifiers("+land");
        // Robolectric does not rotate on its own, so the qualifiers are switched and the
        // configuration change is delivered by hand.
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        // The same instance afterwards means the activity handled the change itself rather than
        // being recreated.
        assertTrue(controller.get() == activity);
        // -1 is MATCH_PARENT, so the player container fills the landscape screen.
        assertEquals(-1, activity.findViewById(R.id.fragment_container).getLayoutParams().height);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        fullscreen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        assertFalse((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        controller.pause().stop().destroy();
    }

    /** Turning the phone to landscape turns the screen after the first reading, held upright, is taken. */
    @Test
    public void turningThePhoneRotatesTheScreen() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is registered before the activity starts, so the activity finds it
        // when it registers its listener.
        shadowOf(sensors).addSensor(accelerometer);
        ActivityController<VideoPlayActivity> controller = play(video(1002, 2, "", 101, 502));
        SensorManager activitySensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        // The first reading has gravity along y, meaning the phone is held upright. The test
        // comment says this reading must be taken first.
        shadowOf(activitySensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 9.8f, 0}).build());
        // The second reading has gravity along x with a tiny negative y, meaning the phone is on
        // its side, and the screen is turned to landscape.
        shadowOf(activitySensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {9.8f, -0.01f, 0}).build());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());
        controller.pause().stop().destroy();
    }

    /**
     * With the online switch on, a Youku video plays in Youku's player; each play counts towards
     * the rate dialog, and the fourth completion brings up the share panel with its own title.
     */
    @Test
    public void fourthYoukuCompletionPromptsToShare() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the "YoukuSDKPlay" online setting to "1" in the stored online-settings file, which
        // sends Youku videos to Youku's own player.
        app.getSharedPreferences("mobclick_agent_online_setting_" + app.getPackageName(), Context.MODE_PRIVATE)
                .edit().putString("YoukuSDKPlay", "1").commit();
        // Starting the counter at 3 makes the first completion in this test the fourth.
        DefaultPrefs.getInstance().putInt(DefaultPrefs.versionedKey("play_times"), 3);
        // This static flag outlives a single activity, so it is cleared here so the assertion
        // below reflects this play.
        RateDialogHelper.dialogShowing = false;
        ActivityController<VideoPlayActivity> controller = play(video(1004, 1, "XMTI3NjY2NDQ0OA", 101, 503));
        waitFor(() -> controller.get().youkuPlayer != null);
        assertEquals(1, DefaultPrefs.getInstance().getInt2("score_play_count", 0));
        assertTrue(RateDialogHelper.dialogShowing);
        // leaving the screen pauses Youku's player, coming back plays on
        Field playing = MediaPlayerDelegate.class.getDeclaredField("playing");
        playing.setAccessible(true);
        MediaPlayerDelegate delegate = controller.get().playerManager.getMediaPlayerDelegate();
        assertTrue(playing.getBoolean(delegate));
        controller.pause();
        assertFalse(playing.getBoolean(delegate));
        controller.resume();
        assertTrue(playing.getBoolean(delegate));

        // The completion listener sits in a superclass field of the player manager, so it is
        // fetched by reflection and called directly to simulate the video ending.
        Field listener = controller.get().playerManager.getClass().getSuperclass().getDeclaredField("mOnCompleteListener");
        listener.setAccessible(true);
        PluginSimplePlayer.onCompleteListener complete = (PluginSimplePlayer.onCompleteListener) listener.get(controller.get().playerManager);
        complete.onComplete();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        assertEquals("喜欢这个视频吗？分享给好友吧", ((TextView) panel.findViewById(R.id.dialog_title)).getText().toString());
        // The completion raises play_times from 3 to 4 and shows the share panel once, so
        // share_times is 1.
        assertEquals(4, DefaultPrefs.getInstance().getInt2(DefaultPrefs.versionedKey("play_times"), 0));
        assertEquals(1, DefaultPrefs.getInstance().getInt2(DefaultPrefs.versionedKey("share_times"), 0));

        panel.dismiss();
        // A fifth completion counts the play (5) but leaves the dismissed panel closed, so the
        // prompt does not come back on the next completion.
        complete.onComplete();
        assertFalse(panel.isShowing());
        assertEquals(5, DefaultPrefs.getInstance().getInt2(DefaultPrefs.versionedKey("play_times"), 0));
        controller.pause().stop().destroy();
    }
}
