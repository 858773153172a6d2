/*
 * Extends RecommendAuthor with a video count and a description, each stored and returned as given.
 */
package com.dorsano.video.beans;

public class SearchResultUser extends RecommendAuthor {
	private int videocount;//视频数量
	private String desc;//简介
	
	public void setVideocount(int videocount) {
		this.videocount = videocount;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public int getVideocount() {
		return videocount;
	}
}
