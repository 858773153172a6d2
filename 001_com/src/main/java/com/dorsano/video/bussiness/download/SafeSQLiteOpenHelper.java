/*
 * Wraps SQLiteOpenHelper with two synchronized getters that retry every 5 ms until a database is
 * open and not locked by the calling thread. Open failures and interruptions are logged rather
 * than thrown, so a call returns only once a usable handle exists.
 */
package com.dorsano.video.bussiness.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorsano.video.util.Logger2;

public abstract class SafeSQLiteOpenHelper extends SQLiteOpenHelper
{

    public SafeSQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
    }

    /**
     * Synchronized on the helper, so only one thread waits here at a time. The handle is opened
     * once and after that only its lock is rechecked; an exception while opening leaves db null,
     * so the next pass tries again.
     */
    public synchronized SQLiteDatabase acquireWritable()
    {
        SQLiteDatabase db = null;
        while (true) {
            try {
                if (db == null) {
                    db = this.getWritableDatabase();
                }
                if (!db.isDbLockedByCurrentThread()) {
                    break;
                }
            }
            catch (Exception e) {
                Logger2.logException(e);
            }

            try {
                // An interrupt is logged and the loop goes on, so an interrupted caller keeps
                // waiting.
                Thread.sleep(5);
            }
            catch (InterruptedException e2) {
                Logger2.logException(e2);
            }
        }

        return db;
    }

    /**
     * Same retry loop as acquireWritable, but the handle is opened through getReadableDatabase.
     */
    public synchronized SQLiteDatabase acquireReadable()
    {
        SQLiteDatabase db = null;
        while (true) {
            try {
                if (db == null) {
                    db = getReadableDatabase();
                }
                if (!db.isDbLockedByCurrentThread()) {
                    break;
                }
            }
            catch (Exception e) {
                Logger2.logException(e);
            }

            try {
                Thread.sleep(5);
            }
            catch (InterruptedException e2) {
                Logger2.logException(e2);
            }
        }

        return db;
    }
}
