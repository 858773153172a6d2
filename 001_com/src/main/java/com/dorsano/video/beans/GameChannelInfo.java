/*
 * Data object describing a game channel: title, description, background image, subscription fields
 * and a list of AlbumChannelTab rows for its tabs. Each field is stored and returned as given. The
 * rows list is kept by reference, so changes the caller later makes to that list show through
 * getRows.
 */
package com.dorsano.video.beans;

import java.util.List;

public class GameChannelInfo {
	private String title;
	private String desc;
	private int subid;
	private int gameid;
	private int subtype;
	private int subscribe;
	
	private String bgimage;
	private List<AlbumChannelTab> rows;
	
	public List<AlbumChannelTab> getRows() {
		return rows;
	}

	
	public int getGameid() {
		return gameid;
	}

	public void setGameid(int gameid) {
		this.gameid = gameid;
	}

	public void setRows(List<AlbumChannelTab> rows) {
		this.rows = rows;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setSubid(int subid) {
		this.subid = subid;
	}

	public void setSubtype(int subtype) {
		this.subtype = subtype;
	}

	public void setSubscribe(int subscribe) {
		this.subscribe = subscribe;
	}

	public void setBgimage(String bgimage) {
		this.bgimage = bgimage;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public int getSubid() {
		return subid;
	}

	public int getSubtype() {
		return subtype;
	}

	public int getSubscribe() {
		return subscribe;
	}

	public String getBgimage() {
		return bgimage;
	}
	
}
