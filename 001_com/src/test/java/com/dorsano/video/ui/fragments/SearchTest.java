/*
 * Robolectric tests that open the search and results pages inside SubActivity by intent, with a
 * fresh BackendServer as the API base and a fresh SearchHistoryManager for each test. Pages are
 * read through texts, which flattens the visible text of a view tree, and async loads are awaited
 * with waitFor. The history is checked both in memory and in its searchHistory.txt file. Every
 * activity goes through open, which records its controller so tearDown can take it through pause,
 * stop and destroy before the server stops. Result tabs are found by fragment class; the all,
 * authors, videos and games tabs sit at pager positions 0 to 3.
 */
package com.dorsano.video.ui.fragments;

import static com.dorsano.video.ui.activities.VideoPlayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsano.library.widgets.MultiStateView;
import com.dorsano.video.R;
import com.dorsano.video.bussiness.search.SearchHistoryManager;
import com.dorsano.video.bussiness.storage.StorageDirs;
import com.dorsano.video.stub.BackendServer;
import com.dorsano.video.ui.activities.SubActivity;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The search page (FragmentFactory id 8197) and the results page (id 8198) against the backend
 * stand-in: hot words, the history and its rules, the four result tabs, the empty keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private BackendServer server;
    /**
     * Controllers of every activity opened in the test, kept so tearDown can end their lifecycles.
     */
    private final List<ActivityController<SubActivity>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0).useAsApiBase();
        // Clearing the static instance makes getInstance build a new manager, so no keywords carry
        // over in memory from an earlier test; init runs before any page reads it.
        SearchHistoryManager.instance = null;
        SearchHistoryManager.getInstance().init();
    }

    @After
    public void tearDown() {
        for (ActivityController<SubActivity> controller : controllers) {
            // Pause, stop, destroy is the order in which Android ends an activity's lifecycle.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    private SubActivity open(Intent intent) {
        // setup takes the activity through create, start and resume. The idle then runs what those
        // steps posted, so the current fragment's view is ready to read.
        ActivityController<SubActivity> controller = Robolectric.buildActivity(SubActivity.class, intent).setup();
        controllers.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private SubActivity openPage(int fragmentType) {
        return open(new Intent(RuntimeEnvironment.getApplication(), SubActivity.class).putExtra("fragment_type", fragmentType));
    }

    /** The results page as Navigator.openByKey opens it. */
    private static Intent resultsIntent(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        return new Intent(RuntimeEnvironment.getApplication(), SubActivity.class).putExtra("fragment_type", 8198).putExtra("args", args);
    }

    /** The texts of the shown text views under a view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Skipping a non-visible view also skips all of its children, so text in hidden sections
        // never counts. The order is depth-first layout order, which index checks such as get(4)
        // rely on. The parents of the starting view are not checked.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void search(View page, String keyword) {
        ((EditText) page.findViewById(R.id.qi)).setText(keyword);
        // The idle runs what the click posted, so callers can check the started intent or the
        // toast at once.
        page.findViewById(R.id.qk).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A result tab's page. */
    private static View page(Fragment tabs, Class<?> type) {
        // Matches the exact class, not subclasses, and returns the view of the first such child
        // fragment; a tab fragment that doesn't exist yet fails with AssertionError.
        for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static MultiStateView state(View page) {
        return (MultiStateView) page.findViewById(R.id.container_state);
    }

    private static Intent nextStarted() {
        // Reads from the application's shadow, so starts from any opened activity are seen. Each
        // call consumes one intent and returns null when none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<String> historyFile() {
        File file = new File(StorageDirs.getSearchHistoryDir(), "searchHistory.txt");
        try {
            // A missing file and a read error both give an empty list, so an empty result can't
            // tell them apart; the tests poll this with waitFor.
            return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>();
        } catch (java.io.IOException e) {
            return new ArrayList<>();
        }
    }

    @Test
    public void searchPageShowsHotWordsAndOpensTheResultsInFourTabs() throws Exception {
        View page = openPage(8197).getCurrentFragment().getView();
        // The hot words come from the server, so the test waits for one before reading the page.
        waitFor(() -> texts(page).contains("我的世界"));
        List<String> shown = texts(page);
        assertTrue(shown.containsAll(Arrays.asList("热门搜索", "我的世界", "王者荣耀")));
        // There is no history section yet, and 皮肤 is a hot word beyond the first batch shown.
        assertFalse(shown.contains("搜索历史"));
        assertFalse(shown.contains("皮肤"));

        // 换一批 brings the hot words after the shown ones to the front
        page.findViewById(R.id.txt_label).performClick();
        ShadowLooper.idleMainLooper();
        // The index counts every visible text on the page in layout order, so any change to the
        // texts above the hot words shifts it.
        assertEquals("皮肤", texts(page).get(4));

        // The spaces around the keyword are trimmed: the intent, the history and the file all hold
        // the keyword without them.
        search(page, " 我的世界 ");
        Intent results = nextStarted();
        assertEquals(8198, results.getIntExtra("fragment_type", 0));
        assertEquals("我的世界", results.getBundleExtra("args").getString("key"));
        assertEquals(Arrays.asList("我的世界"), SearchHistoryManager.getInstance().getKeywords());
        waitFor(() -> texts(page).contains("搜索历史"));
        // The history file is polled rather than read at once, while the in-memory list above is
        // checked directly.
        waitFor(() -> !historyFile().isEmpty());
        assertEquals(Arrays.asList("我的世界"), historyFile());

        Fragment tabs = open(results).getCurrentFragment();
        assertTrue(tabs instanceof SearchTabsFragment);
        ViewPager pager = (ViewPager) tabs.getView().findViewById(R.id.bp);
        // all: videos with the recommended users (authors of the matches and names holding the key)
        waitFor(() -> texts(page(tabs, SearchResultFragment.class)).contains("老王解说"));
        List<String> all = texts(page(tabs, SearchResultFragment.class));
        assertTrue(all.containsAll(Arrays.asList("推荐达人", "老王解说", "小鹿玩我的世界", "推荐视频", "我的世界 建一座城堡")));
        // 王者小乔 is neither an author of the matches nor a name holding the key, so it must not
        // appear.
        assertFalse(all.contains("王者小乔"));
        // authors: names holding the key
        pager.setCurrentItem(1);
        waitFor(() -> texts(page(tabs, SearchFragment2.class)).contains("小鹿玩我的世界"));
        // 老王解说 appears on the all tab but not here, since this tab lists only names holding the
        // key.
        assertFalse(texts(page(tabs, SearchFragment2.class)).contains("老王解说"));
        // an author opens that person's page
        page(tabs, SearchFragment2.class).findViewById(R.id.avatar).performClick();
        // The avatar click starts a new SubActivity; opening that intent builds it so the person's
        // page can be read.
        SubActivity person = open(nextStarted());
        waitFor(() -> texts(person.getWindow().getDecorView()).contains("我的世界 生存模式第一天"));
        assertEquals("小鹿玩我的世界", ((TextView) person.findViewById(R.id.header_title)).getText().toString());
        // videos: title, author or game name holding the key, 20 a page, the next page at the end
        pager.setCurrentItem(2);
        waitFor(() -> texts(page(tabs, SearchResultFragment2.class)).contains("我的世界 建一座城堡"));
        RecyclerView videos = (RecyclerView) page(tabs, SearchResultFragment2.class).findViewById(R.id.rvBaseRecycler);
        // There are 21 rows for a first page of 20 videos, which is one row beyond the videos.
        assertEquals(21, videos.getAdapter().getItemCount());
        videos.smoothScrollToPosition(20);
        // Each poll advances the main looper by 200 ms of virtual time, so the smooth scroll runs
        // and reaches the end; the next page then brings the count to 26.
        waitFor(() -> {
            shadowOf(videos.getContext().getMainLooper()).idleFor(Duration.ofMillis(200));
            return videos.getAdapter().getItemCount() == 26;
        });
        // games: titles holding the key
        pager.setCurrentItem(3);
        waitFor(() -> texts(page(tabs, SearchResultFragment3.class)).contains("我的世界"));
        assertTrue(texts(page(tabs, SearchResultFragment3.class)).contains("25个视频"));
    }

    @Test
    public void aNewWordOnTheResultsPageReplacesTheTabsResults() throws Exception {
        // The first search is made from the search page, and its results are opened from the
        // started intent.
        search(openPage(8197).getCurrentFragment().getView(), "我的世界");
        Fragment tabs = open(nextStarted()).getCurrentFragment();
        View all = page(tabs, SearchResultFragment.class);
        waitFor(() -> texts(all).contains("老王解说"));
        // all: the second word's users replace the first's, and each of its 11 videos has a row
        search(tabs.getView(), "王者");
        waitFor(() -> texts(all).contains("王者小乔"));
        assertFalse(texts(all).contains("老王解说"));
        RecyclerView list = (RecyclerView) all.findViewById(R.id.rvBaseRecycler);
        assertEquals(1 + 11, list.getAdapter().getItemCount());
        // Scrolling to position 11, the last row, makes it bound so its title can appear in texts.
        list.scrollToPosition(11);
        waitFor(() -> texts(all).contains("王者荣耀 新手攻略"));
        // videos: a word with no result shows the empty message
        ((ViewPager) tabs.getView().findViewById(R.id.bp)).setCurrentItem(2);
        // Waiting for the old word's videos first means the empty message below comes from the new
        // search, not from a tab still loading.
        waitFor(() -> texts(page(tabs, SearchResultFragment2.class)).contains("王者荣耀 钻石上分第一局"));
        search(tabs.getView(), "象棋");
        waitFor(() -> texts(page(tabs, SearchResultFragment2.class)).contains("没有找到相关视频"));
    }

    @Test
    public void historyKeepsTenNewestFirstSearchesAnItemAndClearsOnConfirm() throws Exception {
        View page = openPage(8197).getCurrentFragment().getView();
        waitFor(() -> texts(page).contains("我的世界"));
        // Eleven new words are searched, so the first, 词1, falls out of the ten-entry history.
        for (int i = 1; i <= 11; i++) {
            search(page, "词" + i);
        }
        // Repeating 词5 leaves the order unchanged: the expected list still has it in seventh
        // place, not first.
        search(page, "词5");
        List<String> newest = Arrays.asList("词11", "词10", "词9", "词8", "词7", "词6", "词5", "词4", "词3", "词2");
        assertEquals(newest, SearchHistoryManager.getInstance().getKeywords());
        waitFor(() -> newest.equals(historyFile()));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rvBaseRecycler);
        // hot words, title, ten words, clear button
        assertEquals(13, list.getAdapter().getItemCount());
        // Drains the intents the twelve searches started, so the next nextStarted returns only the
        // row click's intent.
        while (nextStarted() != null) {
        }

        // Position 3 is the second history word: 0 is the hot words, 1 the title, 2 词11 and 3 词10.
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        row.performClick();
        assertEquals("词10", nextStarted().getBundleExtra("args").getString("key"));
        // The row's tag_icon puts its word into the keyword box.
        row.findViewById(R.id.tag_icon).performClick();
        assertEquals("词10", ((EditText) page.findViewById(R.id.qi)).getText().toString());
        // a hot word searches it and goes to the top of the history
        ViewGroup hot = (ViewGroup) ((ViewGroup) page.findViewById(R.id.channel_item_root)).getChildAt(0);
        // Child 1 of the first hot-word group is 王者荣耀. As a new word it goes to the top, and the
        // size stays 10 because the oldest word, 词2, is dropped.
        hot.getChildAt(1).performClick();
        assertEquals("王者荣耀", nextStarted().getBundleExtra("args").getString("key"));
        assertEquals("王者荣耀", SearchHistoryManager.getInstance().getKeywords().get(0));
        assertEquals(10, SearchHistoryManager.getInstance().getKeywords().size());

        // Position 12, the clear button, is scrolled into view so that its holder exists.
        list.scrollToPosition(12);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.search_clear_button).performClick();
        // Cancel leaves all ten words; only confirm clears the list and the file.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_button).performClick();
        assertEquals(10, SearchHistoryManager.getInstance().getKeywords().size());
        list.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.search_clear_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SearchHistoryManager.getInstance().getKeywords().isEmpty());
        assertTrue(historyFile().isEmpty());
        // One row is left: of the 13 counted above, the title, the words and the clear button are
        // gone, leaving the hot words.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyKeywordOnlyAsksForOne() throws Exception {
        View page = openPage(8197).getCurrentFragment().getView();
        // Whitespace only counts as empty, so it shows the toast, starts nothing and stores no
        // history.
        search(page, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertTrue(SearchHistoryManager.getInstance().getKeywords().isEmpty());

        // the results page checks the same and sends no search
        View tabs = open(resultsIntent("王者")).getCurrentFragment().getView();
        waitFor(() -> texts(tabs).contains("王者荣耀 钻石上分第一局"));
        // Counted after the results page's own first load, so any request sent by the empty search
        // would raise it.
        int requests = server.getRequests().size();
        // Reset so that the toast checked next can only come from this empty search.
        ShadowToast.reset();
        search(tabs, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(SearchHistoryManager.getInstance().getKeywords().isEmpty());
        assertEquals(requests, server.getRequests().size());
    }

    @Test
    public void eachTabShowsItsOwnEmptyStateAndAFailedLoadOffersARetry() throws Exception {
        Fragment tabs = open(resultsIntent("没有这个词")).getCurrentFragment();
        ViewPager pager = (ViewPager) tabs.getView().findViewById(R.id.bp);
        // all: the plain empty view; the others their own texts
        waitFor(() -> state(page(tabs, SearchResultFragment.class)).getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        pager.setCurrentItem(1);
        waitFor(() -> texts(page(tabs, SearchFragment2.class)).containsAll(Arrays.asList("没有找到相关作者", "换个关键词试试吧")));
        pager.setCurrentItem(2);
        waitFor(() -> texts(page(tabs, SearchResultFragment2.class)).contains("没有找到相关视频"));
        pager.setCurrentItem(3);
        waitFor(() -> texts(page(tabs, SearchResultFragment3.class)).contains("暂无相关内容"));

        // The port is read before stopping, so the server can come back at the same address the
        // API base still points to.
        int port = URI.create(server.getBaseUrl()).getPort();
        server.stop();
        MultiStateView all = state(open(resultsIntent("我的世界")).getCurrentFragment().getView());
        waitFor(() -> all.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        // useAsApiBase is not called again; restarting on the same port is what lets the retry
        // reach the server.
        server = new BackendServer().start(port);
        // The retry button lives in the error view, which is read from the MultiStateView after
        // the failed load.
        all.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btnErrorRefresh).performClick();
        waitFor(() -> texts(all).contains("我的世界 建一座城堡"));
    }
}
