/*
 * Launches the app under Robolectric twice against a local BackendServer and prints what each
 * launch reaches. launch builds the launcher activity, then follows each started intent to the
 * next activity until MainActivity appears, printing each screen's texts along the way. After each
 * screen, printAsked prints the requests the server recorded since the last print. printHomeTab
 * then prints the tab titles, the channel pages of the first tab's ViewPager and the rows of the
 * current channel's list. waitFor idles the main looper in 100 ms steps so asynchronous work can
 * land, and it gives up after 15 seconds without failing.
 */
package com.dorsano.video;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorsano.video.stub.BackendServer;
import com.dorsano.video.ui.activities.MainActivity;
import com.dorsano.video.ui.activities.StartActivityTest;
import com.dorsano.video.ui.adapter.ChannelPagerAdapter;
import com.dorsano.video.ui.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: the app in Robolectric (the host, one game installed) against the
 * backend stand-in, launched twice from its launcher StartActivity through to MainActivity. It
 * prints each screen it reaches, what the stand-in was asked and what the home tab shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartActivityTest.GameInstalled.class)
public class AppStart {

    private BackendServer server;
    /**
     * Index of the first recorded request not yet printed; it is kept across both launches so each
     * request is printed once.
     */
    private int asked;

    @Test
    public void start() throws Exception {
        server = new BackendServer().start(0).useAsApiBase();
        try {
            System.out.println("backend stand-in at " + server.getBaseUrl());
            System.out.println("== first launch");
            launch();
            System.out.println("== second launch");
            launch();
        } finally {
            server.stop();
        }
    }

    private void launch() throws Exception {
        // An ACTION_MAIN intent has no component, so activityOf resolves it to StartActivity, as
        // the launcher would.
        Activity screen = Robolectric.buildActivity(activityOf(new Intent(Intent.ACTION_MAIN))).setup().get();
        // Every screen other than MainActivity has to start a next activity for the loop to move
        // on.
        while (true) {
            if (screen instanceof MainActivity) {
                System.out.println("screen: MainActivity");
                break;
            }
            System.out.println("screen: " + screen.getClass().getSimpleName() + texts(screen.getWindow().getDecorView()));
            // A final copy for the lambda, because screen changes on each pass.
            Activity current = screen;
            // peek leaves the intent in place; getNextStartedActivity below consumes it, so the
            // same intent is not followed twice.
            waitFor(() -> Shadows.shadowOf(current).peekNextStartedActivity() != null);
            printAsked();
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            // Passing the intent to buildActivity lets the new screen read its extras.
            screen = Robolectric.buildActivity(activityOf(next), next).setup().get();
        }
        printHomeTab((MainActivity) screen);
        printAsked();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : "com.dorsano.video.ui.activities.StartActivity";
        return (Class<? extends Activity>) Class.forName(name);
    }

    private void printHomeTab(MainActivity main) throws Exception {
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tab_title)).getText().toString());
        }
        System.out.println("  tabs: " + titles);
        // The first tab's title is used as the tag to look up HomeFragment.
        HomeFragment home = (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(titles.get(0));
        ViewPager pager = home.getView().findViewById(R.id.mycommon_viewpager);
        ChannelPagerAdapter adapter = (ChannelPagerAdapter) pager.getAdapter();
        List<String> channels = new ArrayList<>();
        // A pager without an adapter yields an empty channel list instead of throwing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            channels.add(adapter.getPageTitle(i).toString());
        }
        System.out.println("  home tab channels: " + channels);
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // Asks the adapter for the fragment of the current page, whose view holds the list.
        View page = ((android.support.v4.app.Fragment) adapter.instantiateItem(pager, pager.getCurrentItem())).getView();
        RecyclerView list = page.findViewById(R.id.rvBaseRecycler);
        // Waits until the list has rows or the page shows one of the two failure texts, so both
        // outcomes get printed.
        waitFor(() -> list.getChildCount() > 0 || texts(page).contains("加载失败") || texts(page).contains("网络"));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The page texts are printed only when the list has no child views, to show what appears
        // instead of rows.
        System.out.println("  home tab shows " + channels.get(pager.getCurrentItem()) + ", " + list.getAdapter().getItemCount()
                + " rows in the list, on screen:" + (list.getChildCount() == 0 ? texts(page) : ""));
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("    " + texts(list.getChildAt(i)));
        }
    }

    private void printAsked() {
        List<Map<String, String>> requests = server.getRequests();
        // Prints only the requests recorded since the previous call; the optional fields are
        // appended only when they are present.
        for (; asked < requests.size(); asked++) {
            Map<String, String> request = requests.get(asked);
            System.out.println("  stand-in asked: " + request.get("path")
                    + (request.containsKey("packages") ? " packages=" + request.get("packages") : "")
                    + (request.containsKey("cid") ? " cid=" + request.get("cid") + " pagenum=" + request.get("pagenum") : ""));
        }
    }

    /** The texts of the shown text views under the view, joined. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Hidden views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        // Tab bars are not descended into, so screen texts leave out the tab titles printed
        // separately.
        if (view instanceof ViewGroup && !(view instanceof TabWidget)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        // Returns on timeout without failing, so the caller carries on with whatever state was
        // reached.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }
}
