package com.umeng.fb.image;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for Umeng Feedback's image handler (an internal class of its ImageLoader; not served by
 * any registry): on the main thread, puts a loaded bitmap into its view if the view is still tagged
 * with that url. The constructor argument is the owning ImageLoader, which it does not use (typed
 * Object: the loader lives in the app module, which this module cannot see).
 */
class MainThreadHandler extends Handler {

    MainThreadHandler(Object imageLoader) {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        ImageResult result = (ImageResult) msg.obj;
        if (result.url.equals(result.view.getTag())) {
            result.view.setImageBitmap(result.bitmap);
        }
    }
}
