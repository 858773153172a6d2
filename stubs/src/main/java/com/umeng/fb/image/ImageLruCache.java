package com.umeng.fb.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Stand-in for Umeng Feedback's image memory cache (an internal class of its ImageLoader; not served
 * by any registry): an LruCache of bitmaps by url, sized in bytes. The first constructor argument
 * is the owning ImageLoader, which the cache does not use (typed Object: the loader lives in the
 * app module, which this module cannot see).
 */
class ImageLruCache extends LruCache<String, Bitmap> {

    ImageLruCache(Object imageLoader, int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }
}
