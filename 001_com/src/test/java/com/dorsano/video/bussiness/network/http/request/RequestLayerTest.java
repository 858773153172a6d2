/*
 * Tests RequestBuilder, ResponseCallback and RequestManager against a JDK HttpServer on loopback,
 * started fresh for each test. /page answers a one-row channel page and records each hit and its
 * query. /denied answers error code 20003, and /slow answers the page after 800 ms. Recorder
 * stores how each callback ended, and the waitFor borrowed from VideoPlayActivityTest polls until
 * that outcome appears. The cache test uses the page hit counter to show that the second request
 * never reached the server.
 */
package com.dorsano.video.bussiness.network.http.request;

import static com.dorsano.video.ui.activities.VideoPlayActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorsano.video.beans.ChannelBean;
import com.dorsano.video.beans.PageItem;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The request layer against a small local server: the reply is parsed into the callback's type,
 * a server error code reaches onError, a valid saved reply is read before the network, and a
 * request cancelled by key calls nothing back.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    /**
     * One channel with id 7 on page 1 of 2; the tests check the id, the title and pagecount parsed
     * from it.
     */
    private static final String PAGE = "{\"code\":0,\"pagenum\":1,\"pagecount\":2,"
            + "\"rows\":[{\"id\":7,\"title\":\"热门\",\"type\":1,\"url\":\"http://localhost/c?cid=7\"}]}";

    private HttpServer server;
    private String base;
    /**
     * Atomic because the server's handler thread writes while the test thread reads.
     */
    private final AtomicInteger pageHits = new AtomicInteger();
    private final AtomicReference<String> lastQuery = new AtomicReference<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 picks a free port, and base below reads the one chosen.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/page", exchange -> {
            pageHits.incrementAndGet();
            lastQuery.set(exchange.getRequestURI().getRawQuery());
            reply(exchange, PAGE);
        });
        // A nonzero code sent with HTTP status 200, so the error has to come from the reply body.
        server.createContext("/denied", exchange -> reply(exchange, "{\"code\":20003,\"msg\":\"\",\"rows\":[]}"));
        server.createContext("/slow", exchange -> {
            try {
                // The delay leaves time to cancel the request before any reply comes back.
                Thread.sleep(800);
            } catch (InterruptedException ignored) {
            }
            reply(exchange, PAGE);
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The length is the UTF-8 byte count rather than the character count, because the body
        // holds non-ASCII text.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Records what a request answered: "ok"/"cache" with the page, or "error:CODE". */
    static class Recorder extends ResponseCallback<PageItem<ChannelBean>> {
        /**
         * Set from the callback and read from the test thread.
         */
        final AtomicReference<String> outcome = new AtomicReference<>();
        PageItem<ChannelBean> page;

        @Override
        public void onSuccess(PageItem<ChannelBean> result, boolean fromCache) {
            page = result;
            outcome.set(fromCache ? "cache" : "ok");
        }

        @Override
        public void onError(int code) {
            outcome.set("error:" + code);
        }

        @Override
        public void onFinish() {
            // Records finished only when no success or error has been recorded yet. A success or
            // error arriving later overwrites it, which is why some waits skip finished.
            outcome.compareAndSet(null, "finished");
        }
    }

    @Test
    public void replyIsParsedIntoTheCallbacksType() throws Exception {
        Recorder recorder = new Recorder();
        // The query has to carry the added parameter, the action and a key parameter that the
        // builder adds.
        new RequestBuilder().setUrl(base + "page").addParam("uid", 5).setAction("channels").build().execute(recorder);
        waitFor(() -> recorder.outcome.get() != null);

        assertEquals("ok", recorder.outcome.get());
        ChannelBean channel = recorder.page.getRows().get(0);
        assertEquals(7, channel.getId());
        assertEquals("热门", channel.getTitle());
        assertEquals(2, recorder.page.getPagecount());
        assertTrue(lastQuery.get().contains("uid=5"));
        assertTrue(lastQuery.get().contains("action=channels"));
        assertTrue(lastQuery.get().contains("key="));
    }

    @Test
    public void serverErrorCodeGoesToOnError() throws Exception {
        Recorder recorder = new Recorder();
        new RequestBuilder().setUrl(base + "denied").build().execute(recorder);
        // finished is skipped so the wait holds out for the error code.
        waitFor(() -> recorder.outcome.get() != null && !"finished".equals(recorder.outcome.get()));

        assertEquals("error:20003", recorder.outcome.get());
        assertNull(recorder.page);
    }

    @Test
    public void savedReplyIsReadBeforeTheNetwork() throws Exception {
        // A time-based key keeps entries saved by other tests or earlier runs from answering this
        // one.
        String key = "channels" + System.nanoTime();
        Recorder first = new Recorder();
        // This first call goes to the server and saves the reply under the key.
        new RequestBuilder().setUrl(base + "page").cacheKey(key).cacheTime(60).build().execute(first);
        waitFor(() -> first.outcome.get() != null);
        assertEquals("ok", first.outcome.get());
        assertEquals(1, pageHits.get());

        Recorder second = new Recorder();
        // With readCache(true) the saved reply answers, fromCache marks it, and the hit count
        // still at 1 shows no second request reached the server.
        new RequestBuilder().setUrl(base + "page").cacheKey(key).cacheTime(60).readCache(true).build().execute(second);
        waitFor(() -> second.outcome.get() != null && !"finished".equals(second.outcome.get()));

        assertEquals("cache", second.outcome.get());
        assertEquals(7, second.page.getRows().get(0).getId());
        assertEquals(1, pageHits.get());
    }

    @Test
    public void cancelByKeyStopsTheCallback() throws Exception {
        Recorder cancelled = new Recorder();
        // The keys differ only in their prefix, so cancelling one must leave the other alone.
        new RequestBuilder().setUrl(base + "slow").setRequestKey("Fragment{1},slow").build().execute(cancelled);
        RequestManager.cancel("Fragment{1},slow");

        Recorder other = new Recorder();
        new RequestBuilder().setUrl(base + "slow").setRequestKey("Fragment{2},slow").build().execute(other);
        // Once the second reply has arrived, the cancelled request, started earlier, has also had
        // time to finish.
        waitFor(() -> "ok".equals(other.outcome.get()));
        // A further pause and a full looper idle deliver anything still queued for the cancelled
        // request before the check.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        assertNull(cancelled.outcome.get());
    }
}
