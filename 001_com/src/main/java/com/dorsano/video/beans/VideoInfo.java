/*
 * Plain data holder for one video entry, covering author, game, counters, like and subscribe
 * flags, tags, play URL and watch-history values. Each field is exposed through a getter and a
 * setter that check nothing. Two boolean helpers turn the like flags into yes or no answers.
 * equals and hashCode both treat appid as the identity, so collections see any two objects with
 * the same appid as one. The fields are package-private so VideoInfo$$Parcelable can copy them to
 * and from a Parcel directly.
 */
package com.dorsano.video.beans;

import java.util.List;

/**
 * 视频相关
 */
public class VideoInfo {
    public static final int SOURCE_YOUKU = 1;
    public static final int SOURCE_BILIBILI = 15;
    public static final int SOURCE_TENCENT = 16;
    /**
     * Adding, removing or retyping a field here needs the same change in both the read and write
     * helpers of VideoInfo$$Parcelable, in matching order, or parcelled videos lose or shift data.
     */
    KyxPlayUrl playurl;
    int sourcetype;
    String videoid;
    int likenum;
    int unlikenum;
    int authorgender;
    int appid;
    String imgurl;
    String authorimg;
    String source;
    int subid;//上爆社id
    int hasunlike;
    int haslike;//0:未喜欢  1:喜欢
    int subscribe; // 0：未关注过 1：关注
    int subnum;//上爆社视频数
    String subword;//爆言
    int type;
    int videonum;
    String gamename;
    String title;
    String authorname;
    int gameid;
    String duration;
    String time;
    String tag;
    String tagcolour;
    int playnum;
    int identify;
    int subtype;
    long timestamp;
    int id;
    int historyDuration;//历史时长
    long saveTime;//历史界面，保存的时间
    long anchorid;
    /**
     * Null and empty are distinct states here, and the parcel wrapper keeps a null list null and
     * an empty list empty.
     */
    List<TagInfo> tag_arr;
    int historyVivid;//生动化参数是否打开 0关闭 1打开 2历史数据
    int position;

    public void setHistoryVivid(int historyVivid) {
        this.historyVivid = historyVivid;
    }

    public int getHistoryVivid() {
        return historyVivid;
    }

    public int getId() {
        return id;
    }

    public String getSubword() {
        return subword;
    }

    public void setSubword(String subword) {
        this.subword = subword;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubnum() {
        return subnum;
    }

    public void setSubnum(int subnum) {
        this.subnum = subnum;
    }

    public int getSubid() {
        return subid;
    }

    public void setSubid(int subid) {
        this.subid = subid;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public int getVideonum() {
        return videonum;
    }

    public void setVideonum(int videonum) {
        this.videonum = videonum;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object.
     */
    public List<TagInfo> getTag_arr() {
        return tag_arr;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list affect this object.
     */
    public void setTag_arr(List<TagInfo> tag_arr) {
        this.tag_arr = tag_arr;
    }

    public long getAnchorid() {
        return anchorid;
    }

    public void setAnchorid(long anchorid) {
        this.anchorid = anchorid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public int getHistoryDuration() {
        return historyDuration;
    }

    public void setHistoryDuration(int historyDuration) {
        this.historyDuration = historyDuration;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public int getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(int sourcetype) {
        this.sourcetype = sourcetype;
    }

    public KyxPlayUrl getPlayurl() {
        return playurl;
    }

    public void setPlayurl(KyxPlayUrl playurl) {
        this.playurl = playurl;
    }

    public int getAuthorgender() {
        return authorgender;
    }

    public void setAuthorgender(int authorgender) {
        this.authorgender = authorgender;
    }

    public int getLikenum() {
        return likenum;
    }

    public void setLikenum(int likenum) {
        this.likenum = likenum;
    }

    public int getUnlikenum() {
        return unlikenum;
    }

    public void setUnlikenum(int unlikenum) {
        this.unlikenum = unlikenum;
    }

    /**
     * Stores any int unchecked; only the value 1 makes haslike() return true.
     */
    public void setHaslike(int haslike) {
        this.haslike = haslike;
    }

    public void setHasunlike(int hasunlike) {
        this.hasunlike = hasunlike;
    }

    /**
     * True only when haslike is exactly 1; 0, or any other value such as 2, gives false.
     */
    public boolean haslike() {
        return haslike == 1;
    }

    public int getHaslike() {
        return haslike;
    }

    public int getHasunlike() {
        return hasunlike;
    }

    /**
     * Follows the same rule as haslike(): true only for a stored value of exactly 1.
     */
    public boolean hasunlike() {
        return hasunlike == 1;
    }

    /**
     * The parcel wrapper creates instances through this no-argument constructor, so it must stay
     * reachable from the package if other constructors are added.
     */
    public VideoInfo() {

    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public void setAuthorimg(String authorimg) {
        this.authorimg = authorimg;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPlaynum(int playnum) {
        this.playnum = playnum;
    }

    public void setIdentify(int identify) {
        this.identify = identify;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagcolour(String tagcolour) {
        this.tagcolour = tagcolour;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAppid() {
        return appid;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getGamename() {
        return gamename;
    }

    public int getGameid() {
        return gameid;
    }

    public String getAuthorname() {
        return authorname;
    }

    public String getAuthorimg() {
        return authorimg;
    }

    public String getDuration() {
        return duration;
    }

    public int getPlaynum() {
        return playnum;
    }

    public int getIdentify() {
        return identify;
    }

    public String getTag() {
        return tag;
    }

    public String getTagcolour() {
        return tagcolour;
    }

    public String getTime() {
        return time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Two videos are equal when they share appid, however much their id, title or other fields
     * differ. For example, two objects with appid 7 but ids 1 and 2 are equal, so a HashSet keeps
     * only the first one added. A null or non-VideoInfo argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        return this == o ? true : !(o instanceof VideoInfo) ? false : appid == ((VideoInfo) o).appid;
    }

    @Override
    public int hashCode() {
        return appid;
    }
}
