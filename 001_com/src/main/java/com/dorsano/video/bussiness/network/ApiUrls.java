/*
 * Builds each endpoint address by appending a fixed path to the server base through api, so every
 * public method is a one-line choice of path. Because the base is read on each call, setting the
 * property at runtime changes all later addresses without a restart. The addresses carry no query
 * of their own, and parameters are added by whoever builds the request.
 */
package com.dorsano.video.bussiness.network;

/**
 * 接口地址. The server address is the one setting below: the system property
 * "dorsano.api.base" (ending with "/"), read on every call, default http://localhost:8090/.
 * The search family shares one path and is told apart by the action and searchtype parameters.
 */
public class ApiUrls {

    private static String api(String path) {
        // Plain concatenation with no slash added: base, then "api/", then path. For example, path
        // "channel/more" gives the base followed by "api/channel/more"; a base without a trailing
        // slash would run straight into "api".
        return System.getProperty("dorsano.api.base", "http://localhost:8090/") + "api/" + path;
    }

    // 频道
    public static String getSelectedChannelUrl() {
        return api("channel/selected");
    }

    public static String getMoreChannelsUrl() {
        return api("channel/more");
    }

    public static String getPackagesIndexUrl() {
        return api("channel/packages");
    }

    // 我的游戏
    public static String getAddGameUrl() {
        return api("mygame/add");
    }

    public static String getRemoveGameUrl() {
        return api("mygame/remove");
    }

    /**
     * Same address as getMyGameListUrl.
     */
    public static String myGameListUrl() {
        return api("mygame/list");
    }

    public static String getMyGameListUrl() {
        return api("mygame/list");
    }

    // 游戏
    public static String gameAndTypeUrl() {
        return api("game/groups");
    }

    public static String gameQuickSearchUrl() {
        return api("game/all");
    }

    public static String getGameAlbumNavUrl() {
        return api("game/album");
    }

    public static String getGameRecommendUrl() {
        return api("game/recommend");
    }

    /**
     * Grouped with the game entries but returns the game/videos path.
     */
    public static String getAllVideoUrl() {
        return api("game/videos");
    }

    public static String getHotUserUrl() {
        return api("game/hotusers");
    }

    // 专辑
    public static String albumTopicUrl() {
        return api("album/topics");
    }

    public static String albumUserUrl() {
        return api("album/users");
    }

    public static String albumTopicDetailUrl() {
        return api("album/topic/videos");
    }

    // 主播
    public static String getPersonTopicUrl() {
        return api("person/topics");
    }

    public static String getPersonVideoUrl() {
        return api("person/videos");
    }

    public static String getMyVideoUrl() {
        return api("person/myvideos");
    }

    public static String getPersonHeaderUrl() {
        return api("person/header");
    }

    public static String getVideoFilterUrl() {
        return api("person/filter");
    }

    /**
     * Lives under anchor/, unlike the person/ paths listed before it.
     */
    public static String getAnchorVideoListUrl() {
        return api("anchor/videos");
    }

    // 订阅
    public static String getSubscribeDefaultUrl() {
        return api("subscribe/default");
    }

    public static String getSubscribeVideoListUrl() {
        return api("subscribe/videos");
    }

    /**
     * Subscribing and unsubscribing use separate paths rather than one path with a flag.
     */
    public static String getSubscribeUrl() {
        return api("subscribe/add");
    }

    public static String getUnsubscribeUrl() {
        return api("subscribe/remove");
    }

    public static String getBatchSubscribeUrl() {
        return api("subscribe/batch");
    }

    // 播放
    public static String getPlayRelatedUrl() {
        return api("play/related");
    }

    public static String getTagDataUrl() {
        return api("tag/videos");
    }

    public static String getPlayRelatedDataUrl() {
        return api("play/relatedData");
    }

    public static String getPlayDataUrl() {
        return api("play/data");
    }

    /**
     * Same address as getPlayDataUrl.
     */
    public static String playDataUrl() {
        return api("play/data");
    }

    public static String likeUrl() {
        return api("play/like");
    }

    public static String halfPlayUrl() {
        return api("play/half");
    }

    // 统计
    public static String getUserBehaviorUrl() {
        return api("stat/behavior");
    }

    // 搜索
    public static String getBaseUrl() {
        // Returns the hot-search path search/hot, not the server base; the base comes only from
        // api.
        return api("search/hot");
    }

    /**
     * One of four names that return the identical path "search".
     */
    public static String getSearchBaseUrl() {
        return api("search");
    }

    public static String searchUrl() {
        return api("search");
    }

    public static String getSearchUrl() {
        return api("search");
    }

    public static String searchGameListUrl() {
        return api("search");
    }

    // 用户
    public static String getLoginUrl() {
        return api("user/login");
    }

    public static String getUserInfoUrl() {
        return api("user/info");
    }

    public static String getUpdateUserInfoUrl() {
        return api("user/update");
    }

    public static String getUpdatePwdUrl() {
        return api("user/updatePwd");
    }

    public static String getVerifyCodeUrl() {
        return api("user/verifyCode");
    }

    public static String getRegisterUrl() {
        return api("user/register");
    }

    public static String getSetPwdUrl() {
        return api("user/setPwd");
    }

    public static String getOneKeyRegisterUrl() {
        return api("user/oneKeyRegister");
    }

    /**
     * Like every entry here, it returns only the address; any parameters are added by the caller.
     */
    public static String getUploadAvatarUrl() {
        return api("user/avatar");
    }
}
