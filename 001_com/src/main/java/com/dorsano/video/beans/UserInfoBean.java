/*
 * Read-only user profile nested as the data of a KyxUserDetail reply. Only getters are exposed, so
 * the values come from deserialisation, and gender uses the codes noted beside it.
 */
package com.dorsano.video.beans;

public class UserInfoBean {
    private String uid;
    private String username;
    private String nickname;
    private String desc;
    private int gender;// 1 男 2 女
    private String bigPic;
    private String md5file;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDesc() {
        return desc;
    }

    public int getGender() {
        return gender;
    }

    public String getBigPic() {
        return bigPic;
    }

    public String getMd5file() {
        return md5file;
    }
}
