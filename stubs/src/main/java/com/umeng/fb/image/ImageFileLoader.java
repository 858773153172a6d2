package com.umeng.fb.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for Umeng Feedback's image file decoder (not served by any registry): decodes the image
 * file at the given path, scaled down by powers of two while both sides stay at least reqSize.
 * Answers null when the file cannot be decoded.
 */
class ImageFileLoader {

    static Bitmap load(String url, int reqSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        int sampleSize = 1;
        while (reqSize > 0 && options.outWidth / (sampleSize * 2) >= reqSize && options.outHeight / (sampleSize * 2) >= reqSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(url, options);
    }
}
