/*
 * Serializable record of one promoted download: id, save path, status, total and current size,
 * display text, action and several toast flags. Equality and hashing use only action and desc. Two
 * records with the same action and description therefore count as one even when their download
 * progress differs, which matters for any set or list lookup that relies on equals.
 */
package com.dorsano.video.beans;

import java.io.Serializable;

public class KyxDaData implements Serializable{
	/**
	 * Fixed at 1, so serialized instances can be read back only while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	private int id;
	private String savepath;
	private boolean isToast;
	private int status;//下载状态
	private long size;
	private long currentSize;
	private String title;
	private String img;
	private String desc;
	private String action;
	private boolean isToastDownload;
	private boolean isToastStartDownload;
	private int type;
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isToastDownload() {
		return isToastDownload;
	}

	public void setToastDownload(boolean isToastDownload) {
		this.isToastDownload = isToastDownload;
	}

	public boolean isToastStartDownload() {
		return isToastStartDownload;
	}

	public void setIsToastStartDownload(boolean isToastStartDownload) {
		this.isToastStartDownload = isToastStartDownload;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public long getCurrentSize() {
		return currentSize;
	}

	public void setCurrentSize(long currentSize) {
		this.currentSize = currentSize;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSavepath() {
		return savepath;
	}

	public void setSavepath(String savepath) {
		this.savepath = savepath;
	}

	public boolean isToast() {
		return isToast;
	}

	public void setToast(boolean isToast) {
		this.isToast = isToast;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * Combines action, then desc, with the factor 31 and treats null as 0. With both null the
	 * result is 31 * (31 * 1 + 0) + 0 = 961. It uses the same fields that equals compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((action == null) ? 0 : action.hashCode());
		result = prime * result + ((desc == null) ? 0 : desc.hashCode());
		return result;
	}

	// 只比较 action 和 desc
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		KyxDaData other = (KyxDaData) obj;
		// A null action matches only a null action, and desc below is handled the same way.
		if (action == null) {
			if (other.action != null)
				return false;
		} else if (!action.equals(other.action))
			return false;
		if (desc == null) {
			if (other.desc != null)
				return false;
		} else if (!desc.equals(other.desc))
			return false;
		return true;
	}
	
	

}
