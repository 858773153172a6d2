/*
 * Data object for a promoted app whose action string holds key=value pairs joined by '&'. Setting
 * the action parses it into the url, packageName, size and version fields, using the key constants
 * below. The isCreate flag allows only one parse, so later actions leave those fields as they
 * were.
 */
package com.dorsano.video.beans;

import android.text.TextUtils;

import java.util.HashMap;

public class GameInfo {
	private int id;
	private String title;// 显示的标题 
	private String img;
	private String desc;// 下面显示的文字
	private String action;// 客户端跳转
	public String versionName;
	private long versionCode;
	private boolean isCreate = false; // 是否已经解析action
	private String packageName;
	private String url;
	private long size;
	public boolean isLocalInfo = false;

	public boolean isLocalInfo() {
		return isLocalInfo;
	}
	
	public long getVersionCode() {
		return versionCode;
	}

	public String getUrl() {
		return url;
	}

	public String getPackageName() {
		return packageName;
	}

	public long getSize() {
		return size;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Parsing runs right after the assignment, so the derived getters reflect this action as soon
	 * as the call returns, but only on the first call.
	 */
	public void setAction(String action) {
		this.action = action;
		createActionInfo();
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * For example, "url=a&packagename=p&size=10" gives url a, packageName p, size 10, versionName
	 * "1.0" and versionCode 1. A null map changes none of these fields, but the flag is still set.
	 */
	public void createActionInfo() {
		if(!isCreate) {
			HashMap<String, String> actionMap = parseAction(action);
			if (actionMap != null) {
				url = actionMap.get(URL);
				packageName = actionMap.get(PACKAGE_NAME);
				// A missing or non-numeric size leaves size at its current value.
				// Unlike the version fields, size has no default.
				try {
					size = Long.valueOf(actionMap.get(SIZE));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				if (actionMap.containsKey(VERSION_NAME)) {
					versionName = actionMap.get(VERSION_NAME);
				} else {
					versionName = "1.0";
				}
				if (actionMap.containsKey(VERSION_CODE)) {
					versionCode = Long.valueOf(actionMap.get(VERSION_CODE));
				} else {
					versionCode = 1;
				}
			}			
			isCreate = true;
		}
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImg() {
		return img;
	}

	public String getDesc() {
		return desc;
	}

	public String getAction() {
		return action;
	}
	
	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	
	public static final String URL = "url";
	public static final String PACKAGE_NAME = "packagename";
	public static final String SIZE = "size";
	public static final String VERSION_NAME = "version_name";
	public static final String VERSION_CODE = "version_code";
	
	/**
	 * Splits on '&', then splits each piece on '='. A piece with no '=' or with several, such as
	 * "a=b=c", is dropped, and a repeated key keeps its last value. Null, empty or "&" input
	 * returns null, while input with no valid pair returns an empty map.
	 */
	public HashMap<String, String> parseAction(String filed) {
		HashMap<String, String> m = null;
		try{
			if(!TextUtils.isEmpty(filed)){
				String[] str = filed.split("&");
				
				if (str != null && str.length > 0) {
					m = new HashMap<String, String>();
					
					for (String s : str) {
						String[] mm = s.split("=");
						if (null != mm && mm.length == 2) {
							m.put(mm[0], mm[1]);
						}
						
					}
					
					return m;
				}
			}
			m = null;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return m;
	}
}
