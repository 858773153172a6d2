/*
 * Mutable data object for one game entry, holding display fields, counters and an optional list of
 * VideoInfo items. equals and hashCode rest only on id, type and title. Two beans with different
 * counts or images therefore still match, which matters when they are kept in sets or used as map
 * keys.
 */
package com.dorsano.video.beans;

import java.util.List;

public class GameBean {
	private int id;// 游戏id
	private String title;// 游戏标题
	private String imgurl;// 游戏图片url
	private int type;// 类型
	private int subnum;
	private int subid;
	private int subtype;
	private int subscribe;
	private int clickCount;// 热度统计
	private String pingyin;
	private String pinYinName;  // 汉字拼音
	private int videonum;//视频数量
	private int newnum;//今日最新数量
	private List<VideoInfo> hotvideo;
	
	/**
	 * Seeds both title and pingyin from the same string, so pingyin equals the title until
	 * setPingyin changes it.
	 */
	public GameBean(String title) {
		this.title = title;
		this.pingyin = title;
	}
	
	public GameBean(){};
	
	public List<VideoInfo> getHotvideo() {
		return hotvideo;
	}

	public void setHotvideo(List<VideoInfo> hotvideo) {
		this.hotvideo = hotvideo;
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

	public int getClickCount() {
		return clickCount;
	}

	public void setClickCount(int clickCount) {
		this.clickCount = clickCount;
	}

	public String getPingyin() {
		return pingyin;
	}

	public void setPingyin(String pingyin) {
		this.pingyin = pingyin;
	}
	
	public String getPinYinName() {
		return pinYinName;
	}

	public void setPinYinName(String pinYinName) {
		this.pinYinName = pinYinName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getVideonum() {
		return videonum;
	}

	public void setVideonum(int videonum) {
		this.videonum = videonum;
	}

	public int getNewnum() {
		return newnum;
	}

	public void setNewnum(int newnum) {
		this.newnum = newnum;
	}

	/**
	 * Compares id and type before title. The exact class check rejects subclasses, so only
	 * GameBean instances themselves can be equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GameBean game = (GameBean) o;

        return id == game.id && type == game.type && title.equals(game.title);
	}

	/**
	 * Mixes id, then title, then type with the factor 31, using the same three fields as equals so
	 * that equal beans hash alike. For example, id 1, a title hashing to 5 and type 2 give 31 *
	 * (31 * 1 + 5) + 2 = 1118.
	 */
	@Override
	public int hashCode() {
        int result = id;
        result = 31 * result + title.hashCode();
        result = 31 * result + type;
        return result;
    }
}
