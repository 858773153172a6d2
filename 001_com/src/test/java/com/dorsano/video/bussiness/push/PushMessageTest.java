package com.dorsano.video.bussiness.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TabWidget;
import android.webkit.WebView;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.ResetEvent;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.ui.activities.MainActivity;
import com.dorsano.video.ui.activities.StartActivity;
import com.dorsano.video.ui.activities.WebActivity;
import com.dorsano.video.stub.BackendServer;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

/**
 * Push messages as the JPush stand-in broadcasts them to JPushReceiver: kept unread until
 * opened, the dot's ResetEvent each time, and a page address opening WebActivity at the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private Application app;
    private int resets;

    @Subscribe
    public void onReset(ResetEvent event) {
        resets++;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        JPushMsgManager.getInstance().getMessages().clear();
        EventBus.register(this);
    }

    @After
    public void tearDown() {
        EventBus.unregister(this);
    }

    // a delivered message is kept unread in jpushMsg.txt and lights the Me tab's dot; opening it reads it and clears the dot;
    // with push switched off none is kept
    @Test
    public void deliveredMessageStaysUnreadUntilOpened() throws Exception {
        BackendServer server = new BackendServer().start(0).useAsApiBase();
        SharedPrefs.getInstance().putString2("token", "t");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dot = ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).findViewById(R.id.dot);
        JPushMsgManager messages = JPushMsgManager.getInstance();
        JPushInterface.deliverNotification(app, "m1", "新视频", "你订阅的主播更新了", null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, dot.getVisibility());
        messages.getMessages().clear();
        assertTrue(messages.readFile());
        assertEquals("m1", messages.getMessages().get(0).getMsgId());
        assertTrue(UserManager.getInstance().hasNewMessage());
        assertEquals(1, resets);

        JPushInterface.openNotification(app, "m1");
        ShadowLooper.idleMainLooper();
        messages.getMessages().clear();
        assertTrue(messages.readFile());
        assertTrue(messages.getMessages().get(0).isVisit());
        assertFalse(UserManager.getInstance().hasNewMessage());
        assertEquals(2, resets);
        assertEquals(View.INVISIBLE, dot.getVisibility());

        // push switched off through the Me tab's row: a delivered message is neither kept nor marks the dot
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.more_push_setting_rl).performClick();
        JPushInterface.deliverNotification(app, "m3", "新视频", "又更新了", null);
        ShadowLooper.idleMainLooper();
        messages.getMessages().clear();
        assertTrue(messages.readFile());
        assertEquals(1, messages.getMessages().size());
        assertEquals(View.INVISIBLE, dot.getVisibility());
        assertEquals(2, resets);
        server.stop();
        // without a page address the app itself opens
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // a message carrying a page address opens WebActivity on it; back from there opens MainActivity
    @Test
    public void messageWithAnAddressOpensWebActivity() {
        JPushInterface.deliverNotification(app, "m2", "活动", "点击查看", "{\"url\":\"http://news.videoapp.example/a.html\"}");
        JPushInterface.openNotification(app, "m2");
        ShadowLooper.idleMainLooper();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("startApp", web.getStringExtra("comeform"));

        WebActivity activity = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        WebView page = activity.findViewById(R.id.webview);
        assertEquals("http://news.videoapp.example/a.html", shadowOf(page).getLastLoadedUrl());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
