/*
 * Envelope whose row carries recommended PersonInfo entries; setRow lets callers replace the list.
 */
package com.dorsano.video.beans;

import java.util.List;

/**
 * 推荐用户
 */
public class RecommUser {
    private List<PersonInfo> row;

    public List<PersonInfo> getRow() {
        return row;
    }

    public void setRow(List<PersonInfo> row) {
        this.row = row;
    }
}
