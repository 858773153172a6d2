/*
 * Keeps a most-clicked list of GameBean entries, ordered by descending click count and loaded from
 * a JSON file in the cache directory when the singleton is built. recordClick raises a bean's
 * count, re-sorts the list, and queues a snapshot to rewrite that file on one background thread.
 * applyClickCounts copies the stored counts onto another list and sorts that list the same way.
 * Beans are matched through GameBean's equals, via contains and indexOf.
 */
package com.dorsano.video.bussiness.clicksort;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorsano.video.beans.GameBean;
import com.dorsano.video.bussiness.storage.StorageDirs;
import com.dorsano.video.util.FileUtils2;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClickSortCache {

    /**
     * Built eagerly when the class is first touched, so the cache directory must be available by
     * then.
     */
    private static ClickSortCache instance = new ClickSortCache();
    private LinkedList<GameBean> clickList;

    private ExecutorService executor;

    String cachePath;
    private final String sortFileName = "/game_click_sort.txt";

    private ClickSortCache() {
        init();
    }

    /**
     * A single-thread executor runs file writes one at a time in queue order, so the last queued
     * snapshot is the one left on disk. If no saved file can be read, the list starts empty.
     */
    private void init() {
        cachePath = StorageDirs.getCacheDir().getAbsolutePath();
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        if (clickList == null) {
            clickList = new LinkedList<>();
        }
        LinkedList<GameBean> savedList = loadSavedClicks();
        if (savedList != null) {
            clickList.addAll(savedList);
        }
    }


    public static ClickSortCache getInstance() {
        return instance;
    }

    /**
     * 记录某个作为点击一次
     *
     * @param bean
     */
    public void recordClick(GameBean bean) {
        int times = 0;
        // A matching entry hands its count to the passed bean and is removed, so the passed object
        // replaces it; for example, a stored count of 3 becomes 4.
        if (clickList.contains(bean)) {
            int index = clickList.indexOf(bean);
            times = clickList.get(index).getClickCount();

            clickList.remove(bean);
        }

        // After every recordClick the list is sorted descending, so this evicts the least-clicked
        // entry to make room when 50 or more are held.
        if (clickList.size() >= 50) {
            clickList.removeLast();
        }
        times = times + 1;
        bean.setClickCount(times);
        clickList.add(bean);

        // 更新缓存
        sortByClicks();

        // The background write gets its own copy because clickList keeps changing on the caller's
        // thread while the file is being written.
        final LinkedList<GameBean> list = new LinkedList<>();
        list.addAll(clickList);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                FileUtils2.writeList(list, cachePath, sortFileName, false, false);
                list.clear();
            }
        });

    }


    public void sortByClicks() {
        // Collections.sort is stable, so beans with equal counts keep their current relative
        // order.
        Collections.sort(clickList, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByClicks((GameBean) lhs, (GameBean) rhs);
            }

            public int compareByClicks(GameBean object1, GameBean object2)
            {
                Integer count1 = object1.getClickCount();
                Integer count2 = object2.getClickCount();
                return count2.compareTo(count1); // 逆序
            }
        });

    }

    /**
     * 设置点击数，目的是为了更新排序
     *
     * @param list
     */
    public void applyClickCounts(List<GameBean> list) {
        // Beans absent from the cache keep whatever count they already carry, and the passed list
        // is sorted in place.
        for (GameBean bean : list) {
            if (clickList.contains(bean)) {
                int index = clickList.indexOf(bean);
                int count = clickList.get(index).getClickCount();
                bean.setClickCount(count);
            }
        }

        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareByClicks((GameBean) lhs, (GameBean) rhs);
            }

            public int compareByClicks(GameBean object1, GameBean object2)
            {
                Integer count1 = object1.getClickCount();
                Integer count2 = object2.getClickCount();
                return count2.compareTo(count1); // 逆序
            }
        });

    }


    private LinkedList<GameBean> loadSavedClicks() {
        return (LinkedList<GameBean>) readClickList(cachePath + sortFileName);
    }

    /**
     * Returns null when the file is missing or empty, or when any read or parse error occurs. The
     * LinkedList type token is what makes the cast in loadSavedClicks hold.
     */
    private List<GameBean> readClickList(String cache) {
        try {
            if (new File(cache).exists()) {
                String json = FileUtils2.readFileContent(cache);
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    LinkedList<GameBean> namesMask = gson.fromJson(json, new TypeToken<LinkedList<GameBean>>() {
                    }.getType());
                    return namesMask;
                }
            }
        } catch (Throwable e) {

        }
        return null;
    }

}
