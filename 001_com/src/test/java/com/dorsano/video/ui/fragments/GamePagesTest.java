/*
 * Drives the game tab's pages end to end under Robolectric against a local BackendServer. Each
 * test hosts a fragment or opens a SubActivity, then pumps the main looper and lays the screen out
 * until an expected text shows. After that it checks visible texts, started intents, and the
 * requests the server recorded. Navigation is followed by clicking a view, reading fragment_type
 * and args from the next started Intent, and building a SubActivity from that Intent. The text
 * helpers walk visible views depth-first, so index comparisons check on-screen order.
 */
package com.dorsano.video.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.stub.BackendServer;
import com.dorsano.video.ui.activities.SubActivity;
import com.dorsano.video.ui.helper.Navigator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game tab and the pages it leads to, against the backend stand-in: each page is opened
 * from the click (or Navigator call) that opens it for a user, and shows the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePagesTest {

    /**
     * JUnit makes a new test instance per method, so this starts null in each test and is set by
     * startServer() before the test body runs.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // ApiUrls reads its base once per class loader: start where it points
        if (System.getProperty("dorsano.api.base") == null) {
            // Port 0 lets the OS pick a free port, and useAsApiBase makes this server the base
            // that ApiUrls will read.
            server = new BackendServer().start(0).useAsApiBase();
        }
        // Whatever base ApiUrls already holds, its port is where this test's server has to listen.
        int port = new URL(ApiUrls.gameAndTypeUrl()).getPort();
        if (server == null) {
            // The property was already set, so the server takes the port ApiUrls fixed rather than
            // a random one; otherwise requests would reach no server.
            server = new BackendServer().start(port);
        }
        // ApiUrls and the server must agree on the port, or every wait in settle() would only end
        // at its timeout.
        assertEquals(port, new URL(server.getBaseUrl()).getPort());
    }

    @After
    public void stopServer() {
        // Stopping frees the port so the next test's start(port) can bind the same one.
        server.stop();
    }

    // groups from the server, "my games" on top; a game click opens its album
    @Test
    public void gameHomeShowsGroupsWithMyGamesOnTop() throws Exception {
        // Adds one package name to the list the server holds under the "" key; the checks below
        // expect it to show up as 我的世界 in the my-games group.
        server.getGames("").add("com.mojang.minecraftpe");
        FragmentActivity home = host(new GameHomeFragment());
        View root = home.getWindow().getDecorView();
        // Both group headers must be on screen before the order checks, and settle keeps pumping
        // and laying out until they are.
        settle(home, () -> find(root, "我的游戏") != null && find(root, "热门分类") != null);

        // The indexes come from a depth-first walk of the views, so comparing two of them checks
        // which text is shown first.
        List<String> texts = texts(root);
        assertTrue(texts.indexOf("我的游戏") < texts.indexOf("热门游戏"));
        assertTrue(texts.indexOf("热门游戏") < texts.indexOf("王者荣耀"));
        assertTrue(texts.indexOf("热门分类") < texts.indexOf("竞技对战"));
        assertTrue(texts.contains("我的世界") && texts.contains("3个视频"));

        // The click walks up to the game's clickable row and must start the album screen, id 4119,
        // with game id 1 in its args bundle.
        Intent album = click(home, find(root, "王者荣耀"));
        assertEquals(4119, album.getIntExtra("fragment_type", 0));
        assertEquals(1, album.getBundleExtra("args").getInt("id"));
        // The click also sends a stat/behavior request. Wait until the server has recorded it
        // before reading the id it carried.
        settle(home, () -> last("stat/behavior") != null);
        assertEquals("1", last("stat/behavior").get("id"));
    }

    // the click sort: the most-clicked game comes first in its group
    @Test
    public void mostClickedGameComesFirst() throws Exception {
        FragmentActivity home = host(new GameHomeFragment());
        View root = home.getWindow().getDecorView();
        settle(home, () -> find(root, "炉石传说") != null);
        // Each click consumes its own started Intent inside click(), so the two clicks are counted
        // separately.
        click(home, find(root, "炉石传说"));
        click(home, find(root, "炉石传说"));

        // A new host activity builds the home list again, so the order seen here comes from the
        // clicks made on the first screen.
        FragmentActivity again = host(new GameHomeFragment());
        View root2 = again.getWindow().getDecorView();
        settle(again, () -> find(root2, "竞技对战") != null);
        List<String> texts = texts(root2);
        // The +2 skips the group title and the one visible text after it (the "more" summary that
        // moreOf looks for), which puts 炉石传说 in the group's first slot.
        assertEquals(texts.indexOf("热门游戏") + 2, texts.indexOf("炉石传说"));
    }

    // the "more" of my games (shown above four games) opens the full list
    @Test
    public void myGamesMoreOpensTheFullList() throws Exception {
        // Five games are added so the my-games group has more than four and shows its "more".
        server.getGames("").addAll(Arrays.asList("com.tencent.tmgp.sgame", "com.mojang.minecraftpe",
                "com.supercell.clashofclans", "com.blizzard.wtcg.hearthstone", "com.feiyu.carrot"));
        FragmentActivity home = host(new GameHomeFragment());
        View root = home.getWindow().getDecorView();
        settle(home, () -> find(root, "我的游戏") != null && find(root, "热门游戏") != null);

        Intent list = click(home, moreOf(root, "我的游戏"));
        assertEquals(4130, list.getIntExtra("fragment_type", 0));
        SubActivity page = open(list);
        View pageRoot = page.getWindow().getDecorView();
        // 保卫萝卜 is the fifth game. Waiting for it shows that the full list holds more than the four
        // games the home group shows.
        settle(page, () -> find(pageRoot, "保卫萝卜") != null);
        assertEquals("我的游戏", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        assertTrue(texts(pageRoot).containsAll(Arrays.asList("王者荣耀", "我的世界", "部落冲突", "炉石传说")));
    }

    // the hot games' "more" opens the A-Z index, grouped by the first letter of pingyin
    @Test
    public void hotGamesMoreOpensTheLetterIndex() throws Exception {
        FragmentActivity home = host(new GameHomeFragment());
        View root = home.getWindow().getDecorView();
        settle(home, () -> find(root, "热门游戏") != null);

        Intent index = click(home, moreOf(root, "热门游戏"));
        assertEquals(8196, index.getIntExtra("fragment_type", 0));
        SubActivity page = open(index);
        ListView list = page.findViewById(R.id.list_view);
        // The ListView fills from a background load, so wait until its adapter has rows before
        // reading them.
        settle(page, () -> list.getAdapter().getCount() > 0);

        assertEquals("全部游戏", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        // rows() reads only the laid-out children: letter headers come before the games that start
        // with that letter, and letters run in alphabetical order.
        assertEquals(Arrays.asList("B", "保卫萝卜", "部落冲突", "L", "炉石传说", "W", "王者荣耀", "我的世界"), rows(list));
        // The side index holds one entry per letter that has games, and no others.
        assertEquals(Arrays.asList("B", "L", "W"), texts(page.findViewById(R.id.index_container)));
        // Header rows report as disabled so a tap on them is ignored, while game rows stay
        // enabled.
        assertTrue(!list.getAdapter().isEnabled(0) && list.getAdapter().isEnabled(1));

        // Position 6 in the row list above is 王者荣耀 (B, 保卫萝卜, 部落冲突, L, 炉石传说, W, 王者荣耀), so its click
        // must open that game's album.
        list.performItemClick(list.getChildAt(6), 6, 6);
        Intent album = shadowOf(page).getNextStartedActivity();
        assertEquals(4119, album.getIntExtra("fragment_type", 0));
        assertEquals("王者荣耀", album.getBundleExtra("args").getString("title"));
    }

    @Test
    public void letterIndexPutsAHeaderBeforeEachLetter() {
        List<GameBean> games = new ArrayList<>();
        // The pingyin values are upper case and unsorted, and one is empty. Titles are the
        // lower-cased pingyin, or 无名 for the empty one, which keeps the expected list readable.
        for (String pingyin : new String[]{"ZHANSHEN", "AOTEMAN", "ZUQIU", ""}) {
            GameBean game = new GameBean(pingyin.isEmpty() ? "无名" : pingyin.toLowerCase());
            game.setPingyin(pingyin);
            games.add(game);
        }
        List<String> titles = new ArrayList<>();
        // The sorted list mixes header entries, whose title is the letter, with the games
        // themselves.
        for (GameBean game : new GameIndexFragment().buildSortedList(games)) {
            titles.add(game.getTitle());
        }
        // a game without pingyin stays, under no letter
        assertEquals(Arrays.asList("无名", "A", "aoteman", "Z", "zhanshen", "zuqiu"), titles);
    }

    // a game's album: header, subscribe, fixed tabs then the server's; the hottest tab
    // orders by plays and shows the hot users once it holds more than the threshold
    @Test
    public void gameAlbumShowsHeaderTabsAndVideos() throws Exception {
        // openFrom runs the same Navigator call a list item makes, then opens the SubActivity it
        // starts.
        SubActivity album = openFrom(host -> Navigator.openListItem(host, 1, 1, "王者荣耀"));
        View root = album.getWindow().getDecorView();
        settle(album, () -> find(root, "王者荣耀 钻石上分第一局") != null);

        assertEquals("王者荣耀", ((TextView) album.findViewById(R.id.header_title)).getText().toString());
        assertEquals("五对五英雄公平对战手游", ((TextView) album.findViewById(R.id.tv_des)).getText().toString());
        assertEquals("订阅", ((TextView) album.findViewById(R.id.subscribe_view)).getText().toString());
        // The tab strip's texts, in view order, are the fixed tabs first and then the tabs sent by
        // the server.
        assertEquals(Arrays.asList("推荐", "最新", "最热", "活跃用户", "攻略专辑"), texts(album.findViewById(R.id.scrollable_tabs)));

        ((ViewPager) album.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The SubActivity's current fragment is the album, and the album's own current fragment is
        // the page inside the pager.
        GameAlbumFragment albumFragment = (GameAlbumFragment) album.getCurrentFragment();
        // Wait on the hot-users block, which the hottest page shows once it holds enough videos.
        settle(album, () -> find(albumFragment.getCurrentFragment().getView(), "全部活跃用户") != null);
        assertTrue(albumFragment.getCurrentFragment() instanceof VideoListFragment);
        List<String> texts = texts(albumFragment.getCurrentFragment().getView());
        // These three videos must appear in descending play order.
        assertTrue(texts.indexOf("王者荣耀 五杀集锦") < texts.indexOf("王者荣耀 极限反杀"));
        assertTrue(texts.indexOf("王者荣耀 极限反杀") < texts.indexOf("王者荣耀 打野节奏讲解"));
        // the hot users come after the fifth video
        assertTrue(texts.indexOf("王者荣耀 钻石上分第一局") < texts.indexOf("全部活跃用户"));
        assertTrue(texts.indexOf("全部活跃用户") < texts.indexOf("王者荣耀 辅助怎么玩"));
        assertTrue(texts.containsAll(Arrays.asList("小明解说", "小红玩家", "阿杰")));
    }

    // the hot users' "all" opens every active user
    @Test
    public void allHotUsersOpensTheUserList() throws Exception {
        // Builds the hottest list page on its own, with the same id and type args plus order 2,
        // without the album around it.
        VideoListFragment hottest = new VideoListFragment();
        hottest.setArguments(args(1, 1));
        hottest.getArguments().putInt("order", 2);
        FragmentActivity host = host(hottest);
        View root = host.getWindow().getDecorView();
        settle(host, () -> find(root, "全部活跃用户") != null);

        // The "all" link must start the active-users screen, id 4128.
        Intent users = click(host, find(root, "全部活跃用户"));
        assertEquals(4128, users.getIntExtra("fragment_type", 0));
        SubActivity page = open(users);
        View pageRoot = page.getWindow().getDecorView();
        settle(page, () -> find(pageRoot, "我的频道") != null);
        assertEquals("活跃用户", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        assertTrue(texts(pageRoot).containsAll(Arrays.asList("小明解说", "小红玩家", "阿杰")));
    }

    // a next page that fails offline leaves the list on screen with its retry footer
    @Test
    public void aFailedNextPageKeepsTheListShown() throws Exception {
        // With no order argument this is the newest list, hosted on its own.
        VideoListFragment newest = new VideoListFragment();
        newest.setArguments(args(1, 1));
        FragmentActivity host = host(newest);
        View root = host.getWindow().getDecorView();
        settle(host, () -> find(root, "全部活跃用户") != null);
        // With no active network, the next-page load fails instead of reaching the server.
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // back to the window's height, then to the end of the list
        root.requestLayout();
        // The relayout only runs on this idle. Without it the list would keep the 4000 px layout
        // from settle(), and the scroll below would have no end to reach.
        ShadowLooper.idleMainLooper();
        RecyclerView list = root.findViewById(R.id.rvBaseRecycler);
        // Scrolling to the last item is what triggers the request for the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(host, () -> find(root, "加载失败，点击重试") != null);
    }

    // a video's author opens the person page: header, albums, the person's videos
    @Test
    public void authorOpensThePersonPage() throws Exception {
        // Every person-page test starts from a video card's avatar, so the page is reached the way
        // a user reaches it.
        SubActivity person = openPersonFromVideo();
        View root = person.getWindow().getDecorView();

        assertEquals("小明解说", ((TextView) person.findViewById(R.id.header_title)).getText().toString());
        List<String> texts = texts(root);
        assertTrue(texts.containsAll(Arrays.asList("每天一局王者荣耀", "1520个赞", "88人订阅", "他的专辑", "王者荣耀上分攻略",
                "我的世界 建一座城堡", "部落冲突 部落战进攻")));
        // The page lists the person's own videos, not the game feed's, so a feed-only title must
        // be absent.
        assertTrue(!texts.contains("王者荣耀 五杀集锦"));
        // The subscribe view shows on someone else's page, while the own page in
        // ownPersonPageAsksForMyVideos hides it.
        assertEquals(View.VISIBLE, person.findViewById(R.id.sub_view).getVisibility());
    }

    // an album cover on the person page opens the topic's videos
    @Test
    public void albumCoverOpensTheTopic() throws Exception {
        SubActivity person = openPersonFromVideo();
        ViewGroup albums = person.findViewById(R.id.albums_layout);
        // Child 1 of albums_layout holds a cover; click() walks up from it to the first clickable
        // view.
        Intent topic = click(person, ((ViewGroup) albums.getChildAt(1)).getChildAt(0));
        // Id 4121 is the topic screen.
        assertEquals(4121, topic.getIntExtra("fragment_type", 0));

        SubActivity page = open(topic);
        View root = page.getWindow().getDecorView();
        settle(page, () -> find(root, "王者荣耀 五杀集锦") != null);
        assertEquals("王者荣耀英雄集锦", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        // The topic shows its own videos only: one of them is present, and a video outside the
        // topic is absent.
        assertTrue(texts(root).contains("王者荣耀 极限反杀") && !texts(root).contains("王者荣耀 钻石上分第一局"));
    }

    // the albums' "more" opens all albums of the person
    @Test
    public void albumsMoreOpensAllAlbums() throws Exception {
        SubActivity person = openPersonFromVideo();
        Intent topics = click(person, person.findViewById(R.id.more_text));
        // Id 4129 is the topic list screen.
        assertEquals(4129, topics.getIntExtra("fragment_type", 0));

        SubActivity page = open(topics);
        View root = page.getWindow().getDecorView();
        settle(page, () -> find(root, "王者荣耀新手入门") != null);
        assertEquals("全部专辑", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        assertTrue(texts(root).containsAll(Arrays.asList("王者荣耀上分攻略", "王者荣耀英雄集锦", "我的世界建筑教学")));
    }

    // the person page asks for the own-video list when the id is the user's
    @Test
    public void ownPersonPageAsksForMyVideos() throws Exception {
        // Saving uid 205 makes 205 the current user, so the person id opened next is the user's
        // own.
        UserManager.getInstance().saveUidAndToken("205", "token");
        SubActivity person = openFrom(host -> Navigator.openNamedItem(host, "我的频道", 205));
        View root = person.getWindow().getDecorView();
        settle(person, () -> find(root, "我的世界 红石电路") != null && find(root, "自己录的视频") != null);

        Map<String, String> videos = last("person/myvideos");
        assertNotNull(videos);
        assertEquals("205", videos.get("anchorid"));
        // The own page must not also ask for the public person/videos list.
        assertEquals(null, last("person/videos"));
        assertEquals(View.GONE, person.findViewById(R.id.sub_view).getVisibility());
    }

    private SubActivity openPersonFromVideo() throws Exception {
        // The recommend page with id 2 and type 1 is where the server's card 我的世界 建一座城堡 appears.
        GameRecommendFragment recommend = new GameRecommendFragment();
        recommend.setArguments(args(2, 1));
        FragmentActivity host = host(recommend);
        View root = host.getWindow().getDecorView();
        settle(host, () -> find(root, "我的世界 建一座城堡") != null);

        View video = find(root, "我的世界 建一座城堡");
        // Walks up from the title to the card root so that findViewById finds this card's avatar
        // and not another card's.
        while (video.getId() != R.id.layout_video_item_large) {
            video = (View) video.getParent();
        }
        Intent intent = click(host, video.findViewById(R.id.avatar_layout));
        // Id 4118 is the person page.
        assertEquals(4118, intent.getIntExtra("fragment_type", 0));
        SubActivity person = open(intent);
        View personRoot = person.getWindow().getDecorView();
        // Waits for both a video and an album title, since the tests that use this page read from
        // both lists.
        settle(person, () -> find(personRoot, "部落冲突 部落战进攻") != null && find(personRoot, "王者荣耀上分攻略") != null);
        return person;
    }

    /**
     * Builds the id and type arguments that the list fragments here are given.
     */
    private static android.os.Bundle args(int id, int type) {
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("id", id);
        args.putInt("type", type);
        return args;
    }

    /**
     * Scans every request the server recorded and keeps the last one whose path matches, or
     * returns null if none does. Each request is a map holding "path" plus its query parameters.
     */
    private Map<String, String> last(String path) {
        Map<String, String> found = null;
        for (Map<String, String> request : server.getRequests()) {
            if (path.equals(request.get("path"))) {
                found = request;
            }
        }
        return found;
    }

    private static FragmentActivity host(Fragment fragment) {
        // Built visible so the fragment's views can report VISIBLE to find() and texts().
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // commitNow adds the fragment at once, so its view exists when the activity is returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * Lets a test pass a Navigator call as a lambda that receives the host activity.
     */
    interface Opener {
        void open(Activity host);
    }

    /** Runs a caller's Navigator call in a host activity and opens the page it starts. */
    private static SubActivity openFrom(Opener opener) {
        // This host only serves as the context that starts the page, so it is not made visible.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        opener.open(host);
        return open(shadowOf(host).getNextStartedActivity());
    }

    private static SubActivity open(Intent intent) {
        // Every page here opens in SubActivity; an Intent aimed at another activity fails at this
        // check before anything is built.
        assertEquals(SubActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SubActivity.class, intent).setup().visible().get();
    }

    private static Intent click(Activity activity, View view) {
        // find() returns a TextView that is often not the click target, so walk up to the first
        // clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        // performClick returns true only when a click listener ran.
        assertTrue(view.performClick());
        // Runs work the click posted to the main looper before looking for a started activity.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the Intent it returns, so each click sees only its own
        // navigation.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** The "more" of the group header titled so. */
    private static View moreOf(View root, String title) {
        // The "more" view sits inside the same header as the title, found through the title's
        // parent.
        ViewGroup header = (ViewGroup) find(root, title).getParent();
        View more = header.findViewById(R.id.summary);
        // A hidden "more" fails here rather than being clicked while invisible.
        assertEquals(View.VISIBLE, more.getVisibility());
        return more;
    }

    /** Lays the screen out and runs the main looper until done (background HTTP included). */
    private static void settle(Activity activity, BooleanSupplier done) throws InterruptedException {
        // Ten seconds of real time bounds the wait for responses from the background HTTP calls.
        long end = System.currentTimeMillis() + 10000;
        View decor = activity.getWindow().getDecorView();
        while (System.currentTimeMillis() < end) {
            // Runs the callbacks that background responses have posted to the main thread.
            ShadowLooper.idleMainLooper();
            // A fixed 480 by 4000 px layout gives lists room to bind many rows, so the texts being
            // waited for are laid out.
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 4000);
            if (done.getAsBoolean()) {
                return;
            }
            // The short sleep gives background threads time to finish their requests.
            Thread.sleep(20);
        }
        // The last check carries a dump of the visible texts, so a timeout shows what was on
        // screen instead.
        assertTrue("timed out; shows " + texts(decor), done.getAsBoolean());
    }

    private static TextView find(View view, String text) {
        // A subtree that is GONE or INVISIBLE is skipped as a whole, so hidden text never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the whole text, and the first hit in depth-first order is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown, in view-tree order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Uses the same visibility rule as find(), so the texts it returns are the ones find()
        // could locate.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Only the child views the list has laid out are read, so rows beyond the layout height
        // are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.addAll(texts(list.getChildAt(i)));
        }
        return rows;
    }
}
