package com.umeng.fb.model;

/**
 * Stand-in for Umeng Feedback's Reply (not served by any registry): one message of a conversation,
 * from the user or from the developer, and whether it has been sent or reported.
 */
public class Reply {

    public static final String TYPE_USER_REPLY = "user_reply";
    public static final String TYPE_DEV_REPLY = "dev_reply";
    public static final String STATUS_NOT_SENT = "not_sent";
    public static final String STATUS_SENT = "sent";

    public String content;
    public String type;
    public String status;
    public long created_at;
}
