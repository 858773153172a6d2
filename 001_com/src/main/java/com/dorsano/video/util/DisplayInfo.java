/*
 * Converts dp to pixels and reads screen width and density, all from the context's display
 * metrics.
 */
package com.dorsano.video.util;

import android.content.Context;

public class DisplayInfo {

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 3 dp gives 4.5 +
        // 0.5, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
