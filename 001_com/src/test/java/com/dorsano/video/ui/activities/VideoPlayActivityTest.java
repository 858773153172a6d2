package com.dorsano.video.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.ChannelBean;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.channel.ChannelManager;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.record.CollectManager;
import com.dorsano.video.bussiness.record.HistoryManager;
import com.dorsano.video.ui.fragments.MeTestData;
import com.dorsano.video.stub.BackendServer;
import com.dorsano.video.stub.VideoSiteServer;
import com.google.gson.Gson;
import com.youku.service.download.DownloadManager;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import tv.danmaku.ijk.media.widget.VideoController;

/**
 * The player screen against the backend and video-site stand-ins: the URL each source type plays,
 * the quality panel, history with the half-play report, like, collect, download, the detail pane's
 * related videos, and the network gate.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    private BackendServer backend;
    private VideoSiteServer sites;
    /**
     * Filled from the media-info provider and read by the polling helpers. A copy-on-write list
     * lets the test read it while entries are being added.
     */
    private final List<DataSource> played = new CopyOnWriteArrayList<>();

    /** The backend stand-in on the port ApiUrls reads (the first test to load ApiUrls fixes it). */
    static BackendServer startBackend() throws IOException {
        // Port 0 asks for any free port. The port ApiUrls builds its URLs from is then compared
        // with it. On a mismatch the server is stopped and restarted on ApiUrls' port, so the
        // app's requests still reach this instance.
        BackendServer server = new BackendServer().start(0).useAsApiBase();
        int port = URI.create(ApiUrls.playDataUrl()).getPort();
        if (URI.create(server.getBaseUrl()).getPort() != port) {
            server.stop();
            server = new BackendServer().start(port);
        }
        return server;
    }

    /**
     * Polls every 20 ms for up to 10 seconds. Between checks it idles the main looper, so
     * callbacks the activity posts (network results, player events) run on the test thread. A
     * condition still false at the deadline fails the test with "timed out".
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static VideoInfo video(int appid, int sourcetype, String videoid, int gameid, long anchorid) {
        // Builds the bean by parsing JSON with Gson rather than through setters. The title is
        // always "v" plus the appid: for example, 1004 gives "v1004", the title the share tests
        // expect inside the shared link and the WeChat message.
        return new Gson().fromJson("{\"appid\":" + appid + ",\"sourcetype\":" + sourcetype + ",\"videoid\":\"" + videoid
                + "\",\"gameid\":" + gameid + ",\"anchorid\":" + anchorid + ",\"title\":\"v" + appid + "\"}", VideoInfo.class);
    }

    static ActivityController<VideoPlayActivity> play(VideoInfo video) {
        Bundle extras = new Bundle();
        // The activity reads its video from the "video" extra as a Parceler wrapper. setup()
        // carries the activity through create, start and resume before returning.
        extras.putParcelable("video", Parcels.wrap(video));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtras(extras);
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
    }

    static void useNetwork(int type, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing false leaves no active network at all (null), which is what the offline tests
        // rely on. Otherwise a connected network of the given type is reported.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Before
    public void startServers() throws Exception {
        backend = startBackend();
        // Site requests go through this proxy, so its log records the parser's calls and it serves
        // the stub media URLs.
        sites = new VideoSiteServer().start().useAsProxy();
        useNetwork(ConnectivityManager.TYPE_WIFI, true);
        MeTestData.reset();
        // Every prepared source is appended to played. Each source reports a 120000 ms duration
        // and a zero preparation delay, which is why later seeks to 40000 and 70000 land inside
        // the video.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(120000, 0);
        });
    }

    @After
    public void stopServers() {
        sites.stop();
        backend.stop();
    }

    private boolean playing(String url) {
        // Only the most recently prepared source counts. After a quality or video switch, the
        // earlier URL no longer matches even though it is still in the list.
        return !played.isEmpty() && played.get(played.size() - 1).equals(DataSource.toDataSource(url));
    }

    private Map<String, String> lastRequest(String path) {
        Map<String, String> last = null;
        // Scans the whole log and keeps the last request with the given path. A null result means
        // none has been sent yet, which is how the tests wait for a report.
        for (Map<String, String> request : backend.getRequests()) {
            if (path.equals(request.get("path"))) {
                last = request;
            }
        }
        return last;
    }

    /** Lays the list out tall enough for all its rows to be bound. */
    static void layOut(RecyclerView list) {
        // Exact 480 x 3000 specs, followed by a layout at that size, let
        // findViewHolderForAdapterPosition return holders for the rows the tests click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
    }

    private static TextView text(ActivityController<VideoPlayActivity> controller, int id) {
        return (TextView) controller.get().findViewById(id);
    }

    @Test
    public void bilibiliVideoPlaysTheUrlTheParserGives() throws Exception {
        ActivityController<VideoPlayActivity> controller = play(video(1001, 15, "2750012", 1, 201));
        // The played URL comes from the site stub's answer to the parser, not from the VideoInfo,
        // so a match shows the parser ran.
        waitFor(() -> playing("http://cn-media.bilibili.stub/4411873-1.mp4"));
        assertTrue(sites.getLog().get(0).startsWith("GET http://api.bilibili.cn/view?"));
        controller.pause().stop().destroy();
    }

    /** Youku's source: with the online switch unset the parser plays it, and its download is created. */
    @Test
    public void youkuVideoPlaysThroughTheParserAndDownloads() throws Exception {
        ActivityController<VideoPlayActivity> controller = play(video(1004, 1, "XMTI3NjY2NDQ0OA", 1, 203));
        waitFor(() -> !played.isEmpty());
        // The last logged site request carrying the video id shows the parser handled this source.
        assertTrue(sites.getLog().get(sites.getLog().size() - 1).contains("XMTI3NjY2NDQ0OA"));
        assertEquals(View.GONE, controller.get().findViewById(R.id.all_prompt_layout).getVisibility());

        View download = controller.get().findViewById(R.id.download_button);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // The click adds the video to the download list synchronously, so no wait is needed before
        // reading the first entry.
        assertEquals("XMTI3NjY2NDQ0OA", DownloadManager.getInstance().getDownloadingList().get(0).videoid);
        // The behaviour report goes out asynchronously, so the test polls for it before checking
        // its type and id.
        waitFor(() -> lastRequest("stat/behavior") != null);
        assertEquals("3", lastRequest("stat/behavior").get("type"));
        assertEquals("1004", lastRequest("stat/behavior").get("id"));
        controller.pause().stop().destroy();
    }

    /**
     * A tap on the first card of the home tab's 热门 feed plays that server video: it starts at 高清 (b)
     * and offers 超清, 高清, 流畅; picking 流畅 plays a from where it was.
     */
    @Test
    public void homeCardPlaysAndSwitchesQuality() throws Exception {
        ChannelManager.getInstance().getAddedChannels().clear();
        ChannelManager.getInstance().getAddedChannels().add(new Gson().fromJson("{\"id\":2,\"title\":\"热门\",\"url\":\""
                + backend.getBaseUrl() + "api/channel/videos?cid=2\"}", ChannelBean.class));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = (ViewPager) main.get().findViewById(R.id.mycommon_viewpager);
        // instantiateItem returns the page-0 fragment so its feed can be reached without swiping.
        RecyclerView feed = (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.rvBaseRecycler);
        waitFor(() -> feed.getAdapter().getItemCount() > 1);
        layOut(feed);
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.video_cover).performClick();
        // The card's click starts the player through an intent. That intent is captured and then
        // replayed, so the player gets exactly the extras the home feed built.
        Intent card = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop().destroy();

        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, card).setup();
        waitFor(() -> playing("http://media.dorsano.stub/1301/b.mp4"));
        assertEquals("炉石传说 快攻卡组", text(controller, R.id.vd_title).getText().toString());
        VideoController media = controller.get().mediaController;
        media.findViewById(R.id.vividTv).performClick();
        ViewGroup panel = (ViewGroup) media.findViewById(R.id.llAllDefinition);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(3, panel.getChildCount());
        assertEquals("超清", ((TextView) panel.getChildAt(0)).getText().toString());
        assertEquals("高清", ((TextView) panel.getChildAt(1)).getText().toString());
        // The playback position is moved to 40000 ms before the switch, and the later wait checks
        // that playback resumes there.
        controller.get().videoView.seekTo(40000);
        ShadowLooper.idleMainLooper();

        // Child 2 is the third option. The two before it are asserted as 超清 and 高清, so this option
        // is 流畅.
        panel.getChildAt(2).performClick();
        // This advances the main looper's clock by one second, so work the switch delays (as
        // opposed to posting for immediate execution) also runs.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(() -> playing("http://media.dorsano.stub/1301/a.mp4"));
        assertEquals("流畅", ((TextView) media.findViewById(R.id.vividTv)).getText().toString());
        waitFor(() -> controller.get().videoView.getCurrentPosition() >= 40000);
        controller.pause().stop().destroy();
    }

    /**
     * Only a (流畅) is served, so a plays. Leaving past the middle stores the position in history and
     * reports the half play; the next play of the video resumes there.
     */
    @Test
    public void historyResumesAndHalfPlayIsReported() throws Exception {
        ActivityController<VideoPlayActivity> controller = play(video(1005, 3, "", 1, 202));
        waitFor(() -> playing("http://media.dorsano.stub/1005/a.mp4"));
        waitFor(() -> controller.get().videoView.isPlaying());
        // 70000 ms is past the middle of the 120000 ms duration (60000), which is the case that
        // triggers the half-play report.
        controller.get().videoView.seekTo(70000);
        ShadowLooper.idleMainLooper();
        controller.pause().stop();
        // The lookup passes 0 for gameid and anchorid and still finds the entry, so history
        // matching here does not depend on those two fields.
        assertEquals(70000, HistoryManager.getInstance().find(video(1005, 3, "", 0, 0)).getPosition());
        controller.destroy();
        waitFor(() -> lastRequest("play/half") != null);
        assertEquals("1005", lastRequest("play/half").get("appid"));

        ActivityController<VideoPlayActivity> again = play(video(1005, 3, "", 1, 202));
        waitFor(() -> again.get().videoView.isPlaying());
        // The second play starts at the stored position or later, not at zero.
        assertTrue(again.get().videoView.getCurrentPosition() >= 70000);
        again.pause().stop().destroy();
    }

    @Test
    public void likeAndUnlikeUpdateTheCounts() throws Exception {
        ActivityController<VideoPlayActivity> controller = play(video(1002, 2, "", 1, 201));
        // The initial counts come from the backend, so the test waits for the like label to read 5
        // before clicking anything.
        waitFor(() -> "5".equals(text(controller, R.id.like_button).getText().toString()));
        assertEquals("3", text(controller, R.id.unlike_button).getText().toString());

        controller.get().findViewById(R.id.like_button).performClick();
        // The count changes to 6 on the click itself, before the backend reply; the request
        // carrying opertype 1 is checked afterwards.
        assertEquals("6", text(controller, R.id.like_button).getText().toString());
        assertTrue(controller.get().findViewById(R.id.like_button).isSelected());
        waitFor(() -> lastRequest("play/like") != null);
        assertEquals("1", lastRequest("play/like").get("opertype"));

        // Unliking moves the vote across: like drops back from 6 to 5, unlike rises from 3 to 4,
        // and the like button is deselected. The request then carries opertype 2.
        controller.get().findViewById(R.id.unlike_button).performClick();
        assertEquals("5", text(controller, R.id.like_button).getText().toString());
        assertEquals("4", text(controller, R.id.unlike_button).getText().toString());
        assertFalse(controller.get().findViewById(R.id.like_button).isSelected());
        waitFor(() -> "2".equals(lastRequest("play/like").get("opertype")));
        controller.pause().stop().destroy();
    }

    @Test
    public void favoriteButtonCollectsAndUncollects() throws Exception {
        ActivityController<VideoPlayActivity> controller = play(video(1006, 2, "", 1, 201));
        waitFor(() -> playing("http://media.dorsano.stub/1006/b.mp4"));
        View favorite = controller.get().findViewById(R.id.favorite_button);

        favorite.performClick();
        // isCollected returns 1 or 0 rather than a boolean. The lookup again uses zero gameid and
        // anchorid.
        assertEquals(1, CollectManager.getInstance().isCollected(video(1006, 2, "", 0, 0)));
        assertTrue(favorite.isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        favorite.performClick();
        assertEquals(0, CollectManager.getInstance().isCollected(video(1006, 2, "", 0, 0)));
        assertFalse(favorite.isSelected());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    /** The detail pane lists the video and its related pairs; a tap on one plays it on the same screen. */
    @Test
    public void relatedVideoPlaysInPlace() throws Exception {
        ActivityController<VideoPlayActivity> controller = play(video(1301, 2, "", 4, 202));
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.rvBaseRecycler);
        // The pane is ready only when it has six rows and the title view shows this video's title.
        // The null check covers the time before the header is bound.
        waitFor(() -> list.getAdapter().getItemCount() == 6 && text(controller, R.id.vd_title) != null
                && "炉石传说 快攻卡组".equals(text(controller, R.id.vd_title).getText().toString()));
        assertEquals("小红玩家", text(controller, R.id.vd_author_name).getText().toString());
        layOut(list);
        // Row 4 holds a pair of related videos; the right-hand one is the one played.
        View right = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.vd_video_item_right);
        assertEquals("炉石传说 竞技场十二胜", ((TextView) right.findViewById(R.id.subtitle_view)).getText().toString());

        right.findViewById(R.id.hot_content).performClick();
        waitFor(() -> playing("http://media.dorsano.stub/1302/b.mp4"));
        // Both the in-place switch and the refreshed related-data request use the new appid 1302.
        assertEquals(1302, controller.get().videoInfo.getAppid());
        assertEquals("1302", lastRequest("play/relatedData").get("appid"));
        controller.pause().stop().destroy();
    }

    /** From the detail pane, "more" lists the related videos and a tag lists its videos with its subscribe button. */
    @Test
    public void detailPaneOpensTheRelatedAndTagLists() throws Exception {
        ActivityController<VideoPlayActivity> controller = play(video(1301, 2, "", 4, 202));
        RecyclerView pane = (RecyclerView) controller.get().findViewById(R.id.rvBaseRecycler);
        // Six rows are awaited before layout so the tag row and row 5 (the "more" entry) exist.
        waitFor(() -> pane.getAdapter().getItemCount() == 6);
        layOut(pane);
        ViewGroup tagRow = (ViewGroup) ((ViewGroup) controller.get().findViewById(R.id.vd_tags_container)).getChildAt(0);
        assertEquals("上分技巧", ((TextView) tagRow.getChildAt(0)).getText().toString());
        tagRow.getChildAt(0).performClick();
        // The tag click starts a list screen whose rows come from the tag/videos request with tag
        // id 13.
        assertList(shadowOf(controller.get()).getNextStartedActivity(), "上分技巧", "王者荣耀 钻石上分第一局", "王者荣耀 打野节奏讲解",
                "王者荣耀 新手第一课", "王者荣耀 小乔天梯上分", "炉石传说 快攻卡组");
        assertEquals("13", lastRequest("tag/videos").get("id"));

        // Row 5 is the last row. Clicking it opens the related list, requested with the current
        // video's appid.
        pane.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertList(shadowOf(controller.get()).getNextStartedActivity(), "相关视频", "王者荣耀 钻石上分第一局", "王者荣耀 打野节奏讲解",
                "王者荣耀 新手第一课", "王者荣耀 小乔天梯上分", "炉石传说 竞技场十二胜", "炉石传说 新版本前瞻");
        assertEquals("1301", lastRequest("play/related").get("appid"));
        controller.pause().stop().destroy();
    }

    /** Starts the list screen the intent asks for and checks its title and rows. */
    private static void assertList(Intent intent, String title, String... rows) throws InterruptedException {
        // The list screen is built from the intent the player started, so it receives the same
        // extras.
        ActivityController<SubActivity> sub = Robolectric.buildActivity(SubActivity.class, intent).setup();
        RecyclerView list = (RecyclerView) sub.get().findViewById(R.id.rvBaseRecycler);
        // The row count must equal the number of expected titles exactly before the titles are
        // compared in order.
        waitFor(() -> list.getAdapter().getItemCount() == rows.length);
        layOut(list);
        assertEquals(title, ((TextView) sub.get().findViewById(R.id.header_title)).getText().toString());
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title_view)).getText().toString());
        }
        sub.pause().stop().destroy();
    }

    /** History keeps the 20 newest, the latest first; playing one again moves it to the front. */
    @Test
    public void historyKeepsTwentyNewestFirst() {
        // Twenty-one videos are added with save times 1 to 21, so appid 1 is the oldest and the
        // one dropped.
        for (int appid = 1; appid <= 21; appid++) {
            VideoInfo info = video(appid, 2, "", 0, 0);
            // The list is ordered by save time, so the save time decides each entry's position,
            // not the order of the add calls.
            info.setSaveTime(appid);
            HistoryManager.getInstance().add(info);
        }
        List<VideoInfo> history = HistoryManager.getInstance().getHistory();
        assertEquals(20, history.size());
        assertEquals(21, history.get(0).getAppid());
        assertEquals(2, history.get(19).getAppid());

        VideoInfo again = video(2, 2, "", 0, 0);
        // Re-adding appid 2 with the newest save time (22) moves it to the front. The size stays
        // 20, and 3 becomes the last entry, so the earlier appid 2 entry was replaced rather than
        // duplicated.
        again.setSaveTime(22);
        HistoryManager.getInstance().add(again);
        history = HistoryManager.getInstance().getHistory();
        assertEquals(20, history.size());
        assertEquals(2, history.get(0).getAppid());
        assertEquals(3, history.get(19).getAppid());
    }

    /**
     * Without a network the tip shows and its retry plays once one is there. On mobile data a
     * confirm dialog stops playback unless the 2G/3G/4G setting allows it.
     */
    @Test
    public void networkGateStopsPlaybackUntilAllowed() throws Exception {
        useNetwork(ConnectivityManager.TYPE_WIFI, false);
        ActivityController<VideoPlayActivity> offline = play(video(1007, 2, "", 1, 203));
        // With no active network the activity shows its network tip instead of starting playback.
        assertEquals(View.VISIBLE, offline.get().findViewById(R.id.activated_network).getVisibility());
        useNetwork(ConnectivityManager.TYPE_WIFI, true);
        offline.get().findViewById(R.id.refresh_button).performClick();
        waitFor(() -> playing("http://media.dorsano.stub/1007/b.mp4"));
        offline.pause().stop().destroy();
        // This clears the first phase's record, so the empty check below sees only the gated play.
        played.clear();

        useNetwork(ConnectivityManager.TYPE_MOBILE, true);
        SharedPrefs.getInstance().putBoolean2("2G/3G/4G", false);
        ActivityController<VideoPlayActivity> gated = play(video(1007, 2, "", 1, 203));
        // On mobile data with the setting off, a dialog and a toast appear at start.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("当前为非WiFi网络", ShadowToast.getTextOfLatestToast());
        // The test sleeps and then idles the looper, giving any deferred start a chance to run,
        // before checking that nothing was prepared.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(played.isEmpty());
        gated.pause().stop().destroy();

        // With the setting on, the same mobile network plays the video directly.
        SharedPrefs.getInstance().putBoolean2("2G/3G/4G", true);
        ActivityController<VideoPlayActivity> allowed = play(video(1007, 2, "", 1, 203));
        waitFor(() -> playing("http://media.dorsano.stub/1007/b.mp4"));
        allowed.pause().stop().destroy();
    }
}
