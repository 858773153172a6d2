/*
 * One hot search term from a reply, of which only the title is kept.
 */
package com.dorsano.video.beans;

/**
 * 热门搜索词
 */
public class SearchHotTag {
    private String title;

    public String getTitle() {
        return title;
    }
}
