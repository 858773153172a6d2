/*
 * Small helpers: one formats a view count for display, and the other closes a resource, logging
 * any IOException instead of throwing it.
 */
package com.dorsano.video.util;

import java.io.Closeable;
import java.io.IOException;
import java.text.DecimalFormat;

public class CommonUtils {

    /**
     * 获得观看次数的文字拼接
     */
    public static String formatCount(int count){
        String countStr = "";
        // Below 10000 the plain number is returned; otherwise the count is shown in units of ten
        // thousand with one decimal. For example, 123456 becomes "12.3" followed by the
        // ten-thousand character.
        if(count < 10000){
            countStr += count;
        }else{
            DecimalFormat df = new DecimalFormat("0.0");
            countStr = df.format(count / 10000f) + "万";
        }
        return countStr;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null && closeable instanceof Closeable) {
                closeable.close();
            }
        } catch (IOException e) {
        	Logger2.logException(e);
        }
    }
}
