/*
 * Keeps up to 20 recently played videos in one in-memory LinkedList that is loaded from a JSON
 * file when the singleton is created. add moves or inserts a video at the front, trims the tail,
 * and queues a copy of the list on a single-thread executor that rewrites the whole file.
 * getHistory sorts the live list newest save time first. clear empties the list and deletes the
 * file on the same executor, after any writes queued before it, while clearFile deletes at once on
 * the caller's thread.
 */
package com.dorsano.video.bussiness.record;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorsano.video.bussiness.storage.StorageDirs;
import com.dorsano.video.util.FileUtils2;
import com.dorsano.video.beans.VideoInfo;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HistoryManager {
	private LinkedList<VideoInfo> history;
	private ExecutorService executor;
	private final String fileName = "/history.txt";

	String storageDir;
	private static HistoryManager instance = new HistoryManager();

	public static HistoryManager getInstance() {
		return instance;
	}

	private HistoryManager() {
		init();
	}

	private void init() {
		storageDir = StorageDirs.getHistoryDir().getAbsolutePath();
		executor = Executors.newSingleThreadExecutor();
		history = new LinkedList<>();
		LinkedList<VideoInfo> fromFile = loadFromFile();
		if (fromFile != null) {
			history.addAll(fromFile);
		}
	}

	public synchronized void add(VideoInfo v) {
		// An equal entry is removed first, so a replayed video moves to the front and is not
		// counted twice.
		if (history.contains(v)) {
			history.remove(v);
		}

		// With 20 entries, a new video drops the tail before insertion, keeping the size at 20; a
		// replayed video was already removed, so the size falls to 19 and nothing else is dropped.
		if (history.size() >= 20) {
			history.removeLast();
		}
		history.addFirst(v);

		// Snapshot, so the executor writes a fixed copy while later calls keep editing history.
		final LinkedList<VideoInfo> saveToFile = new LinkedList<>();
		saveToFile.addAll(history);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				FileUtils2.writeJson(saveToFile, storageDir, fileName, false, false);
				saveToFile.clear();
			}
		});
	}

	public synchronized List<VideoInfo> getHistory() {
		// Null, not an empty list, when there is no history.
		if (history.size() == 0) {
			return null;
		}
		sort();
		return history;
	}

	// newest save time first
	public void sort() {
		// Descending: compare weighs info2's time against info1's, so with times 3 and 7 the item
		// at 7 is placed first.
		Collections.sort(history, new Comparator<VideoInfo>() {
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

	public void clear() {
		// Memory is emptied at once; the delete waits behind writes already queued, so an earlier
		// add cannot recreate the file afterwards.
		history.clear();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				File file = new File(storageDir, fileName);
				if (file.exists()) {
					file.delete();
				}
			}
		});
	}

	public int isInHistory(VideoInfo videoInfo) {
		return history.contains(videoInfo) ? 1 : 0;
	}

	/**
	 * Returns the stored instance equal to the argument, which may carry fields the argument
	 * lacks, or null if none matches.
	 */
	public VideoInfo find(VideoInfo videoInfo) {
		for (VideoInfo info : history) {
			if (info.equals(videoInfo)) {
				return info;
			}
		}
		return null;
	}

	private synchronized LinkedList<VideoInfo> loadFromFile() {
		return (LinkedList<VideoInfo>) readFile(storageDir + fileName);
	}
	
	/**
	 * Deletes synchronously on the calling thread, without waiting for writes queued on the
	 * executor.
	 */
	final void clearFile() {
		history.clear();
		File file = new File(storageDir, fileName);
		if (file.exists()) {
			file.delete();
		}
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
		// Null for a missing or empty file or any read or parse error, which init treats as no
		// history.
		return list;
	}
}
