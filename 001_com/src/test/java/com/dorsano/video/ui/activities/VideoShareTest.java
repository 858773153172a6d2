/*
 * Tests the share button of the player for a Youku video: WeChat friend and timeline, the card and
 * text targets, and copy-link, plus the answers WeChat and Weibo send back. Each test opens the
 * player in openPlayer() and reaches a share target through shareTo(). WeChat requests are read
 * back from the intent the SDK starts. Toasts are the visible result of every target.
 */
package com.dorsano.video.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.share.ShareHelper;
import com.dorsano.video.stub.BackendServer;
import com.dorsano.video.stub.VideoSiteServer;
import com.dorsano.video.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a Youku video from the player's share button: each target of the share dialog, and the
 * results WeChat and Weibo send back.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoShareTest {

    /**
     * The link carries the video id and the title "v1004" that VideoPlayActivityTest.video gives
     * appid 1004.
     */
    private static final String LINK = "http://share.videoapp.example?site=1&vid=XMTI3NjY2NDQ0OA&title=v1004";

    private BackendServer backend;
    private VideoSiteServer sites;
    private ActivityController<VideoPlayActivity> controller;

    @Before
    public void openPlayer() throws Exception {
        backend = VideoPlayActivityTest.startBackend();
        sites = new VideoSiteServer().start().useAsProxy();
        VideoPlayActivityTest.useNetwork(ConnectivityManager.TYPE_WIFI, true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
        // Clears the share helper's singleton so each test starts with a fresh one tied to this
        // test's activity.
        ShareHelper.clearInstance();
        controller = VideoPlayActivityTest.play(VideoPlayActivityTest.video(1004, 1, "XMTI3NjY2NDQ0OA", 101, 503));
        // the detail pane's two requests have gone out
        VideoPlayActivityTest.waitFor(() -> backend.getRequests().size() == 2);
    }

    @After
    public void closePlayer() {
        controller.pause().stop().destroy();
        sites.stop();
        backend.stop();
    }

    /** Opens the share dialog from the player and taps one of its targets. */
    private void shareTo(int target) {
        controller.get().findViewById(R.id.share_button).performClick();
        // The share dialog is taken as the newest dialog, so the title check confirms it is the
        // dialog just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("分享", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(target).performClick();
        ShadowLooper.idleMainLooper();
    }

    private SendMessageToWX.Req sentToWeChat() {
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        // The request is rebuilt from the started intent's extras. Only an intent aimed at the
        // WeChat package is accepted.
        return new SendMessageToWX.Req(intent.getExtras());
    }

    @Test
    public void weChatGetsTheLinkAndTheTitleOfItsScene() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // WeChat's signing certificate, as the SDK checks it
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        weChat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        shareTo(R.id.share_url_friend_layout);
        SendMessageToWX.Req friend = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        // The friend scene uses a title built from the video's title. The timeline below uses a
        // fixed title, and both carry the same link.
        assertEquals("给你分享一个视频：v1004", friend.message.title);
        assertEquals(LINK, ((WXVideoObject) friend.message.mediaObject).videoUrl);

        shareTo(R.id.share_url_timeline_layout);
        SendMessageToWX.Req timeline = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene);
        assertEquals("多桑视频：好看的游戏视频都在这里", timeline.message.title);
        assertEquals(LINK, ((WXVideoObject) timeline.message.mediaObject).videoUrl);

        // WeChat answers through the app's WXEntryActivity, found where the SDK looks for it
        Context app = RuntimeEnvironment.getApplication();
        // The WXEntryActivity answering WeChat must be declared under the package name plus
        // ".wxapi.WXEntryActivity", which this lookup verifies.
        assertNotNull(app.getPackageManager().getActivityInfo(new ComponentName(app, app.getPackageName() + ".wxapi.WXEntryActivity"), 0));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode 0 is the success code. It produces the success toast and finishes the entry
        // activity.
        resp.errCode = 0;
        entry.onResp(resp);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatMissingIsTold() {
        shareTo(R.id.share_url_friend_layout);
        // No WeChat package is installed in this test, so the share stops with a toast and no
        // activity is started.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /** Without QQ or Weibo on the device their SDKs report failure; a Weibo answer still reaches the player. */
    @Test
    public void qqAndWeiboReportTheirResults() {
        shareTo(R.id.share_card_friend_layout);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // The toast record is cleared between targets, so each assertion can only match a toast
        // raised by that target.
        ShadowToast.reset();
        shareTo(R.id.share_card_timeline_layout);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        shareTo(R.id.share_text_layout);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // A Weibo result comes back as a new intent to the player. Error code 1 is reported as
        // cancelled.
        controller.newIntent(new Intent().putExtra("_weibo_resp_errcode", 1));
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyLinkPutsTheLinkOnTheClipboard() {
        shareTo(R.id.copy_link_layout);
        ClipboardManager clipboard = (ClipboardManager) controller.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item holds the full share link, the same one sent to WeChat.
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }
}
