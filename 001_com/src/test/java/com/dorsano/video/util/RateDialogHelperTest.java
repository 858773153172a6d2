/*
 * Drives RateDialogHelper's static state through a plain Activity. Plays are counted with
 * incrementPlayCount, showIfNeeded decides whether the dialog appears, and the buttons or a back
 * press change what later calls decide. The helper is static, so tearDown dismisses any dialog it
 * still holds.
 */
package com.dorsano.video.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.imagecache.DefaultPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The rate dialog: it shows after three plays; rate opens the store page and feedback the feedback
 * page, both for good; one cancel waits a week, a second stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class RateDialogHelperTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        RateDialogHelper.dismissDialog();
    }

    private static void play(int times) {
        for (int i = 0; i < times; i++) {
            RateDialogHelper.incrementPlayCount();
        }
    }

    /**
     * Clears ShadowDialog's record first so an earlier dialog is not mistaken for a new one.
     * Returns the dialog only if it is actually showing, otherwise null.
     */
    private Dialog shown() {
        ShadowDialog.reset();
        RateDialogHelper.showIfNeeded(activity);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // One second of looper time lets the click's posted or delayed work run before the
        // asserts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void rateOpensTheStoreAndFeedbackOpensFeedback() {
        play(3);
        Dialog dialog = shown();
        // The message is the rate text followed directly by the has_bad text.
        assertEquals(activity.getString(R.string.score_dialog_message) + activity.getString(R.string.has_bad),
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        click(dialog, R.id.dialog_right_button);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.dorsano.video", market.getDataString());
        assertFalse(dialog.isShowing());
        RateDialogHelper.dismissDialog();
        // After rating, the dialog no longer shows.
        assertNull(shown());

        // Resetting the cancel count alone brings the dialog back, so the rate choice is held in
        // that count. The left button then opens fragment_type 4101, and rating stays off.
        RateDialogHelper.setCancelCount(0);
        click(shown(), R.id.dialog_left_button);
        assertEquals(4101, shadowOf(activity).getNextStartedActivity().getIntExtra("fragment_type", 0));
        assertFalse(RateDialogHelper.shouldShowRating());
    }

    @Test
    public void aCancelWaitsAWeekAndASecondStopsIt() {
        play(2);
        // Two plays are not enough; the third makes the dialog show.
        assertNull(shown());
        play(1);
        click(shown(), R.id.score_close_button);
        // The close button counts one cancel, and right after it the dialog stays away.
        assertEquals(1, RateDialogHelper.getCancelCount());
        RateDialogHelper.dismissDialog();
        assertNull(shown());

        // A cancel time eight days back puts the last cancel past the one-week wait, so the dialog
        // returns.
        long eightDaysAgo = System.currentTimeMillis() - 8 * DateUtils.DAY_IN_MILLIS;
        DefaultPrefs.getInstance().putLong("score_cancle_time", eightDaysAgo);
        Dialog again = shown();
        // Back counts as a cancel too: the count reaches 2 and the dialog closes.
        again.onBackPressed();
        assertEquals(2, RateDialogHelper.getCancelCount());
        assertFalse(again.isShowing());
        RateDialogHelper.dismissDialog();
        DefaultPrefs.getInstance().putLong("score_cancle_time", eightDaysAgo);
        // With two cancels the dialog stays away even with the time eight days back. Since the
        // plays are still enough, the count alone stops it.
        assertNull(shown());
        assertTrue(RateDialogHelper.hasEnoughPlays());
    }
}
