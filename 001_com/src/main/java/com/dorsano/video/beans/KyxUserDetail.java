package com.dorsano.video.beans;

/**
 * code 0 is success and 10 asks for a new login; error carries the detail code.
 */
public class KyxUserDetail {
    private int code;
    private int error;
    private String msg;
    private String token;
    private int valid_time;
    private UserInfoBean data;

    public int getCode() {
        return code;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public int getValid_time() {
        return valid_time;
    }

    public UserInfoBean getData() {
        return data;
    }
}
