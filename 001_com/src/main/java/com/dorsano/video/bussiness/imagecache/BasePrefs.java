/*
 * Shared helpers for reading and writing one SharedPreferences file, whose name each subclass
 * supplies through getPrefsName. Every call looks the file up again from the application context
 * in private mode. Each put or remove makes a fresh editor and commits it with apply.
 */
package com.dorsano.video.bussiness.imagecache;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsano.video.application.VideoApplication;

public abstract class BasePrefs {

    /**
     * Called on every read and write. The name comes from the subclass, so two subclasses that
     * return the same name share one file.
     */
    public SharedPreferences getPrefs() {
        Context application = VideoApplication.getInstance();
        return application.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background. A
        // following get sees the new value, but a process killed right after may lose it.
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Getters return defValue only when the key is absent. A key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public String getString(String key, String defValue) {
        SharedPreferences prefs = getPrefs();
        return prefs.getString(key, defValue);
    }

    public int getInt2(String key, int defValue) {
        SharedPreferences prefs = getPrefs();
        return prefs.getInt(key, defValue);
    }

    public long getLong2(String key, long defValue) {
        SharedPreferences prefs = getPrefs();
        return prefs.getLong(key, defValue);
    }

    public boolean getBoolean2(String key, boolean defValue) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, defValue);
    }

    public void remove2(String key) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        // Removing an absent key changes nothing.
        editor.remove(key).apply();
    }

    //子类重写返回文件名
    public abstract String getPrefsName();
}
