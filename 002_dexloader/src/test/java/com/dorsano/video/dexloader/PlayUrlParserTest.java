/*
 * Checks PlayUrlParserFactory for three sites against VideoSiteServer set up through useAsProxy.
 * Each parse is started with the application context, and the test waits for the callback, then
 * checks its result string and the server's request log. One test instead clicks invoke_tv on
 * MainActivity and checks the ffconcat list written to the external cache.
 */
package com.dorsano.video.dexloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;



import com.dorsano.video.dexloader.bussiness.parser.PlayUrlParserFactory;
import com.dorsano.video.stub.VideoSiteServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlayUrlParserTest {

    /**
     * A new server for each test; the last test replaces it with one started without useAsProxy.
     */
    private VideoSiteServer mServer;

    @Before
    public void startSites() throws Exception {
        mServer = new VideoSiteServer().start().useAsProxy();
    }

    @After
    public void stopSites() {
        mServer.stop();
    }

    /**
     * Polls every 20 ms for up to ten seconds, running the main looper each time so callbacks
     * posted to it are delivered; DexloaderStart reuses it.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs one parse through the factory; answers "ok:URL" or "failed:EXCEPTION". */
    private String parse(String vid, int sourceType) throws InterruptedException {
        // compareAndSet keeps only the first outcome, so a later success or failure cannot
        // overwrite it. A success gives "ok:" plus the URL, a failure "failed:" plus the
        // exception's text.
        final AtomicReference<String> result = new AtomicReference<>();
        PlayUrlParserFactory factory = new PlayUrlParserFactory(vid, new PlayUrlCallback() {
            @Override
            public void onSuccess(String url) {
                result.compareAndSet(null, "ok:" + url);
            }

            @Override
            public void onFailed(Exception e) {
                result.compareAndSet(null, "failed:" + e);
            }
        });
        factory.setContext(RuntimeEnvironment.getApplication());
        factory.parserPlayUrl(sourceType);
        waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void invokeButtonParsesBilibiliVideoAndReachesCallback() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            controller.get().findViewById(R.id.invoke_tv).performClick();
            waitFor(() -> printed.size() > 0);
        } finally {
            System.setOut(out);
        }
        // The callback printed just an empty line.
        assertEquals(System.lineSeparator(), printed.toString());
        // Two requests: the view lookup, then the one carrying cid 7100231 from that lookup's
        // reply.
        assertEquals(2, mServer.getLog().size());
        assertTrue(mServer.getLog().get(0).startsWith("GET http://api.bilibili.cn/view?"));
        assertTrue(mServer.getLog().get(1).contains("cid=7100231"));
        // the two segments became an ffconcat list, one file/duration pair a segment
        File concat = new File(controller.get().getExternalCacheDir(), "ffconcat.concat");
        // Written to the activity's external cache dir; durations are printed as floats, e.g.
        // 360.0 and 330.5.
        assertEquals("ffconcat version 1.0\n"
                        + "file http://cn-media.bilibili.stub/7100231-1.flv\nduration 360.0\n"
                        + "file http://cn-media.bilibili.stub/7100231-2.flv\nduration 330.5\n",
                new String(Files.readAllBytes(concat.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void bilibiliSingleSegmentGivesItsUrlFromGzipReply() throws Exception {
        // the segment lists three backup URLs
        assertEquals("ok:http://cn-media.bilibili.stub/4411873-1.mp4", parse("2750012", PlayUrlParserFactory.SOURCE_BILIBILI));
        // The second logged request shows the server answered 200 with a gzip body, which the
        // parser read.
        assertTrue(mServer.getLog().get(1).contains(" -> 200 gzip "));
    }

    @Test
    public void tencentTakesUrlElseFirstBackup() throws Exception {
        // The first id's reply yields its main url; for the second id the address comes from the
        // first backup.
        assertEquals("ok:http://vhot.qq.stub/q0019n2rkyz.mp4?vkey=A1B2&type=mp4",
                parse("q0019n2rkyz", PlayUrlParserFactory.SOURCE_TENCENT));
        assertEquals("ok:http://vbackup.qq.stub/k0173wzdcew.mp4?vkey=C3D4&type=mp4",
                parse("k0173wzdcew", PlayUrlParserFactory.SOURCE_TENCENT));
    }

    @Test
    public void youkuBuildsPlaylistFromSecurityData() throws Exception {
        String result = parse("XMTI3NjY2NDQ0OA", PlayUrlParserFactory.SOURCE_YOUKU);
        // Only the start and two parameters are checked; ep carries the encrypt string with its
        // "/" encoded as %2F.
        assertTrue(result, result.startsWith("ok:http://pl.youku.com/playlist/m3u8?vid=XMTI3NjY2NDQ0OA&"));
        assertTrue(result, result.contains("ep=NwXVSAkZIrjc1%2FLm8b8u") && result.contains("oip=3708423882"));
    }

    @Test
    public void unknownIdOrFailedRequestReachesOnFailed() throws Exception {
        // An unknown bilibili id fails on the first request, and the exception text carries the
        // request address.
        assertEquals("failed:java.io.FileNotFoundException: http://api.bilibili.cn/view?appkey=YOUR_APP_KEY&id=1&",
                parse("1", PlayUrlParserFactory.SOURCE_BILIBILI));
        assertTrue(parse("nosuchvid", PlayUrlParserFactory.SOURCE_TENCENT).startsWith("failed:java.io.FileNotFoundException"));
        assertTrue(parse("XNONE", PlayUrlParserFactory.SOURCE_YOUKU).startsWith("failed:java.io.FileNotFoundException"));
        // The new server is started without useAsProxy, and the Tencent request then fails with a
        // java.net exception.
        mServer.stop();
        mServer = new VideoSiteServer().start();
        String result = parse("q0019n2rkyz", PlayUrlParserFactory.SOURCE_TENCENT);
        assertTrue(result, result.startsWith("failed:java.net."));
    }
}
