/*
 * Runs on the background thread started by ImageLoader.loadAsync. If the load returns null,
 * nothing is cached or posted and the view stays unchanged.
 */
package com.umeng.fb.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

class LoadBitmapTask implements Runnable {

    final ImageLoader imageLoader;
    final String url;
    final int reqSize;
    final ImageView view;

    LoadBitmapTask(ImageLoader imageLoader, String url, int reqSize, ImageView view) {
        this.imageLoader = imageLoader;
        this.url = url;
        this.reqSize = reqSize;
        this.view = view;
    }

    @Override
    public void run() {
        // Caching comes before posting, so later display calls for this url hit the cache.
        Bitmap bitmap = imageLoader.loadFromDisk(url, reqSize);
        if (bitmap != null) {
            imageLoader.cacheBitmap(url, bitmap);
            imageLoader.postResult(url, view, bitmap);
        }
    }
}
