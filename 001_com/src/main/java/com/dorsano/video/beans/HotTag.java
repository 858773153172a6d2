/*
 * Envelope whose row lists the hot tags of a reply; setRow lets callers replace the list.
 */
package com.dorsano.video.beans;

import java.util.List;

public class HotTag {
    private List<HotTagRow> row;

    public List<HotTagRow> getRow() {
        return row;
    }

    public void setRow(List<HotTagRow> row) {
        this.row = row;
    }
}
