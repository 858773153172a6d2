/*
 * Splash screen that shows one startup ad and then opens MainActivity at most once. On creation it
 * records GPU info, compares the saved keyword list with the current one, and picks the Xiaomi or
 * Baidu ad from the app channel. Each ad path posts adTimeoutTask with a 5000 ms delay; ad
 * callbacks either cancel it when the ad appears or leave for the main screen, and scheduleJump
 * adds a 1500 ms fallback. The timeout task, the skip button and every ad callback converge on
 * goToMain, which removes pending runnables first and is guarded by the jumped flag.
 */
package com.dorsano.video.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.baidu.mobads.AdView;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.channel.ChannelManager;
import com.dorsano.video.bussiness.packages.PackageIndexSync;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.ui.helper.SearchHistory;
import com.dorsano.video.util.ChannelUtil;
import com.dorsano.video.util.DeviceInfo;
import com.dorsano.video.util.EventLogger;
import com.dorsano.video.util.GpuInfoViewHelper;
import com.xiaomi.ad.AdListener;
import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdEvent;
import com.xiaomi.ad.internal.common.e;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SplashActivity  extends BaseActivity implements View.OnClickListener {

    /**
     * Source codes passed to AdTimeoutTask, matching the cases in its run method.
     */
    private static final int AD_FROM_XIAOMI = 1;
    private static final int AD_FROM_BAIDU  = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void preInit() {
        super.preInit();
        // Title and fullscreen flags are set here because preInit runs before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    FrameLayout adContainer;
    TextView skipView;
    private int timeoutMillis = 5000;
    /**
     * One shared task reused by both ad paths; cancelPendingCallbacks removes it by identity.
     */
    private AdTimeoutTask adTimeoutTask = new AdTimeoutTask(this);

    @Override
    protected void initViews() {
        super.initViews();
        String gpuInfo = SharedPrefs.getInstance().getString("gpu_info");
        adContainer = findView(R.id.ad_container);
        skipView = findClickableView(R.id.skip_view);
        // With no cached GPU string, a helper view is attached to the root view; otherwise the
        // cached value is copied into DeviceInfo.
        if (TextUtils.isEmpty(gpuInfo)) {
            GpuInfoViewHelper.attachGpuInfoView(findView(R.id.root_view), this);
        } else {
            DeviceInfo.gpuInfo = gpuInfo;
        }
        ChannelManager.getInstance().requestMoreChannels();

        // Sync the difference between the current list and the last saved one
        List<String> new_list = getNewGames();
        if(new_list.size() > 0){
            PackageIndexSync.getInstance().addPackages(new_list);
        }
        List<String> remove_list = getRemovedGames();
        if(remove_list.size() > 0){
            PackageIndexSync.getInstance().removePackages(remove_list);
        }
        // Saving the current list has to follow both diff calls, since they compare against the
        // value stored under this key.
        Hawk.put("hawk_mygame_list", SearchHistory.getInstance().getKeywords());
        loadAdByChannel();
    }

    /**
     * Returns keywords in the current list that are absent from the saved one, in current order;
     * for example saved [a, b] and current [b, c] give [c]. On the first run the saved list
     * defaults to empty, so every keyword is new, and a repeated new keyword is added once per
     * occurrence.
     */
    private List<String> getNewGames(){
        List<String> current = SearchHistory.getInstance().getKeywords();
        List<String> oldlist = Hawk.get("hawk_mygame_list", new ArrayList<String>());
        List<String> new_list = new ArrayList<>();
        for (int i = 0; i < current.size();  i++){
            if (! oldlist.contains(current.get(i))){
                new_list.add(current.get(i));
            }
        }
        return new_list;
    }

    /**
     * Mirror of getNewGames: saved keywords no longer in the current list, so saved [a, b] and
     * current [b, c] give [a]; an empty saved list yields nothing to remove.
     */
    private List<String> getRemovedGames(){
        List<String> current = SearchHistory.getInstance().getKeywords();
        List<String> oldlist = Hawk.get("hawk_mygame_list", new ArrayList<String>());
        List<String> remove_list = new ArrayList<>();
        for (int i=0; i< oldlist.size(); i++){
            if (! current.contains(oldlist.get(i))){
                remove_list.add(oldlist.get(i));
            }
        }
        return remove_list;
    }

    private void loadAdByChannel(){
        String channel = ChannelUtil.getChannel(getApplicationContext());
        // A null or empty channel, or any channel without the substring xiaomi, falls through to
        // Baidu.
        if (! TextUtils.isEmpty(channel) && channel.contains("xiaomi")) {
            loadXiaomiAd();
        } else {
            loadBaiduAd();
        }
    }

    private void loadBaiduAd() {
        StatisticsManager.getInstance().trackAdClick("ad_baidu_request");
        StatisticsManager.getInstance().trackAdEvent("ad_baidu_request");
        adTimeoutTask.setAdSource(AD_FROM_BAIDU);
        // The 5000 ms fallback is posted before the ad request, so a request that never calls back
        // still leaves the splash.
        VideoApplication.postToMainThreadDelayed(adTimeoutTask, timeoutMillis);
        AdView.setAppSid(this, "YOUR_BAIDU_APP_SID");
        FrameLayout container = findView(R.id.ad_container);
        SplashAdListener listener = new SplashAdListener() {
            @Override
            public void onAdDismissed() {
                goToMain();
            }

            @Override
            public void onAdFailed(String msg) {
                StatisticsManager.getInstance().trackAdClick("ad_baidu_failed");
                StatisticsManager.getInstance().trackAdEvent("ad_baidu_failed");
                // Removes the timeout so it cannot log a second failure, then leaves after 1500 ms
                // instead of at once.
                cancelPendingCallbacks();
                scheduleJump();
            }

            @Override
            public void onAdPresent() {
                StatisticsManager.getInstance().trackAdClick("ad_baidu_show");
                StatisticsManager.getInstance().trackAdEvent("ad_baidu_show");
                skipView.setVisibility(View.VISIBLE);
                // Once the ad is visible the timeout is removed; the exit then comes from
                // dismissal, a click or the skip view.
                cancelPendingCallbacks();
            }

            @Override
            public void onAdClick() {
                goToMain();
            }
        };
        new SplashAd(this, container, listener, "YOUR_BAIDU_AD_PLACE_ID", true);
    }

    private void loadXiaomiAd() {
        // Only a config value of exactly "0" requests the Xiaomi ad; null or any other value posts
        // no timeout and just leaves after 1500 ms.
        if (! "0".equals(EventLogger.getConfig("ShowXiaomiAd"))) {
            scheduleJump();
        } else {
            adTimeoutTask.setAdSource(AD_FROM_XIAOMI);
            VideoApplication.postToMainThreadDelayed(adTimeoutTask, timeoutMillis);
            StatisticsManager.getInstance().trackAdClick("ad_xiaomi_request");
            StatisticsManager.getInstance().trackAdEvent("ad_xiaomi_request");
            final com.xiaomi.ad.SplashAd ad = new com.xiaomi.ad.SplashAd(getApplicationContext());

            ad.setAdListener(new AdListener() {

                @Override
                public void onAdError(AdError err) {
                    StatisticsManager.getInstance().trackAdClick("ad_xiaomi_failed");
                    StatisticsManager.getInstance().trackAdEvent("ad_xiaomi_failed");
                    goToMain();
                }

                @Override
                public void onAdEvent(AdEvent event) {
                    // Event types 1, 2 and 3 leave directly, and type 12 is logged as a failure
                    // first; other types are ignored, and the pending timeout still applies to
                    // them.
                    switch (event.mType) {
                        case 1:
                        case 2:
                        case 3:
                            goToMain();
                            break;
                        case 12:
                            StatisticsManager.getInstance().trackAdClick("ad_xiaomi_failed");
                            StatisticsManager.getInstance().trackAdEvent("ad_xiaomi_failed");
                            goToMain();
                            break;
                    }
                }

                @Override
                public void onAdLoaded() {
                    StatisticsManager.getInstance().trackAdClick("ad_xiaomi_show");
                    StatisticsManager.getInstance().trackAdEvent("ad_xiaomi_show");
                    ad.show(adContainer);
                    cancelPendingCallbacks();
                }
            });
            ad.requestAd("YOUR_XIAOMI_AD_POSITION_ID");
        }
    }

    /**
     * Set by the first goToMain that starts MainActivity; later calls from any callback or the
     * skip view only cancel runnables.
     */
    private boolean jumped;
    private Runnable jumpTask = new Runnable() {
        @Override
        public void run() {
            goToMain();
        }
    };

    /**
     * Cancels both runnables before the check, so no queued timeout or jump runs after leaving;
     * the jumped flag makes repeated calls start MainActivity once.
     */
    final void goToMain() {
        cancelPendingCallbacks();
        if (! jumped) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            jumped = true;
        }
    }
    /**
     * Posts jumpTask after 1500 ms; cancelPendingCallbacks drops it if the activity leaves first.
     */
    final void scheduleJump() {
        VideoApplication.postToMainThreadDelayed(jumpTask, 1500L);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.skip_view:
                goToMain();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        e.g(this).unregister();
        // Queued runnables are removed before super.onDestroy, so neither the timeout nor the jump
        // runs against a destroyed activity.
        cancelPendingCallbacks();
        super.onDestroy();
    }

    /**
     * Shared by the ad callbacks, goToMain and onDestroy to drop both the timeout and the delayed
     * jump.
     */
    final void cancelPendingCallbacks() {
        VideoApplication.removeFromMainThread(jumpTask);
        VideoApplication.removeFromMainThread(adTimeoutTask);
    }

}
