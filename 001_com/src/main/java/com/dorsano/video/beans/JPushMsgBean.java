package com.dorsano.video.beans;

/**
 * 推送消息
 */
public class JPushMsgBean implements Comparable<JPushMsgBean> {
    private boolean visit;

    public boolean isVisit() {
        return visit;
    }

    /**
     * Messages not yet visited sort first.
     */
    @Override
    public int compareTo(JPushMsgBean another) {
        if (visit == another.visit) {
            return 0;
        }
        return visit ? 1 : -1;
    }
}
