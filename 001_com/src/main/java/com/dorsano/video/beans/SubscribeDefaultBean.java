/*
 * One block of the default subscribe page, filling one of three typed lists; readers check type
 * before they choose row1, row2 or row3.
 */
package com.dorsano.video.beans;

import java.util.List;

/**
 * type 1 推荐用户, 2 游戏, 3 热门标签
 */
public class SubscribeDefaultBean {
    private int type;
    private List<PersonInfo> row1;
    private List<GameBean> row2;
    private List<HotTagRow> row3;

    public int getType() {
        return type;
    }

    public List<PersonInfo> getRow1() {
        return row1;
    }

    public List<GameBean> getRow2() {
        return row2;
    }

    public List<HotTagRow> getRow3() {
        return row3;
    }
}
