package com.dorsano.video.beans;

import java.io.Serializable;

/**
 * Fields are package-private because VideoInfo$$Parcelable reads and writes them directly.
 */
public class KyxPlayUrl implements Serializable {

    private static final long serialVersionUID = 1L;

    String a;// 流畅
    String b;// 高清
    String c;// 超清

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }
}
