/*
 * Singleton wrapper over the SharedPreferences object handed out by DefaultPrefs. init must run
 * before any put or get, because only getBoolean copes with prefs still being null. Each put opens
 * its own editor and calls commit, so the write finishes before the method returns.
 */
package com.dorsano.video.bussiness.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsano.video.bussiness.imagecache.DefaultPrefs;

public class SharedPrefs {
    private SharedPreferences prefs;
    private static SharedPrefs instance = new SharedPrefs();
    private SharedPrefs(){

    }

    public static SharedPrefs getInstance() {
        return instance;
    }

    public void init(Context context){
        this.prefs = DefaultPrefs.getInstance().getPrefs();
    }

    public void putBoolean2(String key, Boolean value){
        prefs.edit().putBoolean(key, value).commit();
    }

    public void putString2(String key, String value){
        prefs.edit().putString(key, value).commit();
    }

    public String getString(String key){
        return prefs.getString(key, "");
    }

    public String getStringOrDefault(String key, String defValue){
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue){
        // Before init, this returns true whatever defValue is, so callers can't tell a stored
        // false from an uninitialised store.
        if (prefs == null) return true;
        return prefs.getBoolean(key, defValue);
    }

    public void putLong2(String key, long value){
        prefs.edit().putLong(key, value).commit();
    }


    public long getLong(String key, long defValue){
        return prefs.getLong(key, defValue);
    }
}
