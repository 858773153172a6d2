/*
 * Describes one subscription by target id and a subtype named by the four SUBSCRIBE_TYPE_ codes 1
 * to 4. It also carries an optional title, an id, an operation code and a sync flag. Equality and
 * hashing use only subid and subtype, so the same target with different titles or flags is one
 * entry in sets and maps.
 */
package com.dorsano.video.beans;

public class SubscribeBean {
	public static final int SUBSCRIBE_TYPE_TAG 			= 1;
	public static final int SUBSCRIBE_TYPE_USER 		= 2;
	public static final int SUBSCRIBE_TYPE_GAME 		= 3;
	public static final int SUBSCRIBE_TYPE_GAME_CATEGORY 	= 4;
	
	private int subid;
	private int subtype;
	private long id;
	private String title;
	/**
	 * Starts at 0 unless the three-argument constructor sets it.
	 */
	private int operateSub = 0;
	private boolean isSyn;
	
	public SubscribeBean(int subid, int subtype) {
		this.subid = subid;
		this.subtype = subtype;
	}
	
	public SubscribeBean(int subid, int subtype, int operateSub) {
		this.subid = subid;
		this.subtype = subtype;
		this.operateSub = operateSub;
	}
	
	public SubscribeBean(int subid, int subtype, String title, long id) {
		this.subid = subid;
		this.subtype = subtype;
		this.id = id;
		this.title = title;
	}
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setSubid(int subid) {
		this.subid = subid;
	}

	public void setSubtype(int subtype) {
		this.subtype = subtype;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getSubid() {
		return subid;
	}

	public int getSubtype() {
		return subtype;
	}

	public String getTitle() {
		return title;
	}

	public int getOperateSub() {
		return operateSub;
	}

	public void setOperateSub(int operateSub) {
		this.operateSub = operateSub;
	}
	
	public boolean isSyn() {
		return isSyn;
	}

	public void setIsSyn(boolean isSyn) {
		this.isSyn = isSyn;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubscribeBean sub = (SubscribeBean) o;
        if (subid != sub.subid) return false;
        if (subtype != sub.subtype) return false;
		return true;
    }

	@Override
	public int hashCode() {
        // For subid 2 and subtype 3 this gives 2 * 31 + 3 = 65. Different pairs can share a hash,
        // and equals then tells them apart.
        return subid * 31 + subtype;
    }
}
