/*
 * Public mutable fields that carry the text, link and title of one share.
 */
package com.dorsano.video.beans;

public class ShareBean {
    public String text;
    public String url;
    public String title;
}
