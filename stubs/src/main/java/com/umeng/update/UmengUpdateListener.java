package com.umeng.update;

/**
 * Stand-in for Umeng Update's UmengUpdateListener (not served by any registry): status 0 update, 1
 * no update, 3 timeout.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
