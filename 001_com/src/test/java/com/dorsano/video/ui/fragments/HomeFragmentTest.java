/*
 * Runs MainActivity under Robolectric against a new BackendServer in each test. setUp seeds
 * ChannelManager's added and unadded channel lists so the pager starts with three channels, all
 * pointing at the server. Tests reach into the pager's ChannelVideoFragment pages and drive them
 * by scrolling, touch events and clicks. They then compare the texts shown and the query
 * parameters the server recorded. ChannelManager and ChannelEditHelper are singletons that outlive
 * a test, so setUp resets them before the activity is built. tearDown destroys the activity before
 * it stops the server.
 */
package com.dorsano.video.ui.fragments;

import static com.dorsano.video.ui.activities.StartActivityTest.titles;
import static com.dorsano.video.ui.activities.StartActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.ChannelBean;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.channel.ChannelManager;
import com.dorsano.video.stub.BackendServer;
import com.dorsano.video.ui.activities.MainActivity;
import com.dorsano.video.ui.activities.VideoPlayActivity;
import com.dorsano.video.ui.adapter.ChannelPagerAdapter;
import com.dorsano.video.ui.helper.panel.ChannelEditHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.parceler.Parcels;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home tab against the backend stand-in: a channel's feed (first page, load more until
 * the last page, a card plays its video, the home tab's refresh button and the new-videos tip),
 * editing the channels in the panel, the new-channel tip and the first-run guide.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private BackendServer server;
    private ActivityController<MainActivity> controller;
    private View home;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0).useAsApiBase();
        // The channel lists are seeded before buildActivity because the activity builds its pager
        // from them during setup.
        ChannelManager.getInstance().getAddedChannels().clear();
        ChannelManager.getInstance().getAddedChannels().addAll(channels(1, "推荐", 2, "热门", 3, "我的世界"));
        ChannelManager.getInstance().getUnaddedChannels().clear();
        ChannelManager.getInstance().getUnaddedChannels().addAll(channels(4, "部落冲突", 5, "王者荣耀"));
        // The helper is a singleton, so it is reset before the new activity binds to it.
        ChannelEditHelper.getInstance().clearReferences();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get().findViewById(R.id.mycommon_viewpager).getRootView();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Takes id and title in pairs, so (1, "推荐") becomes
     * {"id":1,"title":"推荐","url":"<base>api/channel/videos?cid=1"}. An odd-length argument list
     * would index past its end.
     */
    private List<ChannelBean> channels(Object... idsAndTitles) {
        List<ChannelBean> channels = new ArrayList<>();
        for (int i = 0; i < idsAndTitles.length; i += 2) {
            channels.add(new Gson().fromJson("{\"id\":" + idsAndTitles[i] + ",\"title\":\"" + idsAndTitles[i + 1]
                    + "\",\"url\":\"" + server.getBaseUrl() + "api/channel/videos?cid=" + idsAndTitles[i] + "\"}", ChannelBean.class));
        }
        return channels;
    }

    private ViewPager pager() {
        return home.findViewById(R.id.mycommon_viewpager);
    }

    private ChannelVideoFragment page(int index) {
        // instantiateItem hands back the page the pager holds at that index.
        return (ChannelVideoFragment) pager().getAdapter().instantiateItem(pager(), index);
    }

    private List<String> pageTitles() {
        List<String> titles = new ArrayList<>();
        ChannelPagerAdapter adapter = (ChannelPagerAdapter) pager().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i).toString());
        }
        return titles;
    }

    /** The card titles and the footer text the list shows, in order. */
    private static List<String> shown(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into view so its holder is bound before its text is read.
            // A footer row has footer_text instead of item_title.
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = list.getLayoutManager().findViewByPosition(i);
            TextView text = row.findViewById(R.id.item_title) != null ? row.findViewById(R.id.item_title) : row.findViewById(R.id.footer_text);
            rows.add(text.getText().toString());
        }
        // Scrolls back to the top afterward so the caller's next step starts from the first card.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        return rows;
    }

    private List<String> asked(String key) {
        List<String> values = new ArrayList<>();
        for (Map<String, String> request : server.getRequests()) {
            // Only cid 2, the 热门 channel that the pager opens on, is counted. The values come back
            // in request order.
            if ("channel/videos".equals(request.get("path")) && "2".equals(request.get("cid"))) {
                values.add(request.get(key));
            }
        }
        return values;
    }

    private void scrollToTheEnd(RecyclerView list) throws InterruptedException {
        // The smooth scroll runs on looper time. Thirty steps of 100 ms let it finish, and the
        // short real sleeps let background responses arrive.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** True once the view has been on screen: a tip fades in and out again within a few frames. */
    private static AtomicBoolean watchShown(View view) {
        AtomicBoolean shown = new AtomicBoolean();
        view.getViewTreeObserver().addOnPreDrawListener(() -> {
            // compareAndSet only turns false into true, so one frame with the view shown is enough
            // and a later fade-out does not undo it.
            shown.compareAndSet(false, view.isShown());
            return true;
        });
        return shown;
    }

    private static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        // There is a DOWN and five even MOVE steps but no UP, so the gesture is left in progress.
        // From 400 to 100 the steps are 340, 280, 220, 160 and 100.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int step = 1; step <= 5; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * step / 5, 0));
        }
    }

    @Test
    public void feedShowsTheFirstPageAndLoadsMoreUntilTheLastPage() throws Exception {
        assertEquals("[推荐, 热门, 我的世界]", pageTitles().toString());
        // The pager opens on index 1, 热门.
        assertEquals(1, pager().getCurrentItem());
        RecyclerView list = page(1).getView().findViewById(R.id.rvBaseRecycler);
        // Eight items means seven cards (pagesize 7) plus the loading footer.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        assertEquals("[炉石传说 快攻卡组, 部落冲突 九本防守阵, 我的世界 红石电路, 我的世界 建一座城堡, 王者荣耀 辅助怎么玩, "
                + "王者荣耀 五杀集锦, 王者荣耀 打野节奏讲解, 正在加载…]", shown(list).toString());

        scrollToTheEnd(list);
        // Nine items means eight cards plus the end footer once the second page has arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        assertEquals("王者荣耀 钻石上分第一局", shown(list).get(7));
        assertEquals("没有更多了", shown(list).get(8));
        assertEquals("[1, 2]", asked("pagenum").toString());
        // The first load sends flushtype 2 and the next page sends 1.
        assertEquals("[2, 1]", asked("flushtype").toString());
        assertEquals("[7, 7]", asked("pagesize").toString());

        // the last page reached (pagenum 2 of pagecount 2): the end of the list asks for no more
        scrollToTheEnd(list);
        // A real sleep followed by a second of looper time lets any stray request land before
        // checking that none was sent.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("[1, 2]", asked("pagenum").toString());

        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // Tapping the first card's cover must start VideoPlayActivity with that video wrapped by
        // Parceler.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.video_cover).performClick();
        Intent play = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1301, ((VideoInfo) Parcels.unwrap(play.getParcelableExtra("video"))).getAppid());
    }

    @Test
    public void aFailedNextPageShowsTheRetryFooterAndATapLoadsIt() throws Exception {
        RecyclerView list = page(1).getView().findViewById(R.id.rvBaseRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        ConnectivityManager connectivity = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored before the retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        scrollToTheEnd(list);
        // Position 7, where the loading footer was, now shows the retry text.
        assertEquals("加载失败，点击重试", shown(list).get(7));

        Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        list.scrollToPosition(7);
        ShadowLooper.idleMainLooper();
        // The tap goes to the footer's container, which is the view that takes the retry click.
        list.getLayoutManager().findViewByPosition(7).findViewById(R.id.foot_loading_container).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        assertEquals("王者荣耀 钻石上分第一局", shown(list).get(7));
        assertEquals("没有更多了", shown(list).get(8));
    }

    @Test
    public void homeTabTurnsIntoStopRefreshAndATapRefreshesWithTheNewVideosTip() throws Exception {
        RecyclerView list = page(1).getView().findViewById(R.id.rvBaseRecycler);
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        View homeTab = ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(0);
        TextView homeTitle = homeTab.findViewById(R.id.tab_title);
        assertEquals("首页", homeTitle.getText().toString());

        // Dragging the list while it is shown turns the home tab title to 停止刷新.
        drag(list, 400, 100);
        ShadowLooper.idleMainLooper();
        assertEquals("停止刷新", homeTitle.getText().toString());
        TextView tip = page(1).getView().findViewById(R.id.tv_news);
        // The watch is set before the refresh because the tip fades in and out within a few
        // frames.
        AtomicBoolean tipShown = watchShown(tip);
        // Only ACTION_DOWN is sent to the home tab; that is enough to trigger the refresh.
        homeTab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));

        // The refresh shows up as a second channel/videos request for cid 2.
        waitFor(() -> asked("pagenum").size() == 2);
        waitFor(() -> "炉石传说 新版本前瞻".equals(shown(list).get(0)));
        assertTrue(tipShown.get());
        assertEquals("为你更新了新视频", tip.getText().toString());
        waitFor(() -> "首页".equals(homeTitle.getText().toString()));
    }

    @Test
    public void editedChannelsAreSavedAndThePagerFollows() throws Exception {
        View panel = home.findViewById(R.id.rl_loading);
        GridView added = home.findViewById(R.id.dg_drag);
        GridView others = home.findViewById(R.id.ogv_other);
        // The drop-down button opens the channel panel.
        home.findViewById(R.id.imageDropDown).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(3, added.getAdapter().getCount());

        // Edit mode shows 完成 on the same button.
        home.findViewById(R.id.tv_edit).performClick();
        assertEquals("完成", ((TextView) home.findViewById(R.id.tv_edit)).getText().toString());
        // long-press 我的世界 and drag it onto 热门's place
        ShadowLooper.idleMainLooper();
        // Children 2 and 1 of the grid are 我的世界 and 热门.
        View from = added.getChildAt(2);
        View to = added.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        added.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from.getLeft() + 10, from.getTop() + 10, 0));
        // Idling one second between DOWN and MOVE lets the long press register before the drag
        // moves.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        added.dispatchTouchEvent(MotionEvent.obtain(now, now + 1100, MotionEvent.ACTION_MOVE, to.getLeft() + 10, to.getTop() + 10, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        added.dispatchTouchEvent(MotionEvent.obtain(now, now + 2200, MotionEvent.ACTION_UP, to.getLeft() + 10, to.getTop() + 10, 0));
        // Tapping the first unadded channel, 部落冲突, adds it to the end of the added list.
        others.performItemClick(others.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.tv_edit).performClick();
        // Waits in real time after leaving edit mode before the panel is closed.
        Thread.sleep(350);
        home.findViewById(R.id.imageDropDown).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("[推荐, 我的世界, 热门, 部落冲突]", pageTitles().toString());
        assertEquals("[王者荣耀]", titles(ChannelManager.getInstance().getUnaddedChannels()).toString());
        // The in-memory list is emptied and then load() refills it, which proves the edited order
        // was saved and not only kept in memory.
        ChannelManager.getInstance().getAddedChannels().clear();
        waitFor(() -> ChannelManager.getInstance().load() && ChannelManager.getInstance().getAddedChannels().size() == 4);
        assertEquals("[推荐, 我的世界, 热门, 部落冲突]", titles(ChannelManager.getInstance().getAddedChannels()).toString());
    }

    @Test
    public void newChannelsTipAndTheFirstRunGuide() throws Exception {
        View guide = home.findViewById(R.id.channelTipView);
        AtomicBoolean guideShown = watchShown(guide);
        // The guide appears and goes again within this looper time, which is why the pre-draw
        // watch records it.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertTrue(guideShown.get());
        // Having been shown once, the guide is not asked for again.
        assertFalse("shown once", ChannelManager.getInstance().shouldShowInit());

        ChannelManager.getInstance().applyUpdate(channels(6, "炉石传说", 7, "皇室战争"), -2);
        View tip = home.findViewById(R.id.tipContainer);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The count in the tip text matches the two channels applied.
        assertEquals("为你新增了2个频道，点击查看", ((TextView) home.findViewById(R.id.notificationtext)).getText().toString());
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_loading).getVisibility());
        // The other-channels grid now holds 部落冲突 and 王者荣耀 plus the two new channels.
        assertEquals(4, ((GridView) home.findViewById(R.id.ogv_other)).getAdapter().getCount());
    }
}
