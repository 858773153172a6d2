/*
 * Fills HistoryManager with videos watched at chosen times, opens SubActivity on id 4102, and
 * reads the RecyclerView rows to check the grouping by day, then drives the clear-all confirm
 * dialog. MeTestData.reset() runs before each test. rows() builds the page and stores it in fields
 * that the dialog steps read afterward, so it has to be called first.
 */
package com.dorsano.video.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.record.HistoryManager;
import com.dorsano.video.ui.activities.SubActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Watch history (id 4102): grouped by today, yesterday and earlier; cleared after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    private SubActivity activity;
    private View page;

    @Before
    public void setUp() throws Exception {
        MeTestData.reset();
    }

    /**
     * Gives local midnight daysAgo days back: midnight(0) is the start of today, so midnight(0) -
     * 1 is the last millisecond of yesterday.
     */
    private static long midnight(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return day.getTimeInMillis();
    }

    private static void watched(int appid, String title, long time) {
        HistoryManager.getInstance().add(MeTestData.video(appid, title, time));
    }

    /** The rows as shown: a header's text, or "  " and a video's title. */
    private List<String> rows() {
        activity = Robolectric.buildActivity(SubActivity.class,
                new Intent().putExtra("fragment_type", 4102)).setup().get();
        // Runs the page's posted work so the list is bound before its rows are read.
        ShadowLooper.idleMainLooper();
        page = activity.getCurrentFragment().getView();
        RecyclerView list = page.findViewById(R.id.rv_history);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String text = ((TextView) row.findViewById(R.id.title)).getText().toString();
            rows.add(row.findViewById(R.id.container) == null ? text : "  " + text);
        }
        return rows;
    }

    @Test
    public void groupsByDayAndClearsAfterTheConfirm() {
        watched(1, "刚看的", System.currentTimeMillis());
        watched(2, "昨晚看的", midnight(0) - 1);
        watched(3, "上周看的", midnight(7));
        watched(4, "今早看的", midnight(0));
        // Within today, 刚看的 (now) comes before 今早看的 (midnight), so newer entries come first.
        // Yesterday ends at midnight(0) - 1.
        assertEquals(List.of("今天", "  刚看的", "  今早看的", "昨天", "  昨晚看的", "更早", "  上周看的"), rows());
        assertEquals("观看历史", ((TextView) page.findViewById(R.id.header_title)).getText().toString());

        // The view with id 10 in the page opens the confirm dialog.
        page.findViewById(10).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView confirm = dialog.findViewById(R.id.dialog_confirm_button);
        assertEquals("清空全部观看历史", confirm.getText().toString());
        confirm.performClick();
        // Idles one second so work the confirm scheduled on the looper can run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Once cleared, the manager returns null rather than an empty list.
        assertNull(HistoryManager.getInstance().getHistory());
        assertEquals("暂无观看历史", ((TextView) page.findViewById(R.id.ivEmptyTitle)).getText().toString());
    }

    @Test
    public void yesterdayEndsAtItsMidnightAndCancelKeepsTheHistory() {
        watched(1, "前天深夜", midnight(1) - 1);
        watched(2, "昨天零点", midnight(1));
        // Midnight(1) itself still counts as yesterday, while one millisecond earlier falls into
        // 更早.
        assertEquals(List.of("昨天", "  昨天零点", "更早", "  前天深夜"), rows());

        page.findViewById(10).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Cancel leaves both entries in place.
        assertEquals(2, HistoryManager.getInstance().getHistory().size());
    }
}
