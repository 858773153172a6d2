package com.umeng.fb.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Stand-in for Umeng Feedback's loaded-image message (an internal class of its ImageLoader; not
 * served by any registry): the bitmap loaded for a url and the view it is for. The constructor
 * argument is the owning ImageLoader, which it does not use (typed Object: the loader lives in the
 * app module, which this module cannot see).
 */
class ImageResult {

    Bitmap bitmap;
    String url;
    ImageView view;

    ImageResult(Object imageLoader) {
    }
}
