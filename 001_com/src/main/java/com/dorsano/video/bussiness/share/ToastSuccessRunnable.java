/*
 * Runnable that shows the long share-success toast on the listener's activity. WeiboShareListener
 * posts it to the main thread once the SDK reports completion.
 */
package com.dorsano.video.bussiness.share;

import android.widget.Toast;

import com.dorsano.video.R;

class ToastSuccessRunnable implements Runnable{
    final WeiboShareListener outer;
    ToastSuccessRunnable(WeiboShareListener outer){
        this.outer = outer;
    }
    @Override
    public void run() {
        Toast.makeText(outer.activity, outer.activity.getResources().getString(R.string.share_success), Toast.LENGTH_LONG).show();
    }
}
