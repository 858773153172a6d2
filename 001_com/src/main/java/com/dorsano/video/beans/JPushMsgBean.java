/*
 * Tracks one push message by id together with whether it has been visited; visit starts false, and
 * only setVisit changes it.
 */
package com.dorsano.video.beans;

/**
 * 推送消息
 */
public class JPushMsgBean implements Comparable<JPushMsgBean> {
    private String msgId;
    private boolean visit;

    public JPushMsgBean(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public boolean isVisit() {
        return visit;
    }

    public void setVisit(boolean visit) {
        this.visit = visit;
    }

    /**
     * Messages not yet visited sort first.
     */
    @Override
    public int compareTo(JPushMsgBean another) {
        // Equal flags give 0, so a stable sort such as Collections.sort keeps their original
        // order; for example [visited A, unvisited B] sorts to [B, A].
        if (visit == another.visit) {
            return 0;
        }
        return visit ? 1 : -1;
    }
}
