/*
 * Holds only int constants, with no state or methods: click-event codes numbered one after another
 * from 600000 to 600008, one per tracked action.
 */
package com.dorsano.video.beans;

public class MineCraftEventId {
	public static final int EVENT_PLATE_CLICK 	= 600000;//点击栏目图标
	public static final int EVENT_HEAD_CLICK 	= 600001;//点击得推广
	public static final int EVENT_TEACHER_CLICK = 600002;//点击专家picCard
	public static final int EVENT_ALBUM_CLICK 	= 600003;//点击专题picCard
	public static final int EVENT_NOPLAY_CLICK 	= 600004;
	public static final int EVENT_RANK_CLICK 	= 600005;
	public static final int EVENT_RELATE_CLICK 	= 600006;
	public static final int EVENT_SETTING_CLICK 	= 600007;
	
	public static final int EVENT_APP_PACKAGE_NAME 	= 600008;//点击得应用推广代码
}
