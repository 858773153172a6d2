/*
 * Displays images in ImageViews through one process-wide instance. display first checks an LRU
 * memory cache keyed by url. On a miss it starts a LoadBitmapTask thread, which loads the file
 * through ImageFileLoader, stores the bitmap in the cache and calls postResult. postResult sends
 * an ImageResult message to MainThreadHandler.
 */
package com.umeng.fb.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.umeng.fb.util.TabClickListener;

public class ImageLoader {

    /**
     * volatile lets other threads see a fully built instance through the double-checked locking in
     * getInstance.
     */
    private static volatile ImageLoader instance;
    private static final String TAG = ImageLoader.class.getName();
    private LruCache<String, Bitmap> memoryCache;
    private Handler handler;

    private ImageLoader() {
        init();
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    private void init() {
        // maxMemory returns a long cast to int here; with a 268435456-byte heap the cache budget
        // is 33554432.
        int totalSize = (int) Runtime.getRuntime().maxMemory();
        // the memory cache gets an eighth of the maximum heap
        memoryCache = new ImageLruCache(this, totalSize / 8);
        handler = new MainThreadHandler(this);
    }

    public void display(String url, ImageView view, int reqSize) {
        if (url == null || !TabClickListener.isValid(url) || view == null) {
            return;
        }

        // The tag is set before the cache lookup or the thread start, so it holds the latest url
        // asked of this view even while an older load runs.
        view.setTag(url);

        Bitmap bitmap = getCachedBitmap(url);
        if (bitmap != null) {
            // A cache hit still goes through the handler, so hits and loads are delivered the same
            // way.
            postResult(url, view, bitmap);
        } else {
            loadAsync(url, view, reqSize);
        }
    }

    private void loadAsync(String url, ImageView view, int reqSize) {
        // Each miss starts its own thread, so two requests for the same url load it twice.
        new Thread(new LoadBitmapTask(this, url, reqSize, view)).start();
    }

    Bitmap loadFromDisk(String url, int reqSize) {
        return ImageFileLoader.load(url, reqSize);
    }

    void postResult(String url, ImageView view, Bitmap bitmap) {
        Message message = Message.obtain();
        ImageResult result = new ImageResult(this);
        result.bitmap = bitmap;
        result.url = url;
        result.view = view;
        message.obj = result;
        handler.sendMessage(message);
    }

    void cacheBitmap(String url, Bitmap bitmap) {
        // A bitmap is stored only if the url has none yet, so a duplicate load does not replace
        // the entry already cached.
        if (getCachedBitmap(url) == null && bitmap != null) {
            memoryCache.put(url, bitmap);
        }
    }

    private Bitmap getCachedBitmap(String url) {
        return memoryCache.get(url);
    }
}
