package com.dorsano.video.bussiness.subscribe;

import android.text.TextUtils;

import com.dorsano.video.beans.SubscribeBean;
import com.dorsano.video.bussiness.storage.StorageDirs;
import com.dorsano.video.util.FileUtils2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地订阅. Keeps the user's subscriptions and the changes the server has not taken yet, mirrored
 * to subscribe.txt in the files directory.
 * An active entry is synced (isSyn) once the server took its subscribe; until then its operateSub
 * is 1. Unsubscribing a synced entry moves it to the removed list with operateSub 2 until the
 * server takes that too; an entry the server never had is simply dropped.
 */
public class SubscribeStore {
    /**
     * The most subscriptions one user can have.
     */
    public static final int MAX_COUNT = 50;

    private static SubscribeStore instance = new SubscribeStore();

    /**
     * Handed out by getActiveList as it is, so holders see later changes.
     */
    private final List<SubscribeBean> activeList = new ArrayList<SubscribeBean>();
    private final List<SubscribeBean> removedList = new ArrayList<SubscribeBean>();
    private final String fileName = "/subscribe.txt";
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private SubscribeStore() {
    }

    public static SubscribeStore getInstance() {
        return instance;
    }

    /**
     * Reads the stored entries, replacing what is in memory. A missing or unreadable file leaves
     * the lists empty.
     */
    public synchronized void load() {
        activeList.clear();
        removedList.clear();
        try {
            String json = FileUtils2.readFileContent(getStorageDir() + fileName);
            if (!TextUtils.isEmpty(json)) {
                List<SubscribeBean> list = new Gson().fromJson(json, new TypeToken<List<SubscribeBean>>() {
                }.getType());
                for (SubscribeBean bean : list) {
                    if (bean.getOperateSub() == SubscribeApi.OPERATE_UNSUBSCRIBE) {
                        removedList.add(bean);
                    } else {
                        activeList.add(bean);
                    }
                }
            }
        } catch (Exception e) {
            activeList.clear();
            removedList.clear();
        }
    }

    /**
     * Writes both lists on the writer thread, from a snapshot taken now.
     */
    public synchronized void save() {
        final List<SubscribeBean> list = new ArrayList<SubscribeBean>();
        list.addAll(activeList);
        list.addAll(removedList);
        final String dir = getStorageDir();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                FileUtils2.writeJson(list, dir, fileName, false, false);
            }
        });
    }

    private String getStorageDir() {
        return StorageDirs.getFilesDir().getAbsolutePath();
    }

    public List<SubscribeBean> getActiveList() {
        return activeList;
    }

    public synchronized boolean isSubscribed(int subId, int subType) {
        return find(activeList, subId, subType) != null;
    }

    public synchronized boolean isSynced(int subId, int subType) {
        SubscribeBean bean = find(activeList, subId, subType);
        return bean != null && bean.isSyn();
    }

    public synchronized boolean isFull() {
        return activeList.size() >= MAX_COUNT;
    }

    /**
     * Adds the target at the front as a subscribe the server has not taken yet.
     */
    public synchronized void add(SubscribeBean bean) {
        removedList.remove(bean);
        activeList.remove(bean);
        bean.setOperateSub(SubscribeApi.OPERATE_SUBSCRIBE);
        bean.setIsSyn(false);
        activeList.add(0, bean);
        save();
    }

    public synchronized void removeById(int subId, int subType) {
        SubscribeBean bean = find(activeList, subId, subType);
        if (bean != null) {
            removeEntry(bean);
            save();
        }
    }

    public synchronized void remove(SubscribeBean bean) {
        removeById(bean.getSubid(), bean.getSubtype());
    }

    public synchronized void removeAll(List<SubscribeBean> beans) {
        for (SubscribeBean bean : new ArrayList<SubscribeBean>(beans)) {
            SubscribeBean entry = find(activeList, bean.getSubid(), bean.getSubtype());
            if (entry != null) {
                removeEntry(entry);
            }
        }
        save();
    }

    private void removeEntry(SubscribeBean bean) {
        activeList.remove(bean);
        if (bean.isSyn()) {
            bean.setOperateSub(SubscribeApi.OPERATE_UNSUBSCRIBE);
            bean.setIsSyn(false);
            removedList.add(bean);
        }
    }

    /**
     * Sends every change the server has not taken yet: the pending subscribes in one batch and the
     * pending unsubscribes in another.
     */
    public synchronized void syncPending() {
        List<SubscribeBean> toSubscribe = new ArrayList<SubscribeBean>();
        for (SubscribeBean bean : activeList) {
            if (!bean.isSyn()) {
                toSubscribe.add(bean);
            }
        }
        if (toSubscribe.size() > 0) {
            SubscribeApi.getInstance().batchSubscribe(SubscribeApi.OPERATE_SUBSCRIBE, toSubscribe);
        }
        if (removedList.size() > 0) {
            SubscribeApi.getInstance().batchSubscribe(SubscribeApi.OPERATE_UNSUBSCRIBE, removedList);
        }
    }

    /**
     * The server took the subscribe; an entry removed meanwhile stays removed.
     */
    synchronized void onSubscribed(int subId, int subType) {
        SubscribeBean bean = find(activeList, subId, subType);
        if (bean != null && !bean.isSyn()) {
            bean.setIsSyn(true);
            bean.setOperateSub(0);
            save();
        }
    }

    /**
     * The server took the unsubscribe; an entry subscribed again meanwhile stays.
     */
    synchronized void onUnsubscribed(int subId, int subType) {
        SubscribeBean bean = find(removedList, subId, subType);
        if (bean != null) {
            removedList.remove(bean);
            save();
        }
    }

    private static SubscribeBean find(List<SubscribeBean> list, int subId, int subType) {
        for (SubscribeBean bean : list) {
            if (bean.getSubid() == subId && bean.getSubtype() == subType) {
                return bean;
            }
        }
        return null;
    }
}
