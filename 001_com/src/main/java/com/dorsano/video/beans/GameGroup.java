/*
 * Groups games for display under an itemType code and a title. mKyxItems holds rows, and each row
 * is a list of GameBean.
 */
package com.dorsano.video.beans;

import java.util.ArrayList;
import java.util.List;

public class GameGroup {
	public static final int TYPE_LOCAL 			= 0; 	//每日发现
	public static final int TYPE_GAME 			= 1;
	public static final int TYPE_CATEGORY 		= 2;	//大分类
	
	public int itemType;
	public String title;
	public List<List<GameBean>> mKyxItems = new ArrayList<List<GameBean>>();
}
