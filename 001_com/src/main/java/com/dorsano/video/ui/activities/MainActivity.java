/*
 * Main tabbed screen: it builds one tab per MainTab value in a FragmentTabHost, keeps a badge dot
 * for subscriptions, and turns the first tab into a refresh control while a channel refresh runs.
 * Event-bus subscriber methods feed it refresh, network and message events. Refresh state always
 * passes through setRefreshing, which swaps the first tab's icon and label, while show and hide
 * events start and stop a spinning animation on that icon. The badge state is saved in
 * DefaultPrefs and restored when the tabs are built. At destroy it reports counts to
 * StatisticsManager and releases shared helpers.
 */
package com.dorsano.video.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.util.EventReporter;
import com.dorsano.video.bussiness.channel.ChannelManager;
import com.dorsano.video.bussiness.event2.EnabledEvent;
import com.dorsano.video.bussiness.event2.HideEvent;
import com.dorsano.video.bussiness.event2.NetworkEvent;
import com.dorsano.video.bussiness.event2.ResetEvent;
import com.dorsano.video.bussiness.event2.ShowEvent;
import com.dorsano.video.bussiness.event2.StartEvent;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.bussiness.network.NetworkType;
import com.dorsano.video.bussiness.packages.PackageIndexSync;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.search.SearchHistoryManager;
import com.dorsano.video.bussiness.share.ShareHelper;
import com.dorsano.video.bussiness.subscribe.SubscribeStore;
import com.dorsano.video.bussiness.user.UserManager;
import com.dorsano.video.callbacks.RefreshCallback;
import com.dorsano.video.ui.helper.MainTab;
import com.dorsano.video.ui.helper.panel.ChannelEditHelper;
import com.dorsano.video.util.EventLogger;
import com.dorsano.video.util.OverlayHelper;
import com.dorsano.video.util.PackageUtils;
import com.dorsano.video.util.RateDialogHelper;
import com.dorsano.video.util.ToastUtils;

import java.util.List;

public class MainActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Shared statistics singleton, assigned in onCreate; the tab change listener and onDestroy
     * report to it.
     */
    StatisticsManager statsManager;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long lastBackPressTime = 0;
    private FragmentTabHost tabHost;
    /**
     * Badge dot on the USERCENTER tab indicator; stays null if no such tab is built, hence the
     * null check in updateSubscribeDot.
     */
    private ImageView subscribeDot;
    /**
     * Source of login and new-message state for the badge, assigned in preInit.
     */
    private UserManager channelState;
    /**
     * Face of the first tab, as noted above setRefreshing; compared before each swap so repeated
     * calls with the same value leave the views alone.
     */
    private int tabState = 0;
    private RotateAnimation refreshAnimation;
    /**
     * Set by setRefreshing; gates both the spin start and tap-to-refresh on the first tab.
     */
    private boolean refreshing;
    /**
     * Root layout that the overlays are shown on.
     */
    FrameLayout container;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initApp();
        SubscribeStore.getInstance().load();
        scheduleDelayedTask();
        statsManager = StatisticsManager.getInstance();
        // Built once and reused for every refresh; setRefreshing cancels it and
        // onChannelRefreshFinish detaches it from the icon.
        refreshAnimation = createRotateAnimation();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Starts non-immersive; the tab change listener turns immersive mode on only for the
        // fourth tab.
        setImmersiveMode(false);
        setupTabs();
        container = findView(R.id.main_layout);
        // The main overlay goes over the root layout once the tabs exist.
        OverlayHelper.showOverlay(container, R.layout.view_main_overlay);
    }

    private void initApp() {
        EventLogger.init(getApplicationContext());
        checkUpdate();
    }

    /**
     * Each MainTab value, in declaration order, becomes a tab whose tag and label are its title
     * string, so every tab id compared later is one of those strings.
     */
    private void setupTabs() {
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.tab_content);
        // 0 is LinearLayout.SHOW_DIVIDER_NONE, so no dividers are drawn between tab indicators.
        tabHost.getTabWidget().setShowDividers(0);
        final MainTab[] tabs = MainTab.values();
        for (MainTab tab : tabs) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(getString(tab.getTitleResId()));
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_main_item, null);
            ImageView icon = (ImageView) tabView.findViewById(R.id.tab_icon);
            TextView title = (TextView) tabView.findViewById(R.id.tab_title);
            icon.setImageResource(tab.getIconResId());
            title.setText(getString(tab.getTitleResId()));
            tabSpec.setIndicator(tabView);
            tabHost.addTab(tabSpec, tab.getFragmentClass(), null);
            // Only the USERCENTER indicator's dot is kept, for updateSubscribeDot.
            if (tab.equals(MainTab.USERCENTER)) {
                subscribeDot = (ImageView) tabView.findViewById(R.id.dot);
            }
        }
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Immersive mode is on only while the tab titled like the fourth MainTab value is
                // selected; every switch also drops the first tab back to its home face.
                setImmersiveMode(getString(tabs[3].getTitleResId()).equals(tabId));
                setRefreshing(false);
                statsManager.setCurrentTab(tabId);
                // The subscribe flag is cleared first and set again only in the SUBSCRIBE branch,
                // so after a switch it is true only if that tab was chosen.
                statsManager.setSubscribeTabSelected(false);
                if (getString(MainTab.GAME.getTitleResId()).equals(tabId))
                    OverlayHelper.showOverlay(container, R.layout.view_game_overlay);

                else if (getString(MainTab.SUBSCRIBE.getTitleResId()).equals(tabId)) {
                    statsManager.setSubscribeTabSelected(true);
                    // Opening the subscribe tab hides the badge and saves it as cleared.
                    setSubscribeDotVisible(false);
                }
            }

        });
        // Only the first tab gets the touch listener used for tap-to-refresh.
        tabHost.getTabWidget().getChildAt(0).setOnTouchListener(this);
        // Restores a badge that was left visible the last time it was saved.
        if (DefaultPrefs.getInstance().getBoolean2("key_subscribe_dot", false)) {
            setSubscribeDotVisible(true);
        }

    }

    /**
     * Registers the update listener that records results in SharedPrefs: status 0 stores the
     * version and the hasUpdate flag, 1 stores only the flag, 3 sets the flag to false, and any
     * other status changes nothing. onDestroy removes it again.
     */
    public void checkUpdate() {
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

            @SuppressLint("ShowToast")
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                switch (updateStatus) {
                    case 0:
                        SharedPrefs.getInstance().putString2("updateinfo", updateInfo.version);
                        SharedPrefs.getInstance().putBoolean2("update", updateInfo.hasUpdate);

                        break;
                    case 1:
                        SharedPrefs.getInstance().putBoolean2("update", updateInfo.hasUpdate);
                        break;
                    case 3:
                        SharedPrefs.getInstance().putBoolean2("update", false);
                        break;
                }
            }
        });
    }

    @Override
    protected void preInit() {
        super.preInit();
        channelState = UserManager.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume because login and message state can change while the screen
        // is away.
        updateSubscribeDot();
        // The shared ChannelEditHelper is handed this activity's tab host again on each resume.
        initTabHelper();
        setRefreshing(false);
        // A rate dialog that is flagged as showing is offered again.
        if (RateDialogHelper.dialogShowing) RateDialogHelper.showIfNeeded(this);
    }

    /**
     * Runs search history init, page-name reporting and the package refresh on the main thread
     * 1500 ms later rather than inside onCreate.
     */
    private void scheduleDelayedTask() {
        VideoApplication.postToMainThreadDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        SearchHistoryManager.getInstance().init();
                        EventReporter.reportPageNames(getApplicationContext());
                        PackageIndexSync.getInstance().refreshPackagesIfStale(getApplicationContext());
                    }
                },
                1500
        );
    }

    private void initTabHelper() {
        ChannelEditHelper.getInstance().setTabHost(findView(android.R.id.tabhost));
    }

    /**
     * The dot is VISIBLE only for a logged-in user with a new message; otherwise INVISIBLE, which
     * keeps its layout space, unlike the GONE used by setSubscribeDotVisible.
     */
    private void updateSubscribeDot() {
        if (subscribeDot != null) {
            if (channelState.isLoggedIn()) {
                boolean hasMessage = channelState.hasNewMessage();
                if (hasMessage) {
                    subscribeDot.setVisibility(View.VISIBLE);
                } else {
                    subscribeDot.setVisibility(View.INVISIBLE);
                }
            } else {
                subscribeDot.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Subscribe
    public void jpushNewMsg(ResetEvent event) {
        updateSubscribeDot();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ChannelEditHelper panelHelper = ChannelEditHelper.getInstance();
            if (panelHelper.isEditMode()) {
                panelHelper.exitEditMode();
            } else if (panelHelper.isPanelVisible()) {
                panelHelper.openPanel();
            } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                // a second back press within two seconds exits
                ToastUtils.showToastResource(R.string.msg_press_back_again_to_exit);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        ShareHelper.clearInstance();
        UmengUpdateAgent.setUpdateListener(null);
        RateDialogHelper.dismissDialog();

        StatisticsManager sm = StatisticsManager.getInstance();
        int subscribeCount = SubscribeStore.getInstance().getActiveList().size();
        sm.trackChannelCount(ChannelManager.getInstance().getChannelCount());
        sm.trackSubscribeCount(subscribeCount);
        sm.trackPlayCounts();
        sm.trackExit("GAME_LIST");

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void networkChangeEvent(NetworkEvent event) {
        NetworkType type = event.getNetwork();
        if (type != NetworkType.UNAVAILABLE) {
            boolean isFirst = SharedPrefs.getInstance().getBoolean("is_first", true);
            if (isFirst) {
                List<String> packAppNames = PackageUtils.getUserPackageNames(this);
                PackageIndexSync.getInstance().fetchIndexData(packAppNames);
            }
            SubscribeStore.getInstance().syncPending();
        }
    }

    // tabState 1: first tab shows the stop-refresh state, 0: first tab shows home
    private void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing) {
            if (tabState != 1) {
                // Child 0 of the tab layout is the icon and child 1 the title, matching the
                // tab_main_item indicator.
                getTabIcon(0).setImageResource(R.drawable.btn_tab_refresh);
                ((TextView) getTabLayout(0).getChildAt(1)).setText(R.string.title_stop_refresh);
            }
            tabState = 1;
        } else {
            if (tabState != 0) {
                refreshAnimation.cancel();
                getTabIcon(0).setImageResource(MainTab.HOME.getIconResId());
                ((TextView) getTabLayout(0).getChildAt(1)).setText(R.string.title_home);
            }
            tabState = 0;
        }
    }

    @Subscribe
    public void subscribeUI(StartEvent event) {
        if (tabHost.getCurrentTab() != 2)
            setSubscribeDotVisible(true);
    }

    @Subscribe
    public void onChannelRefreshState(EnabledEvent event) {
        // The event's flag switches the first tab between its home and refresh faces.
        setRefreshing(event.getEnabled());
    }

    @Subscribe
    public void onChannelRefreshBegin(ShowEvent event) {
        // Spinning starts only if the refresh face is already showing.
        if (refreshing) {
            getTabIcon(0).startAnimation(refreshAnimation);
        }
    }

    @Subscribe
    public void onChannelRefreshFinish(HideEvent event) {
        setRefreshing(false);
        // cancel inside setRefreshing stops the spin, while clearAnimation detaches it from the
        // icon; this also runs when the face was already home.
        getTabIcon(0).clearAnimation();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN && v.equals(tabHost.getCurrentTabView())) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
            if (fragment != null && fragment instanceof RefreshCallback) {
                RefreshCallback callback = (RefreshCallback) fragment;
                if (refreshing)
                    callback.refresh();
                return true;
            }
        }
        return false;
    }

    private RotateAnimation createRotateAnimation() {
        // One full turn about the icon's centre, 800 ms per turn; a repeat count of 10 gives 11
        // turns, 8.8 s at most, and fill-after off returns the icon to its starting angle.
        RotateAnimation animation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setRepeatCount(10);
        animation.setFillAfter(false);
        return animation;
    }

    private ImageView getTabIcon(int index) {
        return (ImageView) getTabLayout(index).getChildAt(0);
    }

    private LinearLayout getTabLayout(int index) {
        // Assumes each tab indicator is a RelativeLayout whose first child is the LinearLayout
        // holding icon and title.
        return (LinearLayout) ((RelativeLayout) tabHost.getTabWidget().getChildAt(index)).getChildAt(0);
    }

    private void setSubscribeDotVisible(boolean visible) {
        // Uses the view at child 1 of the indicator at index 2, saves the state to DefaultPrefs
        // before changing visibility, and hides with GONE.
        ImageView dot = (ImageView) ((RelativeLayout) tabHost.getTabWidget().getChildAt(2)).getChildAt(1);
        DefaultPrefs.getInstance().putBoolean("key_subscribe_dot", visible);
        if (visible) {
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setVisibility(View.GONE);
        }
    }
}
