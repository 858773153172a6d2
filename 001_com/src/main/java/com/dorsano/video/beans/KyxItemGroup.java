/*
 * Bucket of VideoInfo items, tagged by itemType with one of three TYPE_ codes for today, yesterday
 * or earlier.
 */
package com.dorsano.video.beans;

import java.util.ArrayList;
import java.util.List;

public class KyxItemGroup {
	public List<VideoInfo> mKyxItems = new ArrayList<VideoInfo>();
	public int itemType;
	public static final int TYPE_TODAY = 1; //今天
	public static final int TYPE_YESTERDAY = 2; //昨天
	public static final int TYPE_EARLY = 3; //更早
	
}
