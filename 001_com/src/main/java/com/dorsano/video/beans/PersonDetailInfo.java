/*
 * Mutable profile of one author: identity, name, gender, description, image, md5file, subscription
 * fields and counts of likes, videos, albums and fans. Every setter stores its argument as given
 * and every getter returns it, with no validation and no derived values. Any range, such as for
 * gender or subtype, is kept only by whoever fills the object.
 */
package com.dorsano.video.beans;

public class PersonDetailInfo {
	//1、	订阅对象类型：1-特定标签、2-专家、3-游戏专区、4-游戏专区其他分类
	public static final int SEX_MALE = 1;// 男性
	public static final int SEX_FEMALE = 2;// 女性
	public static final int SEX_UN_KNOW = 3;// 不清楚
	
	/**
	 * anchorid is an int here but a long in PersonInfo, so copying it from PersonInfo needs a cast
	 * that can lose high bits.
	 */
	private int anchorid;
	private String authorname;// 名字
	private int gender;// 性别
	private int subid; //订阅对象类id
	private int subtype;
	private int subscribe;
	private String authordesc;
	private String authorimg;
	private String md5file;
	private int likenum;//喜欢数量
	private int videonum;//视频数量
	private int albumnum;//专辑数量
	private int fansnum;//专家粉丝数量
	
	public void setAnchorid(int anchorid) {
		this.anchorid = anchorid;
	}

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

	public void setLikenum(int likenum) {
		this.likenum = likenum;
	}

	public void setVideonum(int videonum) {
		this.videonum = videonum;
	}

	public void setAlbumnum(int albumnum) {
		this.albumnum = albumnum;
	}

	public void setFansnum(int fansnum) {
		this.fansnum = fansnum;
	}
	
	public int getAnchorid() {
		return anchorid;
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

	public int getLikenum() {
		return likenum;
	}

	public int getVideonum() {
		return videonum;
	}

	public int getAlbumnum() {
		return albumnum;
	}

	public int getFansnum() {
		return fansnum;
	}
}
