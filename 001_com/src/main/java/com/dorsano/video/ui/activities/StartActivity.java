/*
 * First-launch screen that animates the logo, then posts the user's keyword list to the server and
 * opens MainActivity once the post succeeds. When a flag stored under a versioned key is set and
 * ChannelManager reports a current, non-empty channel list, it hands off to SplashActivity
 * instead, without showing a layout. A successful post applies any channel list from the server,
 * sets that flag and saves the keyword list that SplashActivity later compares against. A failed
 * post shows an error and only then lets key presses through.
 */
package com.dorsano.video.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.dorsano.video.R;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.beans.ChannelBean;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.channel.ChannelManager;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.bussiness.imagecache.PlayPrefs;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.NetworkProvider;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.RequestManager;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.ui.helper.SearchHistory;
import com.dorsano.video.util.DeviceInfo;
import com.dorsano.video.util.GpuInfoViewHelper;
import com.dorsano.video.util.ViewUtils;

import java.util.List;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity {

    ProgressBar loadingBar;
    TextView statusText;
    LinearLayout contentView;
    private ImageView logoView;
    private AnimationSet logoAnimation;
    boolean postFailed;
    String postedPackages;

    @Override
    protected void preInit() {
        super.preInit();
        MobclickAgent.updateOnlineConfig(getApplicationContext());
        PlayPrefs.getInstance().clearPlayCounts();
        // This key has to be set here, because BaseActivity calls preInit before getLayoutId,
        // which reads it through canSkipToMain.
        postedPackages = DefaultPrefs.versionedKey("key_post_pkgs");
        StatisticsManager.getInstance().trackStart("APP_INTERNET_STATE", NetworkProvider.getInstance().getNetworkType().name());
        StatisticsManager.getInstance().trackStartEvent("APP_INTERNET_STATE", NetworkProvider.getInstance().getNetworkType().name());
    }

    @Override
    protected int getLayoutId() {
        // Returning 0 makes BaseActivity skip setContentView and initViews, so this activity only
        // forwards to SplashActivity and finishes.
        if (canSkipToMain()) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return 0;
        }
        return R.layout.activity_start;
    }

    /**
     * True only when the package post succeeded before under this key, the channel version is not
     * outdated and the channel list is not empty.
     */
    private boolean canSkipToMain() {
        return DefaultPrefs.getInstance().getBoolean2(postedPackages, false)
                && !ChannelManager.getInstance().isVersionOutdated()
                && !ChannelManager.getInstance().isEmpty();
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadingBar = findView(R.id.loading);
        statusText = findView(R.id.status_text);
        logoView = findView(R.id.logo_view);
        contentView = findView(R.id.content_view);
        // A failure while reading or attaching GPU info is only printed, so the logo animation
        // still starts.
        try {
            String gpuInfo = SharedPrefs.getInstance().getString("gpu_info");
            if (TextUtils.isEmpty(gpuInfo)) {
                GpuInfoViewHelper.attachGpuInfoView(findView(R.id.root_view), this);
            } else {
                DeviceInfo.gpuInfo = gpuInfo;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        startLogoAnimation();
    }

    final void postPackageList() {
        final StatisticsManager sm = StatisticsManager.getInstance();
        try {
            // Taken before the request so trackAppInitTime can measure from this moment.
            final long requestTime = System.currentTimeMillis();
            List<String> packages = SearchHistory.getInstance().getKeywords();
            // The keyword list is sent as a JSON array string in the packages parameter.
            String json = new Gson().toJson(packages);
            // The api name tags the request, and onDestroy cancels by that same name, so the two
            // must change together; one retry is allowed before onError.
            new RequestBuilder()
                    .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                    .addParam("packages", json)
                    .setApi("postSelectedChannel")
                    .setUrl(ApiUrls.getSelectedChannelUrl())
                    .setRetryCount(1)
                    .build()
                    .execute(new ResponseCallback<PageItem<ChannelBean>>() {

                        @Override
                        public void onSuccess(PageItem<ChannelBean> result, boolean fromCache) {
                            List<ChannelBean> list = result.getArea();
                            // Only a non-empty server list replaces the local channels and sets
                            // the channel version to 1; otherwise the local channels stay and the
                            // remaining steps still run.
                            if (list != null && list.size() != 0) {
                                // 说明服务器有配置，用服务器的
                                ChannelManager.getInstance().applyUpdate(list, -1);
                                DefaultPrefs.getInstance().putInt("key_channel_version", 1);
                            }
                            sm.trackAppInitTime(requestTime);
                            ChannelManager.getInstance().requestMoreChannels();
                            SharedPrefs.getInstance().putBoolean2("is_first_recommend", false);
                            // Setting this flag is what lets canSkipToMain send later launches
                            // straight to SplashActivity.
                            DefaultPrefs.getInstance().putBoolean(postedPackages, true);
                            // Saves under the same key SplashActivity compares against, so the
                            // first splash finds no changes.
                            saveMyGames();
                            goToMain();
                        }

                        @Override
                        public void onError(int msgId) {
                            ViewUtils.hide(loadingBar);
                            statusText.setText(R.string.msg_error);
                            // A failure re-enables keys in onKeyDown, so the user can leave with
                            // back.
                            postFailed = true;
                            sm.trackStart("APP_INIT_POST_PKGS_FAIL", "APP_INIT_POST_PKGS_FAIL");
                            sm.trackStartEvent("APP_INIT_POST_PKGS_FAIL", "APP_INIT_POST_PKGS_FAIL");
                        }

            });

        } catch (Exception ex) {
            // Exceptions thrown while building or sending the request get the same error handling
            // as onError.
            ex.printStackTrace();
            ViewUtils.hide(loadingBar);
            statusText.setText(R.string.msg_error);
            postFailed = true;
            sm.trackStart("APP_INIT_POST_PKGS_FAIL", "APP_INIT_POST_PKGS_FAIL");
            sm.trackStartEvent("APP_INIT_POST_PKGS_FAIL", "APP_INIT_POST_PKGS_FAIL");
        }
    }

    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void startLogoAnimation() {
        logoAnimation = new AnimationSet(true);
        // Slides the logo vertically from the large icon offset to the logo icon offset while it
        // fades in, both over 1500 ms; fillAfter keeps the end state.
        TranslateAnimation ta = new TranslateAnimation(0, 0, getResources().getDimension(R.dimen.large_icon_size), getResources().getDimension(R.dimen.logo_icon_size));
        ta.setFillAfter(true);
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        logoAnimation.addAnimation(ta);
        logoAnimation.addAnimation(aa);
        logoAnimation.setFillAfter(true);
        logoAnimation.setDuration(1500);
        logoView.setAnimation(logoAnimation);
        logoAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                contentView.setVisibility(View.VISIBLE);
                // The post starts 800 ms after the content appears, about 2300 ms after the
                // animation begins.
                VideoApplication.postToMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        postPackageList();
                    }
                }, 800);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        if (logoAnimation != null) {
            logoAnimation.cancel();
            logoAnimation = null;
        }
        // Cancels requests tagged postSelectedChannel, the api name set in postPackageList.
        RequestManager.cancelRequests("postSelectedChannel");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Until a post fails, every key including back is consumed, so the user cannot leave
        // during setup.
        if (!postFailed) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void saveMyGames(){
        Hawk.put("hawk_mygame_list", SearchHistory.getInstance().getKeywords());
    }
}
