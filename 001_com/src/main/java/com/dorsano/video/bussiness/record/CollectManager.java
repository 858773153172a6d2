/*
 * Keeps the user's collected videos in one in-memory LinkedList, loaded once from a JSON file when
 * the singleton is created and rewritten in full after each change. add and remove edit the list
 * under the instance lock and pass a copy to a single-thread executor, so file writes run off the
 * caller's thread in the order they were queued. add also posts an ActiveEvent. getCollected sorts
 * the live list newest save time first before returning it.
 */
package com.dorsano.video.bussiness.record;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorsano.video.bussiness.storage.StorageDirs;
import com.dorsano.video.util.FileUtils2;
import com.dorsano.video.beans.VideoInfo;
import com.dorsano.video.bussiness.event2.ActiveEvent;
import com.dorsano.video.bussiness.event2.EventBus;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CollectManager {
    private LinkedList<VideoInfo> collected;
	String storageDir;
	private ExecutorService executor;
	private final String fileName = "/collect.txt";
	private static CollectManager instance = new CollectManager();

	public static CollectManager getInstance() {
		return instance;
	}

	private CollectManager() {
		init();
	}

	private void init() {
		storageDir = StorageDirs.getCollectDir().getAbsolutePath();
		// One thread, so queued writes never overlap and the last snapshot queued is the one left
		// on disk.
		executor = Executors.newSingleThreadExecutor();
		collected = new LinkedList<>();

		// Runs synchronously during class initialization; null means no file, empty content or a
		// read or parse error.
		LinkedList<VideoInfo> list = loadFromFile();
		if (list != null) {
			collected.addAll(list);
		}
	}

	public synchronized void add(VideoInfo v) {
		// Removing an equal entry first moves a re-collected video to the front instead of
		// duplicating it.
		if (collected.contains(v)) {
			collected.remove(v);
		}

		collected.addFirst(v);

		// The copy gives the background write a fixed snapshot while later calls keep changing
		// collected.
		final LinkedList<VideoInfo> list = new LinkedList<>();
		list.addAll(collected);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				FileUtils2.writeJson(list, storageDir, fileName, false, false);
				list.clear();
			}
		});

		EventBus.postEvent(new ActiveEvent(true));
	}

	public List<VideoInfo> getCollected() {
		// An empty list gives null rather than an empty list; otherwise the live list is sorted in
		// place and returned.
		if (collected.size() == 0) {
			return null;
		}
		sort();
		return collected;
	}

	public synchronized void remove(VideoInfo v) {
		if (collected.contains(v)) {
			collected.remove(v);
		}
		// Writes the file even when nothing was removed.
		save();
	}

	// newest save time first
	public void sort() {
		// Descending by save time: for times 5 and 9, compare returns Long(9).compareTo(5) > 0, so
		// the item saved at 9 comes first.
		Collections.sort(collected, new Comparator<VideoInfo>() {
            @Override
            public int compare(VideoInfo info1, VideoInfo info2) {
                return compareBySaveTime(info1, info2);
            }

            public int compareBySaveTime(VideoInfo info1, VideoInfo info2) {
                Long refer = info1.getSaveTime();
                return Long.valueOf(info2.getSaveTime()).compareTo(refer);
            }
        });
	}

	public void save() {
		final LinkedList<VideoInfo> list = new LinkedList<>();
		list.addAll(collected);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				FileUtils2.writeJson(list, storageDir, fileName, false, false);
				list.clear();
			}
		});
	}

	/**
	 * Matches by VideoInfo.equals and reports 1 or 0 rather than a boolean.
	 */
	public int isCollected(VideoInfo videoInfo) {
		return collected.contains(videoInfo) ? 1 : 0;
	}

	private synchronized LinkedList<VideoInfo> loadFromFile() {
		// The cast holds because readFile asks Gson for a LinkedList type; null passes straight
		// through.
		return (LinkedList<VideoInfo>) readFile(storageDir + fileName);
	}

	private List<VideoInfo> readFile(String filePath) {
		LinkedList<VideoInfo> list = null;
		try {
			File f = new File(filePath);
			if (f.exists()) {
				String json = FileUtils2.readFileContent(filePath);
				if (!TextUtils.isEmpty(json)) {
					list = new Gson().fromJson(json, new TypeToken<LinkedList<VideoInfo>>() {
                    }.getType());
				}
			}
		} catch (Throwable e) {
		}
		// Null when the file is missing, empty or fails to read or parse, since every Throwable is
		// swallowed.
		return list;
	}
}
