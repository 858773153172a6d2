/*
 * Sends subscribe, unsubscribe and batch requests for the current uid, which is an empty string
 * when SharedPrefs holds none. Each request is built with RequestBuilder as a POST and handed a
 * ResponseCallback. On success the callback reports each target to SubscribeStore and posts one
 * event for it. The callbacks override onError with an empty body, so a failure reaches neither
 * onFailure nor onFailed and is not reported anywhere. The class holds no state; everything lives
 * in SubscribeStore.
 */
package com.dorsano.video.bussiness.subscribe;

import com.dorsano.video.beans.SubscribeBean;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.StartEvent;
import com.dorsano.video.bussiness.event2.StopEvent;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.ResponseResult;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订阅接口. Sends subscribe and unsubscribe requests and tells SubscribeStore which changes the
 * server took; a subscription the server took posts StartEvent, an unsubscription StopEvent. A failed request leaves the change pending in the store, which sends it again
 * with syncPending.
 */
public class SubscribeApi {
    /**
     * Operation codes of batchSubscribe, the same as SubscribeBean.operateSub.
     */
    public static final int OPERATE_SUBSCRIBE = 1;
    /**
     * SubscribeStore.load also uses this value to sort a stored entry into the removed list rather
     * than the active one.
     */
    public static final int OPERATE_UNSUBSCRIBE = 2;

    private static SubscribeApi instance = new SubscribeApi();

    private SubscribeApi() {
    }

    public static SubscribeApi getInstance() {
        return instance;
    }

    /**
     * The parameters are final so the callback can pass them back to the store; onSubscribed
     * ignores them when the entry was removed meanwhile or is already synced.
     */
    public void subscribe(final int subId, final int subType) {
        new RequestBuilder()
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .addParam("subid", subId)
                .addParam("subtype", subType)
                .setUrl(ApiUrls.getSubscribeUrl())
                .setAction("subscribe")
                .setMethod(RequestBuilder.POST)
                .build()
                .execute(new ResponseCallback<ResponseResult<String>>() {
                    // Overriding onSuccess directly means onResponse is never reached. StartEvent
                    // is posted even when the store ignored the result.
                    @Override
                    public void onSuccess(ResponseResult<String> result, boolean fromCache) {
                        SubscribeStore.getInstance().onSubscribed(subId, subType);
                        EventBus.postEvent(new StartEvent());
                    }

                    // The empty body stops the chain to onFailure and onFailed, so the entry
                    // simply stays unsynced.
                    @Override
                    public void onError(int code) {
                    }
                });
    }

    /**
     * onUnsubscribed acts only while the target is still in the removed list, so a target
     * subscribed again meanwhile is kept.
     */
    public void unsubscribe(final int subId, final int subType) {
        new RequestBuilder()
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .addParam("subid", subId)
                .addParam("subtype", subType)
                .setUrl(ApiUrls.getUnsubscribeUrl())
                .setAction("unsubscribe")
                .setMethod(RequestBuilder.POST)
                .build()
                .execute(new ResponseCallback<ResponseResult<String>>() {
                    @Override
                    public void onSuccess(ResponseResult<String> result, boolean fromCache) {
                        SubscribeStore.getInstance().onUnsubscribed(subId, subType);
                        EventBus.postEvent(new StopEvent());
                    }

                    @Override
                    public void onError(int code) {
                    }
                });
    }

    /**
     * Sends one operation (OPERATE_SUBSCRIBE or OPERATE_UNSUBSCRIBE) for every target in the list,
     * as a JSON array of {subid, subtype}.
     */
    public void batchSubscribe(final int operate, List<SubscribeBean> subscribes) {
        // The copy is needed because syncPending passes the store's removedList itself.
        // onUnsubscribed removes from that list while onSuccess loops over the targets, so looping
        // over the caller's list could fail.
        final List<SubscribeBean> targets = new ArrayList<SubscribeBean>(subscribes);
        List<Map<String, Integer>> items = new ArrayList<Map<String, Integer>>();
        for (SubscribeBean bean : targets) {
            // For a target with subid 7 and subtype 3 this gives {"subid":7,"subtype":3}. A
            // HashMap does not fix the order of the two keys in the JSON.
            Map<String, Integer> item = new HashMap<String, Integer>();
            item.put("subid", bean.getSubid());
            item.put("subtype", bean.getSubtype());
            items.add(item);
        }
        new RequestBuilder()
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .addParam("opertype", operate)
                .addParam("subscribes", new Gson().toJson(items))
                .setUrl(ApiUrls.getBatchSubscribeUrl())
                .setAction("batchSubscribe")
                .setMethod(RequestBuilder.POST)
                .build()
                .execute(new ResponseCallback<ResponseResult<String>>() {
                    @Override
                    public void onSuccess(ResponseResult<String> result, boolean fromCache) {
                        // One event is posted per target, so a batch of three posts three events.
                        // An operate other than 1 or 2 records nothing and posts nothing.
                        for (SubscribeBean bean : targets) {
                            if (operate == OPERATE_SUBSCRIBE) {
                                SubscribeStore.getInstance().onSubscribed(bean.getSubid(), bean.getSubtype());
                                EventBus.postEvent(new StartEvent());
                            } else if (operate == OPERATE_UNSUBSCRIBE) {
                                SubscribeStore.getInstance().onUnsubscribed(bean.getSubid(), bean.getSubtype());
                                EventBus.postEvent(new StopEvent());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                    }
                });
    }
}
