/*
 * Keeps a table of download records in a SQLite file named download, reached through one lazily
 * built instance. Rows come out as DownloadInfo2 objects: queryAll walks every row, maps each one
 * with readRecord and can hand the live cursor to a RowCallback. updateById, updateProgress and
 * deleteById change rows by their _id. Database handles come from the retrying getters of
 * SafeSQLiteOpenHelper. Failures inside the query loop and the update and delete calls are logged
 * and turned into a partial list or a -1 result rather than thrown.
 */
package com.dorsano.video.bussiness.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.bussiness.model.DownloadInfo2;
import com.dorsano.video.util.Logger2;

import java.util.ArrayList;
import java.util.List;

public class DownloadDatabase extends SafeSQLiteOpenHelper
{

    /**
     * Schema version passed to the helper; onUpgrade runs only when this is higher than the
     * version stored in the file.
     */
    private static final int DB_VERSION = 1;
    private static final String TABLE_DOWNLOAD_LIST = "download_list";
    /**
     * Column names are declared in the same order CREATE TABLE lists them, and readRecord depends
     * on that order by index, from 0 for _id through 12 for icon_url.
     */
    private static final String _ID = "_id";
    private static final String TITLE = "title";
    private static final String PACKAGE_NAME = "package_name";
    private static final String VERSION_NAME = "version_name";
    private static final String VERSION_CODE = "version_code";
    private static final String DOWNLOAD_URL = "download_url";
    private static final String STATUS = "status";
    private static final String DOWNLOADED_LENGTH = "downloaded_length";
    private static final String FILE_LENGTH = "file_length";
    private static final String FILE_DEST_PATH = "file_dest_path";
    private static final String SIGNATURE = "signature";
    private static final String CONDITIONS = "conditions";
    private static final String ICON_URL = "icon_url";

    /**
     * volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * built helper.
     */
    private static volatile DownloadDatabase instance = null;

    /**
     * Double-checked locking. The first check skips the lock once the helper is built. The second
     * check stops two threads that both saw null from each building a helper.
     */
    public static DownloadDatabase getInstance() {
        if (instance == null) {
            synchronized (DownloadDatabase.class) {
                if (instance == null) {
                    // Built on the application context, so the helper is not tied to any single
                    // screen.
                    instance = new DownloadDatabase(VideoApplication.getInstance());
                }
            }
        }
        return instance;
    }

    private DownloadDatabase(final Context context) {
        // Database file "download", default cursor factory.
        super(context, "download", null, DB_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        final StringBuilder createTable = new StringBuilder();
        // _id is the INTEGER PRIMARY KEY, so ids are unique, and IF NOT EXISTS keeps a repeated
        // create from failing on an existing table.
        createTable.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_DOWNLOAD_LIST).append(" (").append(_ID).append(" INTEGER, ").append(TITLE)
                .append(" TEXT, ").append(PACKAGE_NAME).append(" TEXT, ").append(VERSION_NAME).append(" TEXT, ").append(VERSION_CODE).append(" INTEGER, ")
                .append(DOWNLOAD_URL).append(" TEXT, ").append(STATUS).append(" INTEGER, ").append(DOWNLOADED_LENGTH).append(" INTEGER, ")
                .append(FILE_LENGTH).append(" INTEGER, ").append(FILE_DEST_PATH).append(" TEXT, ").append(SIGNATURE).append(" TEXT, ").append(CONDITIONS)
                .append(" INTEGER, ").append(ICON_URL).append(" TEXT, PRIMARY KEY (").append(_ID).append("))");
        db.execSQL(createTable.toString());
    }

    /**
     * Empty, so raising DB_VERSION leaves the existing table as it is, with no columns added or
     * dropped.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns every row mapped through readRecord; callBack may be null. The callback runs after
     * the row is added, with the cursor still on that row, so it can read further columns but must
     * not move the cursor. An exception inside the loop is logged and the rows read so far are
     * returned.
     */
    public List<DownloadInfo2> queryAll(final RowCallback callBack) {
        final List<DownloadInfo2> result = new ArrayList<DownloadInfo2>();
        // select * yields columns in CREATE TABLE order, which the fixed indexes in readRecord
        // rely on.
        final Cursor cursor = this.acquireReadable().rawQuery("select * from " + TABLE_DOWNLOAD_LIST, null);
        try {
            while (cursor.moveToNext()) {
                result.add(readRecord(cursor));
                if (callBack != null) {
                    callBack.onRow(cursor);
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    /**
     * Applies values to the row whose _id matches. It returns 0 when at least one row changed and
     * -1 when none matched or the update threw, so callers cannot tell a missing id from an error.
     */
    public int updateById(long id,final ContentValues values) {
        try {
            long ret = acquireWritable().update(TABLE_DOWNLOAD_LIST,values,_ID + "='" + id + "'",null);
            if (ret > 0)
                return 0;
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return -1;
    }

    /**
     * Writes only the three progress columns and leaves title, paths and the rest untouched. For
     * example, (7, 1024, 4096, status) records 1024 of 4096 bytes for row 7. It gives the same
     * 0/-1 result as updateById.
     */
    public int updateProgress(long id,long downloaded_length,long file_length,int status) {
        final ContentValues values = new ContentValues();
        values.put(DOWNLOADED_LENGTH,downloaded_length);
        values.put(FILE_LENGTH,file_length);
        values.put(STATUS,status);
        return updateById(id, values);
    }

    /**
     * Same contract as updateById: 0 if a row was removed, -1 if none matched or the delete threw.
     */
    public int deleteById(long id) {
        try {
            long ret = acquireWritable().delete(TABLE_DOWNLOAD_LIST,_ID + "='" + id + "'",null);
            if (ret > 0)
                return 0;
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return -1;
    }

    /**
     * Reads the current row by position, not by name. The indexes follow the column order of
     * onCreate, so adding or reordering columns there means changing these indexes. Does not move
     * the cursor.
     */
    public DownloadInfo2 readRecord(final Cursor c) {
        final DownloadInfo2 info = new DownloadInfo2();
        info.setId(c.getLong(0));
        info.setTitle( c.getString(1) );
        info.setPackageName( c.getString(2) );
        info.setVersionName( c.getString(3) );
        info.setVersionCode( c.getLong(4) );
        info.setDownloadUrl( c.getString(5) );
        info.setStatus( c.getInt(6) );
        info.setDownloadedLength( c.getLong(7) );
        info.setFileLength( c.getLong(8) );
        info.setFileDestPath( c.getString(9) );
        info.setSignature( c.getString(10) );
        info.setConditions( c.getInt(11) );
        info.setIconUrl(c.getString(12));
        return info;
    }
}
