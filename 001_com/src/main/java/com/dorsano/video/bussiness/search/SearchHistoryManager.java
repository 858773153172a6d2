/*
 * Keeps up to ten recent search keywords, newest first, in a list mirrored line by line to a text
 * file under the search-history directory. getInstance lazily creates one shared instance, but the
 * constructor only sets the path. init must run before add or clear, which use the executor and
 * list it creates, and before getKeywords returns a list. Loading, writing and deleting all run in
 * order on one background thread, while edits to the list take the instance lock.
 */
package com.dorsano.video.bussiness.search;

import android.text.TextUtils;

import com.dorsano.video.bussiness.storage.StorageDirs;
import com.dorsano.video.util.FileUtils2;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 搜索的历史记录
 */
public class SearchHistoryManager {

    List<String> keywords;
    String dir;
    String fileName;
    private ExecutorService executor;

    private final int maxSize = 10;

    public SearchHistoryManager () {
        dir = StorageDirs.getSearchHistoryDir().getPath();
        fileName = "/searchHistory.txt";
    }


    /**
     * Volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    public static volatile SearchHistoryManager instance;
    public static SearchHistoryManager getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryManager.class) {
                if (instance == null) {
                    instance = new SearchHistoryManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        executor = Executors.newSingleThreadExecutor();
        keywords = new LinkedList<>();
        // The load runs in the background, so keywords stay empty until this task runs; words
        // added meanwhile stay ahead of the loaded ones.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                LinkedList<String> fromFile = loadFromFile();
                if (fromFile != null) {
                    synchronized (SearchHistoryManager.this) {
                        for (String k : fromFile) {
                            // Stops at ten and skips duplicates, so a longer file is cut to its
                            // first distinct lines.
                            if (keywords.size() >= maxSize) {
                                break;
                            }
                            if (!keywords.contains(k)) {
                                keywords.add(k);
                            }
                        }
                    }
                }
            }
        });

    }

    public List<String> getKeywords() {
        // Returns the live list without locking; it is null before init.
        return keywords;
    }

    final synchronized LinkedList<String> loadFromFile() {
        LinkedList<String> history = new LinkedList<String>();
        try {
            // On IOException the trace is printed and the list is returned as readLines left it.
            FileUtils2.readLines(dir + fileName, history);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return history;
    }

    public synchronized void add(String keyword) {
        // Empty or already-present keywords are ignored, so repeating a search does not move it to
        // the front.
        if (!TextUtils.isEmpty(keyword) && !keywords.contains(keyword)) {

            keywords.add(0, keyword);
            // Example: with ten keywords, a new one goes to index 0 and the eleventh, the oldest,
            // is removed.
            if (keywords.size() > maxSize) {
                keywords.remove(keywords.size() - 1);
            }

            // The copy makes the background write see this state, not later edits.
            final LinkedList<String> tmp = new LinkedList<>();
            tmp.addAll(keywords);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    FileUtils2.writeLines(tmp, true, dir + fileName, false);
                    tmp.clear();
                }
            });
        }
    }

    /**
     * Like add, the file is deleted on the executor, after any queued writes.
     */
    public synchronized void clear() {
        keywords.clear();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(dir + fileName);
                if (file.exists()) {
                    file.delete();
                }
            }
        });
    }
}
