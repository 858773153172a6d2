/*
 * Runnable that sends unsubscribe calls through SubscribeApi. Action 1 unsubscribes one item by id
 * and type; any other action sends the stored list as one batch unsubscribe.
 */
package com.dorsano.video.ui.fragments;

import com.dorsano.video.beans.SubscribeBean;
import com.dorsano.video.bussiness.subscribe.SubscribeApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订阅请求任务，action为1时取消单条，否则批量提交
 */
class SubscribeDeleteTask implements Runnable {
    final SubscribeEditFragment host;
    private int action;
    private int subId;
    private int subType;
    private List<SubscribeBean> subscribes;

    /**
     * Copies the list with addAll, so later changes to the caller's list do not change what is
     * sent.
     */
    public SubscribeDeleteTask(SubscribeEditFragment host, int action, List subscribes) {
        this.host = host;
        this.action = action;
        this.subscribes = new ArrayList<SubscribeBean>();
        this.subscribes.addAll(subscribes);
    }

    /**
     * subscribes stays null with this constructor; run reads it only when action is not 1.
     */
    public SubscribeDeleteTask(SubscribeEditFragment host, int action, int subId, int subType) {
        this.host = host;
        this.action = action;
        this.subId = subId;
        this.subType = subType;
    }

    @Override
    public void run() {
        if(action == 1) {
            SubscribeApi.getInstance().unsubscribe(subId, subType);
        } else {
            SubscribeApi.getInstance().batchSubscribe(SubscribeApi.OPERATE_UNSUBSCRIBE, subscribes);
        }
    }
}
