/*
 * Exercises the subscription screens end to end under Robolectric, with a local BackendServer as
 * the API base. Fragments are hosted in plain activities, and the main looper is advanced by hand
 * while background work runs on real threads. Results are checked both in SubscribeStore and in
 * what the server itself reports. The helpers walk view trees to find rows by id and title, and
 * read the server's recommendation reply to list the targets it marks as subscribed. Every
 * activity built is recorded so tearDown can close it before the server stops.
 */
package com.dorsano.video.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.beans.SubscribeBean;
import com.dorsano.video.bussiness.event2.NetworkEvent;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.storage.StorageDirs;
import com.dorsano.video.bussiness.subscribe.SubscribeStore;
import com.dorsano.video.stub.BackendServer;
import com.dorsano.video.ui.activities.MainActivity;
import com.dorsano.video.ui.activities.SubActivity;
import com.dorsano.video.ui.widgets.ItemSubscribeGameView;
import com.dorsano.video.ui.widgets.SubscribeView;
import com.dorsano.video.util.FileUtils2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Subscriptions against the backend stand-in: subscribing from the recommendations opens the
 * subscription tabs with that game's videos; the manage page unsubscribes there and on the server;
 * a change made offline is kept and sent on the next network event; a full list opens the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SubscribeTest {

    private BackendServer server;
    /**
     * Every activity controller built by a test, so tearDown can take each one through pause, stop
     * and destroy before the server is stopped.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0).useAsApiBase();
        // Reloads SubscribeStore's state before each test; the offline test shows load reading
        // back what was written to subscribe.txt.
        SubscribeStore.getInstance().load();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** Lets time pass on the main looper until done, bounded. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Ten-second real-time deadline. The loop exits early once done holds; otherwise the final
        // assert fails the test with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The real sleep lets background threads make progress, while idleFor moves the main
            // looper's clock 50 ms and runs whatever came due. A post delayed by one second
            // therefore fires after about 20 rounds (1000 / 50).
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private FragmentActivity show(Fragment fragment) {
        // A plain FragmentActivity taken through its lifecycle by setup and recorded for tearDown.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controllers.add(controller);
        // commitNow runs the add at once, so the fragment's view exists when this returns and
        // callers can read getView.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return controller.get();
    }

    /**
     * Depth-first walk that adds the view itself first and then each descendant in child order, so
     * matches come out in tree order; the found list is both filled and returned.
     */
    private static <V extends View> List<V> find(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        for (TextView text : find(view, TextView.class, new ArrayList<TextView>())) {
            // Only views with this id that are shown count, so a view hidden by its own visibility
            // or an ancestor's is left out.
            if (text.getId() == id && text.isShown()) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** What the server says the (empty) uid has subscribed, as the recommendations' flags: "type:id". */
    private List<String> serverSubscriptions() throws Exception {
        // Queries the server directly over HTTP with an empty uid, bypassing the app, so the
        // result shows what the server stored rather than what the app believes.
        JsonObject reply = new JsonParser().parse(new InputStreamReader(
                new URL(server.getBaseUrl() + "api/subscribe/default?uid=").openStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        List<String> subscribed = new ArrayList<>();
        // Each row may hold a row1 and a row2 array. A target counts when its subscribe field is 1
        // and is written subtype first: subtype 3 with subid 1 gives "3:1".
        for (JsonElement row : reply.getAsJsonArray("rows")) {
            for (String list : new String[]{"row1", "row2"}) {
                if (row.getAsJsonObject().has(list)) {
                    for (JsonElement target : row.getAsJsonObject().getAsJsonArray(list)) {
                        JsonObject t = target.getAsJsonObject();
                        if (t.get("subscribe").getAsInt() == 1) {
                            subscribed.add(t.get("subtype").getAsInt() + ":" + t.get("subid").getAsInt());
                        }
                    }
                }
            }
        }
        return subscribed;
    }

    /**
     * Exact list equality, order included, so serverHas() with no arguments means the server marks
     * nothing.
     */
    private boolean serverHas(String... subscriptions) {
        try {
            return serverSubscriptions().equals(Arrays.asList(subscriptions));
        } catch (Exception e) {
            return false;
        }
    }

    private static SubscribeView gameButton(View root, String title) {
        // Takes the first ItemSubscribeGameView whose shown title equals the given text and
        // returns its sub_view. The result is null until the recommendations have loaded, which is
        // what the tests wait on.
        for (ItemSubscribeGameView game : find(root, ItemSubscribeGameView.class, new ArrayList<ItemSubscribeGameView>())) {
            if (texts(game, R.id.title).contains(title)) {
                return (SubscribeView) game.findViewById(R.id.sub_view);
            }
        }
        return null;
    }

    @Test
    public void subscribeFromRecommendationsShowsTheGameTabWithItsVideos() throws Exception {
        SubscribeContainerFragment container = new SubscribeContainerFragment();
        FragmentActivity activity = show(container);
        View root = container.getView();
        waitFor(() -> gameButton(root, "王者荣耀") != null);
        // The header view with id 290 carries the manage text but stays hidden while nothing is
        // subscribed.
        assertEquals("管理", ((TextView) root.findViewById(290)).getText().toString());
        assertEquals(View.GONE, root.findViewById(290).getVisibility());

        SubscribeView button = gameButton(root, "王者荣耀");
        assertEquals("订阅", button.getText().toString());
        // The button switches to the subscribed text and selected state at once, and the store
        // holds the entry before anything reaches the server.
        button.performClick();
        assertEquals("已订阅", button.getText().toString());
        assertTrue(button.isSelected());
        assertTrue(SubscribeStore.getInstance().isSubscribed(1, 3));
        // sent a second later; the server takes it and the entry is synced
        waitFor(() -> SubscribeStore.getInstance().isSynced(1, 3));
        // The store's pair (1, 3) shows on the server as "3:1". The server string puts subtype
        // first, while the store's calls take the id first.
        assertEquals(Collections.singletonList("3:1"), serverSubscriptions());

        // the header row now offers the new videos, which opens the tabs
        waitFor(() -> texts(root, R.id.more_text).size() == 1 && texts(root, R.id.more_text).get(0).contains("已订阅1项"));
        // Clicking the more text replaces the recommendations with the tab pager, which is polled
        // until its adapter is set.
        root.findViewById(R.id.more_text).performClick();
        waitFor(() -> root.findViewById(R.id.bp) != null && ((ViewPager) root.findViewById(R.id.bp)).getAdapter() != null);
        ViewPager pager = (ViewPager) root.findViewById(R.id.bp);
        // Two pages: the recommendations, then one tab for the single subscribed game. The header
        // view with id 290 becomes visible now that a subscription exists.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("王者荣耀", pager.getAdapter().getPageTitle(1));
        assertEquals(View.VISIBLE, root.findViewById(290).getVisibility());

        // The tab strip's first child holds one view per tab; clicking the second one selects the
        // game's page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.bn)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        waitFor(() -> pager.getCurrentItem() == 1 && !texts(pager, R.id.title_view).isEmpty());
        // the game's videos, newest first
        List<String> titles = texts(pager, R.id.title_view);
        assertEquals("王者荣耀 新手攻略", titles.get(0));
        assertEquals("王者荣耀 小乔天梯上分", titles.get(1));
        // Every title on the game page starts with the game's name, so no other game's videos
        // appear.
        assertTrue(titles.stream().allMatch(title -> title.startsWith("王者荣耀")));

        // the title menu opens the manage page
        root.findViewById(290).performClick();
        // The menu starts SubActivity with fragment_type 8199, the value that opens
        // SubscribeEditFragment in the next test.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8199, next.getIntExtra("fragment_type", 0));
    }

    @Test
    public void manageSelectsAndDeletesThereAndOnTheServer() throws Exception {
        SubscribeStore store = SubscribeStore.getInstance();
        store.add(new SubscribeBean(2, 3, "我的世界", 2));
        store.add(new SubscribeBean(1, 3, "王者荣耀", 1));
        store.add(new SubscribeBean(201, 2, "小明解说", 201));
        // Three entries of two types are pushed to the server before the manage page opens, so
        // later deletions can be checked against it.
        store.syncPending();
        waitFor(() -> store.isSynced(1, 3) && store.isSynced(201, 2) && store.isSynced(2, 3));
        assertEquals(3, serverSubscriptions().size());

        ActivityController<SubActivity> controller = Robolectric.buildActivity(SubActivity.class,
                new Intent().putExtra("fragment_type", 8199)).setup();
        controllers.add(controller);
        SubActivity activity = controller.get();
        assertTrue(activity.getCurrentFragment() instanceof SubscribeEditFragment);
        View root = activity.getCurrentFragment().getView();
        waitFor(() -> texts(root, R.id.title).size() == 3);
        // The order differs from the order of the adds: the type 2 entry comes first, then the
        // type 3 entries with id 1 before id 2.
        assertEquals(Arrays.asList("主播：小明解说", "游戏：王者荣耀", "游戏：我的世界"), texts(root, R.id.title));
        // The bottom bar (dn) stays hidden until edit mode.
        assertEquals(View.GONE, root.findViewById(R.id.dn).getVisibility());

        // the title button enters edit mode: the bottom bar and the check boxes show
        root.findViewById(17).performClick();
        waitFor(() -> root.findViewById(R.id.dn).getVisibility() == View.VISIBLE);
        RecyclerView list = (RecyclerView) root.findViewById(R.id.rvBaseRecycler);
        // Child 1 of the recycler is the second row, the first game in the list above; its check
        // box shows only after edit mode has redrawn the rows.
        waitFor(() -> list.getChildAt(1) != null && list.getChildAt(1).findViewById(R.id.action_icon).isShown());
        // tap the game's box; delete removes just that one
        list.getChildAt(1).findViewById(R.id.action_icon).performClick();
        // dq deletes only the checked row. Two rows remain, the store drops (1, 3), edit mode
        // ends, and the server is polled until it holds just "2:201" and "3:2".
        root.findViewById(R.id.dq).performClick();
        waitFor(() -> texts(root, R.id.title).size() == 2);
        assertEquals(Arrays.asList("主播：小明解说", "游戏：我的世界"), texts(root, R.id.title));
        assertFalse(store.isSubscribed(1, 3));
        assertEquals(View.GONE, root.findViewById(R.id.dn).getVisibility());
        waitFor(() -> serverHas("2:201", "3:2"));

        // select all, then delete the two in one batch
        root.findViewById(17).performClick();
        // dp checks every row, so a single dq removes both remaining entries.
        root.findViewById(R.id.dp).performClick();
        root.findViewById(R.id.dq).performClick();
        waitFor(() -> texts(root, R.id.title).isEmpty() && store.getActiveList().isEmpty());
        waitFor(() -> serverHas());
        // Both go in one request: the server's log holds a subscribe/batch call with opertype 2.
        assertTrue(server.getRequests().stream().anyMatch(r -> "subscribe/batch".equals(r.get("path")) && "2".equals(r.get("opertype"))));
    }

    @Test
    public void offlineChangeIsKeptAndSentOnTheNextNetworkEvent() throws Exception {
        SubscribeDefaultFragment recommendations = new SubscribeDefaultFragment();
        FragmentActivity activity = show(recommendations);
        View root = recommendations.getView();
        waitFor(() -> gameButton(root, "我的世界") != null);

        // Offline is simulated by clearing the active network info; the online value is kept so it
        // can be restored later.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        gameButton(root, "我的世界").performClick();
        // Two seconds of looper time let the one-second delayed send come due. The real sleep and
        // the final idle give background work, and anything it posts back, time to finish before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SubscribeStore.getInstance().isSubscribed(2, 3));
        assertFalse(SubscribeStore.getInstance().isSynced(2, 3));
        // The entry is subscribed locally but not synced, and the server still reports nothing.
        assertTrue(serverSubscriptions().isEmpty());
        // kept in the file: a fresh load still has the pending subscribe
        String file = StorageDirs.getFilesDir() + "/subscribe.txt";
        // Polls the saved file until the pending entry's JSON appears; String.valueOf turns a null
        // result into the text "null", so polling continues.
        waitFor(() -> String.valueOf(FileUtils2.readFileContent(file)).contains("\"subid\":2,"));
        // Reloading from that file keeps the entry subscribed and still pending.
        SubscribeStore.getInstance().load();
        assertTrue(SubscribeStore.getInstance().isSubscribed(2, 3));
        assertFalse(SubscribeStore.getInstance().isSynced(2, 3));

        // the network comes back: the main screen's network handler sends what is pending
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // MainActivity is only constructed here with get() and no setup, so its network handler is
        // called directly with a new NetworkEvent.
        SharedPrefs.getInstance().putBoolean2("is_first", false);
        Robolectric.buildActivity(MainActivity.class).get().networkChangeEvent(new NetworkEvent());
        waitFor(() -> SubscribeStore.getInstance().isSynced(2, 3));
        // Only the pending entry reaches the server, as "3:2".
        assertEquals(Collections.singletonList("3:2"), serverSubscriptions());
    }

    @Test
    public void aFullListOpensTheDialogInsteadOfSubscribing() throws Exception {
        SubscribeStore store = SubscribeStore.getInstance();
        // Fills the store to one below MAX_COUNT with type 1 entries whose ids start at 1000, so a
        // single further subscribe reaches the limit exactly.
        for (int i = 0; i < SubscribeStore.MAX_COUNT - 1; i++) {
            store.add(new SubscribeBean(1000 + i, 1, "标签" + i, 0));
        }
        SubscribeDefaultFragment recommendations = new SubscribeDefaultFragment();
        FragmentActivity activity = show(recommendations);
        View root = recommendations.getView();
        waitFor(() -> gameButton(root, "部落冲突") != null);

        // one below the limit still subscribes
        gameButton(root, "王者荣耀").performClick();
        assertEquals(SubscribeStore.MAX_COUNT, store.getActiveList().size());
        assertNull(ShadowDialog.getLatestDialog());

        // at the limit the dialog opens and nothing is added or sent
        SubscribeView full = gameButton(root, "部落冲突");
        // At MAX_COUNT the click opens the dialog instead. The button keeps its unsubscribed text
        // and the store's count does not grow.
        full.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("订阅数已达上限，请先到订阅管理里取消一些订阅",
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals("订阅", full.getText().toString());
        assertFalse(store.isSubscribed(3, 3));
        assertEquals(SubscribeStore.MAX_COUNT, store.getActiveList().size());
        // The one real subscribe still syncs, and the server's recommendation flags show only
        // "3:1".
        waitFor(() -> store.isSynced(1, 3));
        assertEquals(Collections.singletonList("3:1"), serverSubscriptions());

        // its confirm button leads to the subscription list
        dialog.findViewById(R.id.dialog_right_button).performClick();
        // The dialog's right button starts the manage page, fragment_type 8199.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(8199, next.getIntExtra("fragment_type", 0));
    }
}
