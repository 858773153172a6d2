package com.umeng.fb.util;

import java.io.File;

/**
 * Stand-in for the Umeng Feedback helper the app's copy of its ImageLoader calls under this name
 * (not served by any registry): isValid tells whether the image url names a file that exists.
 */
public class TabClickListener {

    public static boolean isValid(String url) {
        return new File(url).exists();
    }
}
