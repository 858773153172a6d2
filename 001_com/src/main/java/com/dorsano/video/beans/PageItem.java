/*
 * Paged list envelope filled from a reply, with both rows and area typed by T. Request reads its
 * code and rows: a non-zero code goes to onError, and on a callback marked firstPage, null or
 * empty rows also trigger onEmpty after onSuccess.
 */
package com.dorsano.video.beans;

import java.util.List;

/**
 * 分页数据
 */
public class PageItem<T> {
    private int code;
    private String msg;
    private int pagenum;
    private int pagecount;
    private int flushtype;
    private boolean hasnew;
    private boolean firstpage;
    private int subid;
    private int subtype;
    /**
     * A second list of the same element type, read through getArea; Request's empty check looks
     * only at rows.
     */
    private List<T> area;
    private List<T> rows;

    public int getCode() {
        return code;
    }

    public List<T> getRows() {
        return rows;
    }

    public int getPagenum() {
        return pagenum;
    }

    public int getPagecount() {
        return pagecount;
    }

    public List<T> getArea() {
        return area;
    }

    /**
     * The reply's own flag; Request's empty-first-page check uses the callback's firstPage
     * instead.
     */
    public boolean isFirstPage() {
        return firstpage;
    }

    public int getFlushtype() {
        return flushtype;
    }

    public boolean hasNew() {
        return hasnew;
    }

    public int getSubid() {
        return subid;
    }

    public int getSubtype() {
        return subtype;
    }
}
