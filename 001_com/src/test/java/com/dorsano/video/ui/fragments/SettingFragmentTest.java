/*
 * Drives the feedback page inside SubActivity under Robolectric. A typed message is trimmed, sent
 * and listed, and the input box is cleared. A developer reply added through the feedback library's
 * default conversation then appears after the refresh button is clicked. Each step idles the main
 * looper so posted work lands before the asserts.
 */
package com.dorsano.video.ui.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.ui.activities.SubActivity;
import com.umeng.fb.FeedbackAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The feedback page (id 4101): the user's text is sent and the developer's replies show. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Before
    public void setUp() throws Exception {
        MeTestData.reset();
    }

    /**
     * Asks the list's adapter for a fresh row at the given position (null convertView) and reads
     * one of its TextViews, so the check covers what the adapter builds rather than what is on
     * screen.
     */
    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void sendsTheTextAndShowsTheReplies() {
        SubActivity activity = Robolectric.buildActivity(SubActivity.class,
                new Intent().putExtra("fragment_type", 4101)).setup().get();
        // Lets the fragment transaction and any posted UI work finish, so getCurrentFragment
        // already has a view.
        ShadowLooper.idleMainLooper();
        View page = activity.getCurrentFragment().getView();
        assertEquals("意见反馈", ((TextView) page.findViewById(R.id.header_title)).getText().toString());

        ((EditText) page.findViewById(R.id.fb_send_content)).setText("  播放时会卡顿  ");
        page.findViewById(R.id.fb_send_btn).performClick();
        ShadowLooper.idleMainLooper();
        ListView list = page.findViewById(R.id.fb_reply_list);
        assertEquals(1, list.getAdapter().getCount());
        // The sent row holds the text without its surrounding spaces, and the input box is emptied
        // once the message is sent.
        assertEquals("播放时会卡顿", rowText(list, 0, R.id.fb_reply_content));
        assertEquals("", ((EditText) page.findViewById(R.id.fb_send_content)).getText().toString());
        View sent = list.getAdapter().getView(0, null, list);
        // The sent row's progress bar is gone, so the send had completed within the idle above.
        assertEquals(View.GONE, sent.findViewById(R.id.fb_reply_progressBar).getVisibility());

        // empty input sends nothing; a developer reply shows after a refresh
        page.findViewById(R.id.fb_send_btn).performClick();
        // A new FeedbackAgent on the same activity reaches the conversation the page shows, so the
        // reply added here is what the refresh loads.
        new FeedbackAgent(activity).getDefaultConversation().addDevReply("已修复，请更新");
        page.findViewById(R.id.fb_reply_refresh).performClick();
        ShadowLooper.idleMainLooper();
        // Two rows, not three: the click with an empty box added nothing, and the reply comes
        // after the sent message.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("已修复，请更新", rowText(list, 1, R.id.fb_reply_content));
    }
}
