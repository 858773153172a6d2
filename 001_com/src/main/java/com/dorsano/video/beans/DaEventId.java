/*
 * Holds only int constants, with no state or methods: event codes 10001 to 10007 in one group, and
 * small codes 1 to 3 in a second group marked as platform identifiers.
 */
package com.dorsano.video.beans;

public class DaEventId {
	public static final int EVENT_HEAD_DA = 10001;//头部推广统计
	public static final int EVENT_PAUSE_DA = 10002;
	public static final int EVENT_START_DA = 10003;
	public static final int EVENT_NOVISABLE_DA = 10004;
	public static final int EVENT_DOWNLOADING_DA = 10005;
	public static final int EVENT_INSTALL_SUCCESS_DA = 10006;
	public static final int EVENT_DOWNLOADED_DA = 10007;
	
	//平台标识
	public static final int EVENT_NOVISABLE_DA_INSTALL = 1;
	public static final int EVENT_NOVISABLE_DA_IMG = 2;
	public static final int EVENT_NOVISABLE_DA_YOUMENG = 3;
}
