/*
 * Collects the app's usage statistics and sends each one to two sinks: a local event log through
 * EventLogger.logEvent and a remote report through EventReporter.report. Most public track methods
 * choose an event name from their arguments and pass it to a pair of helpers, such as trackClick
 * with trackClickEvent or trackStart with trackStartEvent. Numeric metrics are passed with the
 * same four integers to both sinks. The only mutable state is the subscribe-entry flag on the
 * shared singleton, which trackPlayFrom reads after setSubscribeTabSelected has set it.
 * reportUserBehavior is separate and sends a one-off HTTP request.
 */
package com.dorsano.video.bussiness.analytics;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.bussiness.TaskManager;
import com.dorsano.video.bussiness.imagecache.PlayPrefs;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.ResponseResult;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.ui.helper.MainTab;
import com.dorsano.video.util.EventCategory;
import com.dorsano.video.util.EventLogger;
import com.dorsano.video.util.EventReporter;
import com.dorsano.video.util.EventType;
import com.dorsano.video.util.ModuleType;

import java.util.concurrent.TimeUnit;

/**
 * 类描述：统计
 */
public class StatisticsManager extends TaskManager {
    /**
     * Created eagerly when the class loads, and the private constructor prevents other instances,
     * so every caller shares the same enabled flag.
     */
    private static StatisticsManager instance = new StatisticsManager();
    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        return instance;
    }

    /**
     * Stays false until setSubscribeTabSelected(true) is called, and keeps its last value until it
     * is set again, so it decides the label of every later trackPlayFrom call.
     */
    private boolean enabled;//是否从订阅进入播放

    public void setSubscribeTabSelected(boolean enabled) {
        this.enabled = enabled;
    }

    //退出
    public void trackExit(String name) {
        // Reads the stored count with a default of 0. A zero count is sent only as a remote string
        // event such as "GAME_LIST0", while a non-zero count goes as a numeric report with name
        // passed as both module and action.
        int count = Hawk.get("hawk_mygame_count", Integer.valueOf(0));
        if (count == 0) {
            EventReporter.report(VideoApplication.getContext(), EventType.Exit, name, "GAME_LIST" + String.valueOf(count));
        } else {
            EventReporter.report(EventType.Exit,
                    name, name, 1, 12, 3, count);
        }
    }

    //首页标签切换
    public void setCurrentTab(String title) {
        // Falls back to these names when the title matches no known tab, so an unknown tab is
        // still reported rather than skipped.
        String event = "HOME_NO_STATISTIC";
        String report = "HOME_NO_STATISTIC";
        // Compares against the localized text of each tab's title resource, so the title passed in
        // must be exactly the string shown in the current locale.
        if (getTabName(MainTab.HOME.getTitleRes()).equals(title)) {
            event = "HOME_BOUTIQUE";
            report = "HOME_BOUTIQUE";
        } else if (getTabName(MainTab.GAME.getTitleRes()).equals(title)) {
            event = "HOME_GAME";
            report = "HOME_GAME";
        } else if (getTabName(MainTab.SUBSCRIBE.getTitleRes()).equals(title)) {
            event = "HOME_SUBSCRIBE";
            report = "HOME_SUBSCRIBE";
        } else if (getTabName(MainTab.USERCENTER.getTitleRes()).equals(title)) {
            event = "HOME_USER";
            report = "HOME_USER";
        }
        // The same name goes to the local log under the UI module and to the remote report under
        // the "UI" module.
        trackUiClick(event);
        trackClickEvent("UI", report);
    }

    public void trackAppInitTime(long startTime) {
        // The elapsed time is in milliseconds, and the cast is applied before the division, so the
        // value sent is whole seconds rounded down: a startTime 3500 ms ago gives 3500 / 1000 = 3.
        long time = System.currentTimeMillis() - startTime;
        String name = "APP_INIT_PACKAGES_TIME";//应用列表加载时间
        String report = "APP_INIT_PACKAGES_TIME";
        EventLogger.logEvent(EventCategory.Start, name, 1, 21, 5, (int) time / 1000);
        EventReporter.report(EventType.Start, report, 1, 21, 5, (int) time / 1000);
    }


    public void trackVideoPrepared(long startTime) {
        // Unlike trackAppInitTime, this keeps milliseconds and passes TimeUnit.MILLISECONDS, so a
        // start 750 ms ago is sent as 750.
        int time = (int) (System.currentTimeMillis() - startTime);
        String event = "video_play_prepared_time";//视频准备时间
        String report = "VIDEO_PLAY_PREPARED_TIME";
        EventLogger.logEvent(EventCategory.Play,
                event, 0, 10000, 500, time, TimeUnit.MILLISECONDS);
        EventReporter.report(EventType.Play, report, 0, 10000, 500,
                time, TimeUnit.MILLISECONDS);
    }

    public void trackPlaySource(int source) {
        String event = "video_play_source";//视频播放来源
        String name = "PLAY_VIDEO_IJK";
        // Only source 1 changes the name; every other value, including 0 and negatives, keeps the
        // default.
        switch (source) {
            case 1:
                name = "PLAY_VIDEO_YOUKU";
                break;
        }
        EventLogger.logEvent(EventCategory.Play, event, name);

        String report = "VIDEO_PLAY_SOURCE";//视频播放来源
        // Repeats the choice made in the switch so that the remote report and the local log carry
        // the same label.
        String reportName = source == 1 ? "PLAY_VIDEO_YOUKU" : "PLAY_VIDEO_IJK";
        EventReporter.report(VideoApplication.getContext(), EventType.Play, report, reportName);
    }

    public void trackPlayFrom() {
        String event = "video_play_from";//视频播放来源
        // Depends on the flag set by setSubscribeTabSelected, so that call must come before
        // playback starts for the label to be right.
        String name = enabled ? "PLAY_VIDEO_SUBSCRIBE" : "PLAY_VIDEO_COMMON";
        EventLogger.logEvent(EventCategory.Play, event, name);

        String report = "VIDEO_PLAY_FROM";//视频播放来源
        String reportName = enabled ? "PLAY_VIDEO_SUBSCRIBE" : "PLAY_VIDEO_COMMON";
        EventReporter.report(VideoApplication.getContext(), EventType.Play, report, reportName);
    }

    public void trackPlayCounts() {
        // Both counters are read from PlayPrefs with a default of 0 and are sent as they are;
        // nothing here resets or increments them.
        int playCount=PlayPrefs.getInstance().getInt2("key_play_count",0);
        String event="video_play_count";
        EventLogger.logEvent(EventCategory.Play,event,1,51,5,playCount);
        EventReporter.report(EventType.Play,"VIDEO_PLAY_COUNT",1,51,5,playCount);

        int pageCount=PlayPrefs.getInstance().getInt2("key_video_page_count",0);
        EventLogger.logEvent(EventCategory.Play,"video_play_page_count",1,90,10,pageCount);
        EventReporter.report(EventType.Play,"VIDEO_PLAY_PAGE_COUNT",1,90,10,pageCount);
    }

    //订阅入口
    public void trackEntranceSubscribe(int tab) {
        // Left empty for any tab other than 1 to 4, and the empty strings are still sent below,
        // because this method has no emptiness check like trackGameTab's.
        String event = "";
        String report = "";
        switch (tab) {
            case 1:
                event = "MAIN_ENTRANCE-SUBSCRIBE_TAG";//订阅入口 标签
                report = "MAIN_ENTRANCE-SUBSCRIBE_TAG";
                break;
            case 2:
                event = "MAIN_ENTRANCE_SUBSCRIBE_AUTHOR";
                report = "MAIN_ENTRANCE_SUBSCRIBE_AUTHOR";
                break;
            case 3:
                event = "MAIN_ENTRANCE_SUBSCRIBE_GAME";
                report = "MAIN_ENTRANCE_SUBSCRIBE_GAME";
                break;
            case 4:
                event = "MAIN_ENTRANCE_SUBSCRIBE_CATEGORY";
                report = "MAIN_ENTRANCE_SUBSCRIBE_CATEGORY";
                break;
        }
        trackSubscribeClick(event);
        trackSubscribeEvent(report);
    }

    /**
     * Any tabType outside 0 to 3 keeps the video-search default. The name is logged under the GAME
     * module and reported under "GameTab" rather than a search module.
     */
    public void trackSearchTab(int tabType) {
        String event = "SEARCH_TAB_VIDEO";//搜索-视频搜索
        String report = "SEARCH_TAB_VIDEO";
        switch (tabType) {
            case 0:
                event = "SEARCH_TAB_COMPREHENSIVE";//搜索-综合搜索
                report = "SEARCH_TAB_COMPREHENSIVE";
                break;
            case 1:
                event = "SEARCH_TAB_AUTHOR";//搜索-作者搜索
                report = "SEARCH_TAB_AUTHOR";
                break;
            case 2:
                event = "SEARCH_TAB_VIDEO";//搜索-视频搜索
                report = "SEARCH_TAB_VIDEO";
                break;
            case 3:
                event = "SEARCH_TAB_GAMES";//搜索-游戏搜索
                report = "SEARCH_TAB_GAMES";
                break;
        }
        trackGameClick(event);
        trackGameTabClick(report);
    }

    public void trackChannelChange(boolean add, boolean move) {
        String event = "CHANNEL_REMOVE";//频道增减 删减
        String report = "CHANNEL_REMOVE";
        // The move flag is checked last, so it wins: add=true with move=true gives CHANNEL_MOVE,
        // and both false gives CHANNEL_REMOVE.
        if (add) {
            event = "CHANNEL_ADD";//频道增减 添加
            report = "CHANNEL_ADD";
        }
        if (move) {
            event = "CHANNEL_MOVE";//频道排序
            report = "CHANNEL_MOVE";
        }
        trackPerfectClick(event);
        trackChannelEvent(report);
    }

    //频道数量
    public void trackChannelCount(int count) {
        // The local log uses the PERFECT module value, while the remote report uses the literal
        // "Channel" module.
        EventLogger.logEvent(EventCategory.Click, ModuleType.PERFECT.getValue(), "APP_CHANNEL_COUNT", 1, 17, 4, count);
        EventReporter.report(EventType.Click, "Channel", "APP_CHANNEL_COUNT", 1, 14, 4, count);
    }

    //订阅数量
    public void trackSubscribeCount(int count) {
        EventLogger.logEvent(EventCategory.Click,ModuleType.SUBSCRIBE.getValue(), "APP_SUBSCRIBE_COUNT", 1, 17, 4, count);
        EventReporter.report(EventType.Click, "Subscribe", "APP_SUBSCRIBE_COUNT", 1, 17, 4, count);
    }

    //分享
    public void trackShare(String name, String pkgName) {
        // Only writes the local log; trackShareEvent is the remote half, so callers that want both
        // must call both. A null or empty package name sends nothing.
        if (!TextUtils.isEmpty(pkgName)) {
            EventLogger.logEvent(EventCategory.Share, name, pkgName);
        }
    }

    /**
     * Remote counterpart of trackShare, with the same rule that a null or empty package name is
     * dropped.
     */
    public void trackShareEvent(String name, String pkgName) {
        if (!TextUtils.isEmpty(pkgName)) {
            EventReporter.report(VideoApplication.getContext(), EventType.Share, name, pkgName);
        }
    }

    //下载
    public void trackDownload(String packageName) {
        // Local log only, under the fixed action "video"; trackDownloadEvent sends the remote
        // report with "VIDEO".
        if (!TextUtils.isEmpty(packageName)) {
            EventLogger.logEvent(EventCategory.Download, "video", packageName);
        }
    }

    public void trackDownloadEvent(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            EventReporter.report(VideoApplication.getContext(), EventType.Download, "VIDEO", packageName);
        }
    }

    public void reportUserBehavior(int type, int id) {
        // Sends the request and ignores the result: both callbacks are empty, so neither success
        // nor an error code is retried or surfaced.
        new RequestBuilder().setUrl(ApiUrls.getUserBehaviorUrl())
                .addParam("id", id)
                .addParam("type", type)
                .setApiName("userBehavior").build().execute(new ResponseCallback<ResponseResult<String>>() {
            @Override
            public void onSuccess(ResponseResult<String> object, boolean isCache) {
            }

            @Override
            public void onError(int error) {
            }
        });
    }

    /**
     * The base local click logger that the module-specific wrappers below call with a fixed
     * ModuleType.
     */
    public void trackClick(ModuleType module, String action) {
        EventLogger.logEvent(EventCategory.Click, module.getValue(), action);
    }

    /**
     * The base remote click reporter; its module is a free string, and the wrappers below fix it
     * to names such as "GameTab" or "Channel".
     */
    public void trackClickEvent(String module, String action) {
        EventReporter.report(VideoApplication.getContext(), EventType.Click, module, action);
    }

    public void trackUiClick(String action) {
        trackClick(ModuleType.UI, action);
    }

    public void trackPerfectClick(String action) {
        trackClick(ModuleType.PERFECT, action);
    }

    public void trackSubscribeClick(String action) {
        trackClick(ModuleType.SUBSCRIBE, action);
    }

    public void trackGameClick(String action) {
        trackClick(ModuleType.GAME, action);
    }

    /**
     * An unmapped tabType leaves both names empty, and the check below then sends nothing. The
     * local names are lowercase while the remote ones are uppercase.
     */
    public void trackGameTab(int tabType) {
        String event = "";
        String report = "";
        switch (tabType) {
            case 0:
                event = "game_tab_recommand";//游戏推荐
                report = "GAME_TAB_RECOMMAND";
                break;
            case 1:
                event = "game_tab_new";//游戏最新
                report = "GAME_TAB_NEW";
                break;
            case 2:
                event = "game_tab_hot";//游戏热门
                report = "GAME_TAB_HOT";
                break;
            case 3:
                event = "game_tab_author";//游戏作者
                report = "GAME_TAB_AUTHOR";
                break;
            case 4:
                event = "game_tab_topic";//游戏专题
                report = "GAME_TAB_TOPIC";
                break;
        }

        if (!TextUtils.isEmpty(event)) {
            trackGameClick(event);
            trackGameTabClick(report);
        }
    }

    public void trackPersonClick(String action) {
        trackClick(ModuleType.PERSON, action);
    }

    public void trackInitPackageCount(int count) {
        // Zero is sent as a plain string event on both sinks, and any other count goes as a
        // numeric metric with the same four integers on both.
        if (count == 0) {
            trackStart("APP_INIT_PACKAGES_COUNT", String.valueOf(0));
            trackStartEvent("APP_INIT_PACKAGES_COUNT", String.valueOf(0));
        } else {
            EventLogger.logEvent(EventCategory.Start, "APP_INIT_PACKAGES_COUNT", 1, 21, 5, count);
            EventReporter.report(EventType.Start, "APP_INIT_PACKAGES_COUNT", 1, 21, 5, count);
        }
    }

    public void trackGameTabClick(String action) {
        trackClickEvent("GameTab", action);
    }

    public void trackPersonEvent(String action) {
        trackClickEvent("Person", action);
    }

    public void trackSubscribeEvent(String action) {
        trackClickEvent("Subscribe", action);
    }

    public void trackChannelEvent(String action) {
        trackClickEvent("Channel", action);
    }

    public void trackStart(String module, String action) {
        EventLogger.logEvent(EventCategory.Start, module, action);
    }

    public void trackStartEvent(String module, String action) {
        EventReporter.report(VideoApplication.getContext(), EventType.Start, module, action);
    }

    public void trackAdClick(String action) {
        // Logged through trackStart, so ad clicks land in the Start category under the AD module
        // value, while trackAdEvent reports them remotely as a click.
        trackStart(ModuleType.AD.getValue(), action);
    }

    public void trackAdEvent(String action) {
        trackClickEvent("AD", action);
    }

    /**
     * Resolves a string resource through the application context, so the text follows the device's
     * current locale.
     */
    private String getTabName(int stringRes) {
        return VideoApplication.getContext().getResources().getString(stringRes);
    }

}
