/*
 * Serializable record of one video entry with its ids, title, image, KyxPlayUrl and watch-history
 * fields. Identity rests on appid alone, since equals and hashCode ignore every other field.
 * Entries with the same appid but different progress or titles are treated as one in sets, maps
 * and list lookups.
 */
package com.dorsano.video.beans;

import java.io.Serializable;

public class KyxItem implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String appid;
	private String appurl;
	private String sourcetype;
	private String searchtext;
	private long time;
	
	private long saveTime; //观看记录存储专用，记录的是播放的开始时间 单位：毫秒
	
	private String title;
	private String imgurl;
	
	/**
	 * Held as given, and it must itself be Serializable for the whole item to serialize.
	 */
	private KyxPlayUrl playurl;
	
	private String typeid;
	private String categoryid;
	
	private String videoid;
	private int adpid;
	private int duration;// 总长度
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public long getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(long saveTime) {
		this.saveTime = saveTime;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	public int getAdpid() {
		return adpid;
	}

	public void setAdpid(int adpid) {
		this.adpid = adpid;
	}

	public String getVideoid() {
		return videoid;
	}

	public void setVideoid(String videoid) {
		this.videoid = videoid;
	}
	
	public String getSourcetype() {
		return sourcetype;
	}

	public void setSourcetype(String sourcetype) {
		this.sourcetype = sourcetype;
	}

	private int position; //观看记录存储专用，记录播放的进度（单位：毫秒）
	
	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getAppurl() {
		return appurl;
	}

	public void setAppurl(String appurl) {
		this.appurl = appurl;
	}

	public String getSearchtext() {
		return searchtext;
	}

	public void setSearchtext(String searchtext) {
		this.searchtext = searchtext;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public KyxPlayUrl getPlayurl() {
		return playurl;
	}

	public void setPlayurl(KyxPlayUrl playurl) {
		this.playurl = playurl;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getCategoryid() {
		return categoryid;
	}

	public void setCategoryid(String categoryid) {
		this.categoryid = categoryid;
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

	/**
	 * Starts at 1 and adds appid's hash with the factor 31. A null appid gives 31 and any other
	 * gives 31 plus its hash, which keeps it consistent with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((appid == null) ? 0 : appid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		KyxItem other = (KyxItem) obj;
		// Two items with null appid are equal to each other, but never to an item whose appid is
		// set.
		if (appid == null) {
			if (other.appid != null)
				return false;
		} else if (!appid.equals(other.appid))
			return false;
		return true;
	}

	/**
	 * Lists appid, typeid, categoryid, title, imgurl, playurl, time and searchtext. The playurl
	 * part uses that object's own toString.
	 */
	@Override
	public String toString() {
		return "KyxItem [appid=" + appid + ", typeid=" + typeid
				+ ", categoryid=" + categoryid + ", title=" + title
				+ ", imgurl=" + imgurl + ", playurl=" + playurl + ", time="
				+ time + ", searchtext=" + searchtext + "]";
	}
	

}
