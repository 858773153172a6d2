/*
 * Runnable that shows the long share-failed toast on the listener's activity. WeiboShareListener
 * posts it to the main thread when the SDK reports an exception.
 */
package com.dorsano.video.bussiness.share;

import android.widget.Toast;

import com.dorsano.video.R;

class ToastFailRunnable implements Runnable{
    final WeiboShareListener outer;
    ToastFailRunnable(WeiboShareListener outer){
        this.outer = outer;
    }

    @Override
    public void run() {
        Toast.makeText(outer.activity, outer.activity.getResources().getString(R.string.share_failed), Toast.LENGTH_LONG).show();
    }
}
