/*
 * Plain data holder for one channel tab. The seven TYPE_ codes 0 through 6 name its kinds. The
 * other fields are filled through setters and read back unchanged, with no checks and no derived
 * values.
 */
package com.dorsano.video.beans;

public class AlbumChannelTab {
	public final static int TYPE_RECOMMAND = 0;
	public final static int TYPE_ALL = 1;
	public final static int TYPE_TAG = 2;
	public final static int TYPE_USER = 3;
	public final static int TYPE_TOPIC = 4;
	public final static int TYPE_NEW = 5;
	public final static int TYPE_HOT = 6;
	
	private int ids;
	private int relaid;
	private int relatype;
	private String title;
	/**
	 * Nothing ties this field to the TYPE_ constants above, so any int is stored as given.
	 */
	private int type;
	private int total;
	
	public int getIds() {
		return ids;
	}
	public void setIds(int ids) {
		this.ids = ids;
	}
	public void setRelaid(int relaid) {
		this.relaid = relaid;
	}
	public void setRelatype(int relatype) {
		this.relatype = relatype;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(int type) {
		this.type = type;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	public int getRelaid() {
		return relaid;
	}
	public int getRelatype() {
		return relatype;
	}
	public String getTitle() {
		return title;
	}
	public int getType() {
		return type;
	}
	public int getTotal() {
		return total;
	}
}
