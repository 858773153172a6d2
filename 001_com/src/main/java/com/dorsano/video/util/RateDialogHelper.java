/*
 * Decides when to offer the app-rating dialog and shows it, keeping its counters in DefaultPrefs.
 * The dialog is offered after at least 3 recorded plays, provided there was no earlier cancel, or
 * a single cancel more than a week ago. Two cancels, or the count of 3 set by the dialog buttons,
 * stop it for good. The dialog instance is shared with RateDialogCallback through a static field.
 */
package com.dorsano.video.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;
import android.widget.Toast;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.analytics.StatisticsManager;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;
import com.dorsano.video.ui.widgets.dialog.ScoreDialog;

public class RateDialogHelper {

    /**
     * Once created, later showDialog calls reuse it, with the activity it was first built for,
     * until dismissDialog clears it.
     */
    static ScoreDialog dialog;
    public static boolean dialogShowing = false;

    public static void openMarket(Context context, String umeng_market_key) {
        try {
            // Builds a market details URI from the package name. If no store app handles it,
            // startActivity throws and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + umeng_market_key);
            Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
            // This flag is needed because the context passed in may not be an Activity.
            goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            StatisticsManager.getInstance().trackPersonClick("score_no_market");
            StatisticsManager.getInstance().trackPersonEvent("SCORE_NO_MARKET");
            Toast.makeText(context, context.getResources().getString(R.string.dialog_rate_no_market), Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean hasEnoughPlays() {
        int count = getInt("score_play_count", 0);
        if (count >= 3) {
            return true;
        }
        return false;
    }

    public static int getCancelCount() {
        return getInt("score_cancel_count", 0);
    }

    /**
     * 是否超过一周
     */
    public static boolean isCancelExpired() {
        // The key must match the one saveCancelTime writes. A missing timestamp defaults to 0,
        // which counts as expired.
        long time = getLong("score_cancle_time", 0);
        long now = System.currentTimeMillis();
        if (now - time > DateUtils.WEEK_IN_MILLIS) {
            return true;
        }
        return false;
    }

    public static boolean shouldShowRating() {
        // Cases: count 0 goes on to the play check; count 1 within a week returns false; count 1
        // after a week goes on to the play check; count 2 or higher returns false.
        if (getCancelCount() <= 1) {
            if (getCancelCount() == 1 && isCancelExpired() == false) {
                return false;
            }
        } else {
            return false;
        }
        return hasEnoughPlays();
    }

    public static void onCancel() {
        dialogShowing = false;
        // A first cancel stores 1 plus the time. Any later cancel stores 2, which shouldShowRating
        // always rejects.
        if (getCancelCount() == 0) {
            saveInt("score_cancel_count", 1);
            saveCancelTime();
        } else {
            saveInt("score_cancel_count", 2);
        }
    }

    public static void setCancelCount(int count) {
        saveInt("score_cancel_count", count);
    }

    public static void incrementPlayCount() {
        // This is a read-then-write, so two calls racing on different threads can lose an
        // increment.
        int count = getInt("score_play_count", 0);
        saveInt("score_play_count", count + 1);
    }

    private static void saveCancelTime() {
        saveLong("score_cancle_time", System.currentTimeMillis());
    }

    /**
     * 显示dialog
     */
    public static void showDialog(Activity activity) {
        if (dialog == null) {
            dialog = new ScoreDialog(activity, new RateDialogCallback(activity));
        }
        dialog.display();
        StatisticsManager.getInstance().trackPersonClick("score_show");
        StatisticsManager.getInstance().trackPersonEvent("SCORE_SHOW");
    }

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismissAnimated();
            // Releasing the context and nulling the field lets the next showDialog build a new
            // dialog for a new activity.
            dialog.clearContext();
            dialog = null;
        }
    }

    public static void showIfNeeded(Activity activity) {
        if (shouldShowRating()) {
            showDialog(activity);
        }
    }

    private static void saveInt(String key, int value) {
        DefaultPrefs.getInstance().putInt(key, value);
    }

    private static int getInt(String key, int defaultValue) {
        return DefaultPrefs.getInstance().getInt2(key, defaultValue);
    }

    private static void saveLong(String key, long value) {
        DefaultPrefs.getInstance().putLong(key, value);
    }

    /**
     * The int default is widened to long for the prefs call.
     */
    private static long getLong(String key, int defaultValue) {
        return DefaultPrefs.getInstance().getLong2(key, defaultValue);
    }
}
