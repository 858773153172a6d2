/*
 * Keeps two lists of channels, added and not added, stores each as a JSON array in its own file,
 * and merges incoming channel lists into them. Subclasses must set cacheDir, both files and both
 * lists before load or save is called. updateChannels decides for each incoming channel whether it
 * is new or already known. It puts new channels into a list chosen by the action code, adjusts
 * known ones, and sets the dirty flag that tells callers the lists changed and need saving.
 */
package com.dorsano.video.bussiness.channel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorsano.video.beans.ChannelBean;
import com.dorsano.video.bussiness.TaskManager;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.util.FileUtils2;
import com.dorsano.video.util.Logger2;
import com.dorsano.video.util.StackTraceUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理基类
 */
public abstract class BaseChannelManager extends TaskManager {

    /**
     * These fields stay null until a subclass fills them in.
     */
    protected File cacheDir;
    protected File addedFile;
    protected File unaddedFile;

    protected List<ChannelBean> addedChannels;
    protected List<ChannelBean> unaddedChannels;

    /**
     * 是否有修改过
     */
    protected boolean dirty;

    protected String addedKey = "channel_added";
    protected String unaddedKey = "chanel_notadded";

    protected String charset = "UTF-8";

    /**
     * A shared monitor for file writes in saveList, separate from the instance monitor that load
     * and save hold.
     */
    protected final Integer lock = 1001;
    // 禁止插入~

    protected boolean disabled = false;

    public BaseChannelManager() {
        // Appends "1", so "channel_added" and "chanel_notadded" become "channel_added1" and
        // "chanel_notadded1", which subclasses use as file names.
        addedKey = addedKey + "1";
        unaddedKey = unaddedKey + "1";
    }

    synchronized public boolean load() {
        // Both files are read even if the first fails; the result is true only when both held
        // parseable content.
        boolean addedLoaded = loadList(addedFile.getAbsolutePath(), addedChannels);
        boolean unaddedLoaded = loadList(unaddedFile.getAbsolutePath(), unaddedChannels);
        return addedLoaded && unaddedLoaded;
    }

    /**
     * 判断版本号是否变化
     */
    public boolean isVersionOutdated() {
        // Any stored value other than 1 counts as outdated, including the default 0 when nothing
        // is stored.
        int o = DefaultPrefs.getInstance().getInt2("key_channel_version", 0);
        if (1 == o) {
            return false;
        }
        return true;
    }


    /**
     * 是否为空
     *
     * @return true为空，没有数据加载进来，
     */
    public boolean isEmpty() {
        // Only the added list is checked, so a manager with only unadded entries still counts as
        // empty.
        return addedChannels.size() == 0;
    }

    synchronized public boolean save() {
        // Both files are written even if the first write fails.
        boolean addedSaved = saveList(addedFile.getAbsolutePath(), addedChannels);
        boolean unaddedSaved = saveList(unaddedFile.getAbsolutePath(), unaddedChannels);
        return addedSaved && unaddedSaved;
    }

    private boolean loadList(String path, List<ChannelBean> chs) {
        boolean ok = false;
        try {
            String content = FileUtils2.readFileContent(path);
            // An empty or missing file returns false and leaves the target list unchanged.
            if (TextUtils.isEmpty(content)) {
                ok = false;
            } else {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ChannelBean>>() {
                }.getType();
                List<ChannelBean> result = gson.fromJson(content, type);

                ok = true;
                // The target list is replaced only after parsing succeeds, so a malformed file
                // keeps the current in-memory contents; a parse result of null empties the list
                // and still returns true.
                chs.clear();
                if (result == null) {
                    ok = true;
                } else {
                    chs.addAll(result);
                    ok = true;
                }
            }
        } catch (Exception e) {
            try {
                Logger2.logException(e);
            } catch (Throwable ee) {
            }
        } catch (Throwable e) {
        }

        return ok;
    }

    private boolean saveList(String path, List<ChannelBean> channelBeans) {
        boolean ok = false;
        // Serializes a snapshot, so Gson does not iterate the live list while other code changes
        // it.
        List<ChannelBean> cpy = new ArrayList<ChannelBean>();
        cpy.addAll(channelBeans);

        try {
            synchronized (lock) {
                Gson gson = new Gson();
                String cjson = gson.toJson(cpy);
                // Overwrites the file with a single JSON line; the result is whatever FileUtils2
                // reports.
                ok = FileUtils2.writeLine(cjson, false, path, false);
            }//end sync(lock)
        } catch (Exception e) {
            try {
                StackTraceUtils.logStackTrace(e);
            } catch (Throwable ee) {
            }
        } catch (Throwable e) {
        }

        return ok;
    }

    protected int updateChannels(List<ChannelBean> channelBeans, int action) {
        int addedCount = 0;
        for (ChannelBean ch : channelBeans) {
            // Membership uses ChannelBean.equals, so a channel found in either list takes the
            // known-channel branch.
            if (!addedChannels.contains(ch) && !unaddedChannels.contains(ch)) {
                switch (action) {
                    // Actions -3 and -2 put new channels in the unadded list and count them; -1
                    // puts them in the added list without counting; any other action adds nothing
                    // but still marks the lists dirty. Example: action -2 with three new channels
                    // returns 3.
                    case -3: {
                        addedCount++;
                        unaddedChannels.add(ch);
                    }
                    break;
                    case -2: {
                        unaddedChannels.add(ch);
                        addedCount++;
                    }
                    break;
                    case -1: {
                        addedChannels.add(ch);
                    }
                    break;
                    default: {
                    }
                    break;
                }
                setDirty(true);
            } else {
                switch (action) {
                    case -3: {
                        // A known channel is removed from the unadded list only when
                        // hasOtherVisible finds an entry there whose flag is not -1 and the
                        // channel is absent from the incoming list.
                        boolean hasOne = hasOtherVisible(unaddedChannels, ch, channelBeans);
                        if (unaddedChannels.contains(ch) && hasOne) {
                            unaddedChannels.remove(ch);
                        }
                    }
                    break;
                    case -2: {
                        if (addedChannels.contains(ch)) {
                            // For action -2, every stored copy equal to the incoming channel gets
                            // flag -1 in both lists; this path does not set dirty.
                            clearFlag(addedChannels, ch);
                        }
                        if (unaddedChannels.contains(ch)) {
                            clearFlag(unaddedChannels, ch);
                        }
                    }
                    break;
                    default: {
                    }
                    break;
                }
            }
        }

        return addedCount;
    }


    /**
     * Changes every matching element, not just the first.
     */
    private void clearFlag(List<ChannelBean> list, ChannelBean bean) {
        for (ChannelBean b : list) {
            if (b.equals(bean)) {
                b.setGameFlag(-1);
            }
        }
    }

    private boolean hasOtherVisible(List<ChannelBean> list, ChannelBean bean, List<ChannelBean> channelBeans) {
        boolean bo = false;
        for (ChannelBean b : list) {
            if (b.getGameFlag() != -1 && !channelBeans.contains(bean)) {
                bo = true;
                break;
            }
        }
        return bo;
    }

    public List<ChannelBean> getUnaddedChannels() {
        return unaddedChannels;
    }

    public List<ChannelBean> getAddedChannels() {
        return addedChannels;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
