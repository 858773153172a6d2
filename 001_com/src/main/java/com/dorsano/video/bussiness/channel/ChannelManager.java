/*
 * Singleton channel store that ties the base class to files in the app cache directory, merges
 * channel lists from the server or from callers, saves changes off the main thread and announces
 * them through EventBus. init must run before anything reads or saves the lists, because it
 * creates the files and lists and loads the stored data. It also tracks which added channel is
 * selected, both by index and by object, and whether the first-time channel introduction has been
 * shown.
 */
package com.dorsano.video.bussiness.channel;

import com.dorsano.video.beans.ChannelBean;
import com.dorsano.video.beans.PageItem;
import com.dorsano.video.bussiness.Callback2;
import com.dorsano.video.bussiness.Provider;
import com.dorsano.video.bussiness.event2.EventBus;
import com.dorsano.video.bussiness.event2.ProgressEvent;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.bussiness.network.ApiUrls;
import com.dorsano.video.bussiness.network.http.request.RequestBuilder;
import com.dorsano.video.bussiness.network.http.request.ResponseCallback;
import com.dorsano.video.bussiness.preference.SharedPrefs;
import com.dorsano.video.bussiness.storage.StorageDirs;
import com.dorsano.video.util.FileUtils2;
import com.dorsano.video.util.Logger2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理类
 */
public class ChannelManager extends BaseChannelManager {
    /**
     * Created eagerly when the class loads, so the TaskManager executor exists from then on; the
     * lists stay null until init runs.
     */
    private static ChannelManager instance = new ChannelManager();

    private int selectedIndex = 0;

    private ChannelBean selectedChannel = null;

    public static ChannelManager getInstance() {
        return instance;
    }

    private ChannelManager() {

    }

    public void init() {
        // Each field is set only when null, so repeat calls keep the existing files and lists and
        // just reload them from disk.
        if (null == cacheDir) {
            cacheDir = StorageDirs.getCacheDir();
        }

        if (addedFile == null) {
            addedFile = new File(cacheDir, addedKey);
            FileUtils2.ensureFileExists(addedFile);

        }

        if (unaddedFile == null) {
            unaddedFile = new File(cacheDir, unaddedKey);
            FileUtils2.ensureFileExists(unaddedFile);

        }

        if (null == addedChannels) {
            addedChannels = new ArrayList<ChannelBean>();
        }
        if (null == unaddedChannels) {
            unaddedChannels = new ArrayList<ChannelBean>();
        }

        load();
    }


    /**
     * 异步保存到文件
     */
    public void saveAsync() {
        Provider provider = new Provider() {
            @Override
            public Object provide() {
                // Runs on an executor thread; save is synchronized, so it cannot overlap a
                // concurrent load.
                return save();
            }
        };
        Callback2 clb = new Callback2() {
            @Override
            public void onResult(Object result) {
                boolean succ = (Boolean) result;
                Logger2.logInfo("success: %b", succ);
            }
        };

        execute(provider, clb);
    }


    public void applyUpdate(final List<ChannelBean> allChannels, final int type) {
        // A disabled manager or null input leaves everything untouched and posts no event.
        if (disabled) return;

        if (allChannels == null) return;

        // Flags are stamped before merging, so new channels enter the lists carrying the flag for
        // this update type, for example -2 for type -3.
        setGameFlags(type, allChannels);
        int addedCount = updateChannels(allChannels, type);

        if (isDirty()) {
            saveAsync();
        }
        // Called even when nothing changed; notifyChannelChange skips the event unless the lists
        // are dirty.
        notifyChannelChange(type, addedCount);
    }

    public void notifyChannelChange(int type, int addedCount) {
        if (isDirty()) {
            //PUSH event
            ProgressEvent pe = new ProgressEvent();
            // Listeners read the update type from position; only type -2 also carries the count of
            // newly added channels in total.
            pe.setPosition(type);
            switch (type) {
                case -2: {
                    pe.setTotal(addedCount);
                }
                break;
                default: {
                }
                break;
            }
            EventBus.postEvent(pe);
            // Clearing dirty right after saveAsync was queued means the next applyUpdate saves
            // only if it changes something itself.
            setDirty(false);
        }
    }

    /**
     * 请求更多频道
     */
    public void requestMoreChannels() {
        new RequestBuilder()
                .addParam("uid", SharedPrefs.getInstance().getStringOrDefault("uid", ""))
                .setTag("requestMoreChannelDatas")
                .setUrl(ApiUrls.getMoreChannelsUrl())
                .setCacheable(true)
                .setCacheDuration(300)
                .setReadCacheFirst(true)
                .build().execute(new ResponseCallback<PageItem<ChannelBean>>() {
            @Override
            public void onSuccess(PageItem<ChannelBean> result, boolean isCache) {
                // Results from the network or from the local cache are merged as type -3, so new
                // channels land in the unadded list; failures are ignored.
                ChannelManager.getInstance().applyUpdate(result.getRows(), -3);
            }

            @Override
            public void onFailure(int errorCode) {

            }
        }.setCallbackOnMainThread(true));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // The index is stored whenever the added list is non-empty, even past its end, but the
        // selected channel changes only for an index in range. Example: with three channels, index
        // 5 is kept and the channel stays as it was; a negative index reaches get and throws.
        if (getAddedChannels().size() != 0) {
            this.selectedIndex = selectedIndex;
            if (selectedIndex <= getAddedChannels().size() - 1) {
                ChannelBean selectedChannel = getAddedChannels().get(selectedIndex);
                setSelectedChannel(selectedChannel);
            }
        }
    }

    public int getChannelCount() {
        List<ChannelBean> list = getAddedChannels();
        return getAddedChannels() == null ? 0 : list.size();
    }

    public ChannelBean getSelectedChannel() {
        return selectedChannel;
    }

    public void setSelectedChannel(ChannelBean selectedChannel) {
        this.selectedChannel = selectedChannel;
    }


    public void selectPrevious(int selectedIndex) {
        // When the selected channel is no longer in the added list, the entry just before the
        // given index is selected; an index of 0 has no previous entry, and get throws.
        if (!getAddedChannels().contains(selectedChannel)) {
            selectedChannel = null;
        }
        if (selectedChannel == null) {
            int previous = selectedIndex -1;
            setSelectedChannel(getAddedChannels().get(previous));
            setSelectedIndex(previous);
        }
    }

    public boolean shouldShowInit() {
        boolean show = SharedPrefs.getInstance().getBoolean(DefaultPrefs.versionedKey("IS_FIRST_SHOW_CHANNEL_INIT"), true);
        // True only with more than one added channel and while the versioned preference, which
        // defaults to true, has not been cleared by markInitShown.
        return addedChannels.size() > 1 && show;
    }

    public void markInitShown() {
        SharedPrefs.getInstance().putBoolean2(DefaultPrefs.versionedKey("IS_FIRST_SHOW_CHANNEL_INIT"), false);
    }

    public void setGameFlags(int type, List<ChannelBean> allChannels) {
        int gameFlag = -1;
        switch (type) {
            case -3: {
                // Type -3 marks channels with -2; every other type marks them with -1.
                gameFlag = -2;
            }
            break;
            case -2: {
                gameFlag = -1;

            }
            break;
            case -1: {
                gameFlag = -1;
            }
            break;
            default: {
                gameFlag = -1;
            }
            break;
        }

        for (ChannelBean b : allChannels) {
            b.setGameFlag(gameFlag);
        }
    }
}
