/*
 * Seeds three collected videos and opens the collection page through SubActivity. Rows are ordered
 * by the last argument to MeTestData.video, highest first (300, 200, 100). The tests check that a
 * row tap starts VideoPlayActivity and that edit mode deletes one row, all rows, or, with nothing
 * selected, none. The helpers idle the main looper before reading rows, because the RecyclerView
 * lays them out in posted work.
 */
package com.dorsano.video.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.bussiness.record.CollectManager;
import com.dorsano.video.ui.activities.SubActivity;
import com.dorsano.video.ui.activities.VideoPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My collection (id 4120): the stored videos, newest first; edit, select, delete, play. */
@RunWith(RobolectricTestRunner.class)
public class CollectFragmentTest {

    private SubActivity activity;
    private View page;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Reset first, so that only the three videos added here are expected.
        MeTestData.reset();
        CollectManager.getInstance().add(MeTestData.video(1, "旧的", 100));
        CollectManager.getInstance().add(MeTestData.video(2, "最新", 300));
        CollectManager.getInstance().add(MeTestData.video(3, "中间", 200));
        activity = Robolectric.buildActivity(SubActivity.class,
                new Intent().putExtra("fragment_type", 4120)).setup().get();
        ShadowLooper.idleMainLooper();
        page = activity.getCurrentFragment().getView();
        list = page.findViewById(R.id.recycler_view);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row not yet laid out, so pending
        // layout runs first.
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.title)).getText().toString();
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsEditsDeletesAndPlays() {
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("最新", title(0));
        assertEquals("旧的", title(2));

        row(1).findViewById(R.id.container).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());

        // Clicking the view with id 1 enters edit mode and makes the delete bar visible.
        click(1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_collect_content).getVisibility());
        // Selects the middle row, the one added with 200, so that after deletion the oldest moves
        // up to position 1.
        row(1).findViewById(R.id.action_icon).performClick();
        click(R.id.cancel_collect);
        assertEquals(View.GONE, page.findViewById(R.id.layout_collect_content).getVisibility());
        assertEquals(2, CollectManager.getInstance().getCollected().size());
        assertEquals("旧的", title(1));

        click(1);
        click(R.id.select_all_collect);
        click(R.id.cancel_collect);
        // Deleting every video leaves getCollected returning null rather than an empty list.
        assertNull(CollectManager.getInstance().getCollected());
        View empty = page.findViewById(R.id.ivEmptyTitle);
        // The empty state's container becomes visible and shows the empty text.
        assertEquals(View.VISIBLE, ((View) empty.getParent()).getVisibility());
        assertEquals("还没有收藏", ((TextView) empty).getText().toString());
    }

    @Test
    public void deletingNothingSelectedKeepsEverything() {
        click(1);
        click(R.id.select_all_collect);
        // A second select-all clears the selection, so delete has nothing to act on: a toast asks
        // for a selection and the bar stays open.
        click(R.id.select_all_collect);
        click(R.id.cancel_collect);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pls_select_collect),
                ShadowToast.getTextOfLatestToast());
        assertEquals(3, CollectManager.getInstance().getCollected().size());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_collect_content).getVisibility());
    }
}
