/*
 * Plain data holder for a topic: four int fields and four String fields, each with a getter and a
 * setter that check nothing.
 */
package com.dorsano.video.beans;

public class TopicInfo {

    /**
     * The fields are package-private so that TopicInfo$$Parcelable, in the same package, can read
     * and write them directly. Renaming, retyping, adding or removing a field means changing that
     * wrapper's read and write helpers too, keeping their order.
     */
    int categoryid;
    int gameid;
    String title;
    String desc;
    int pid;
    int reclassify;
    String imgurl;
    String time;

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setReclassify(int reclassify) {
        this.reclassify = reclassify;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public int getGameid() {
        return gameid;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getPid() {
        return pid;
    }

    public int getReclassify() {
        return reclassify;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getTime() {
        return time;
    }

}
