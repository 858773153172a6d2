/*
 * Launches the dexloader MainActivity under Robolectric, with VideoSiteServer set up through
 * useAsProxy, and clicks invoke_tv. It then prints what the server logged and whether the parse
 * wrote its ffconcat play list.
 */
package com.dorsano.video.dexloader;

import com.dorsano.video.stub.VideoSiteServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start command: 002_dexloader's screen in Robolectric (the host), against the video-site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DexloaderStart {

    @Test
    public void start() throws Exception {
        VideoSiteServer server = new VideoSiteServer().start().useAsProxy();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("screen: " + activity.getClass().getName() + ", clicking invoke_tv");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The wait below ends as soon as anything is printed to the captured stream, which is how
        // the click's result is detected.
        System.setOut(new PrintStream(printed, true));
        try {
            activity.findViewById(R.id.invoke_tv).performClick();
            PlayUrlParserTest.waitFor(() -> printed.size() > 0);
        } finally {
            // System.out is restored and the server stopped even on a timeout, so the report lines
            // below print normally.
            System.setOut(out);
            server.stop();
        }
        for (String line : server.getLog()) {
            System.out.println("stand-in: " + line);
        }
        File concat = new File(activity.getExternalCacheDir(), "ffconcat.concat");
        System.out.println("parse ended: callback reached" + (concat.exists() ? ", play list " + concat : ""));
    }
}
