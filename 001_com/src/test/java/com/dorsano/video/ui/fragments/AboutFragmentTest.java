/*
 * Builds SubActivity with the about page's fragment id and checks the header and version rows. It
 * then clicks the two copy rows and reads the clipboard after each click. Last, it clicks the QQ
 * row and reads the latest toast.
 */
package com.dorsano.video.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.dorsano.video.R;
import com.dorsano.video.ui.activities.SubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The about page (id 4113): the version, copying the code and the site, joining the QQ group. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Test
    public void showsTheVersionCopiesAndJoinsTheQqGroup() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A package info with a fixed versionName is installed before the activity is built, so
        // the version row has a known value to compare against.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionName = "2.4.0";
        shadowOf(app.getPackageManager()).installPackage(info);

        SubActivity activity = Robolectric.buildActivity(SubActivity.class,
                new Intent().putExtra("fragment_type", 4113)).setup().get();
        // Runs the work posted to the main looper during setup before the fragment's view is read.
        ShadowLooper.idleMainLooper();
        View page = activity.getCurrentFragment().getView();
        assertEquals("关于我们", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        assertEquals("2.4.0", ((TextView) page.findViewById(R.id.tvAppVersion)).getText().toString());

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy click replaces the clipboard text, so the next assertion sees only the URL
        // from the second click.
        page.findViewById(R.id.copy_code).performClick();
        assertEquals("微信公众号：多桑视频", clipboard.getText().toString());
        page.findViewById(R.id.copy_url).performClick();
        assertEquals("http://video.dorsano.com", clipboard.getText().toString());
        // The looper is idled so that a posted toast is shown; only the most recent toast is
        // compared, the one from the second copy.
        ShadowLooper.idleMainLooper();
        assertEquals("已经复制到剪切板", ShadowToast.getTextOfLatestToast());

        // the QQ stand-in has no QQ to join the group with
        page.findViewById(R.id.copy_qq).performClick();
        // The expected text comes from the string resource rather than a literal, so the check
        // follows the resource.
        assertEquals(app.getString(R.string.text_can_not_login_qq), ShadowToast.getTextOfLatestToast());
    }
}
