/*
 * Singleton prefs store backed by the sharePrefs_default file, plus a helper that ties keys to the
 * installed app version code.
 */
package com.dorsano.video.bussiness.imagecache;

import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.util.PackageUtils;

public final class DefaultPrefs extends BasePrefs {
    private static DefaultPrefs INSTANCE = new DefaultPrefs();
    private static final String PREFS_NAME = "sharePrefs_default";

    private DefaultPrefs() {
    }

    @Override
    public String getPrefsName() {
        return PREFS_NAME;
    }

    public static BasePrefs getInstance() {
        return INSTANCE;
    }

    /**
     * Appends the version code to the key: "tip" with version 12 gives "tip12". A value stored
     * under such a key is not found again once the version code changes.
     */
    public static String versionedKey(String parentKey) {
        int versionCode = PackageUtils.getVersionCode(VideoApplication.getContext());
        return String.format("%s%d", parentKey, versionCode);
    }
}
