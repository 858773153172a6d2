package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ Open SDK's UiError, under the name the app calls (not served by any
 * registry): the code and message of a failed request.
 */
public class d {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public d(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
