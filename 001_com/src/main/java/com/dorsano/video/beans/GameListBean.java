/*
 * One group of games from a reply: type tells hot games from a category, and row holds the group's
 * GameBean entries.
 */
package com.dorsano.video.beans;

import java.util.List;

public class GameListBean {
    private String type;// "1" 热门游戏 "2" 分类
    private String title;
    private List<GameBean> row;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<GameBean> getRow() {
        return row;
    }
}
