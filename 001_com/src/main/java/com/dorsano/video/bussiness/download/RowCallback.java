/*
 * Hook that queryAll calls once per row, with the cursor positioned on that row.
 */
package com.dorsano.video.bussiness.download;

import android.database.Cursor;

public interface RowCallback {
    public void onRow(final Cursor c);
}
