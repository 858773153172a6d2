package com.dorsano.video.util;

import java.util.Calendar;
import java.util.Locale;

public class TimeUtils {

    /**
     * Calendar days from today to the given time: 0 today, -1 yesterday, -2 the day before, and
     * positive values for later days.
     */
    public static int getRelativeDay(long timeMillis) {
        Calendar today = Calendar.getInstance();
        clearTime(today);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeMillis);
        clearTime(day);
        long diff = day.getTimeInMillis() - today.getTimeInMillis();
        // Rounded, so a daylight-saving day of 23 or 25 hours still counts as one day.
        return (int) Math.round(diff / (24d * 60 * 60 * 1000));
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Milliseconds as "hh:mm:ss", e.g. 3,725,000 gives "01:02:05".
     */
    public static String formatTimeOfDay(long timeMillis) {
        long totalSeconds = timeMillis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds / 60) % 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
