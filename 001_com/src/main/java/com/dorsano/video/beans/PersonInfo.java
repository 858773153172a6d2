/*
 * Mutable author summary carrying identity, name, gender, description, image, md5file and
 * subscription fields, each stored and returned as given without checks. It has the same field
 * names as PersonDetailInfo, without the counters.
 */
package com.dorsano.video.beans;

public class PersonInfo {
	//1、	订阅对象类型：1-特定标签、2-专家、3-游戏专区、4-游戏专区其他分类
	private long anchorid;
	private String authorname;// 名字
	private int gender;// 性别
	private int subid; //订阅对象类id
	private int subtype;
	private int subscribe;
	private String authordesc;
	private String authorimg;
	private String md5file;
	
	public void setAuthorname(String authorname) {
		this.authorname = authorname;
	}

	public void setGender(int gender) {
		this.gender = gender;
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

	public void setAuthordesc(String authordesc) {
		this.authordesc = authordesc;
	}

	public void setAuthorimg(String authorimg) {
		this.authorimg = authorimg;
	}

	public void setMd5file(String md5file) {
		this.md5file = md5file;
	}

	public long getAnchorid() {
		return anchorid;
	}

	public void setAnchorid(long anchorid) {
		this.anchorid = anchorid;
	}

	public String getAuthorname() {
		return authorname;
	}

	public int getGender() {
		return gender;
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

	public String getAuthordesc() {
		return authordesc;
	}

	public String getAuthorimg() {
		return authorimg;
	}

	public String getMd5file() {
		return md5file;
	}
}
