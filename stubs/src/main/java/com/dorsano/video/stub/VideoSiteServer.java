/*
 * Answers HTTP requests from a JSON catalogue: start binds a loopback server on a free port, and
 * every request runs answer and is then closed. answer picks a reply by the host (from an absolute
 * request URI, else the Host header) and the path, looks the query's id up with find, and builds
 * JSON or XML; the Bilibili playurl XML is gzipped with a Content-Encoding header, and anything
 * unmatched gets a plain-text 404. Each reply is logged as one line and carries a sid cookie made
 * from the query's hash. start must run before getPort or useAsProxy, and stop clears the proxy
 * properties that useAsProxy sets.
 */
package com.dorsano.video.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the three video sites the play-URL parsers of 002_dexloader call (Bilibili's view and
 * playurl, Tencent's geturl, Youku's play info). It keeps a small catalogue loaded from
 * video-sites.json and answers each request from it; an id it does not hold gets 404. The parsers
 * keep their real host names and reach it as an HTTP proxy: see {@link #useAsProxy()}.
 */
public class VideoSiteServer {

    private final JsonObject mData;
    private final List<String> mLog = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer mServer;

    public VideoSiteServer() {
        mData = new JsonParser().parse(new InputStreamReader(
                VideoSiteServer.class.getResourceAsStream("video-sites.json"))).getAsJsonObject();
    }

    public VideoSiteServer start() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            try {
                answer(exchange);
            } finally {
                exchange.close();
            }
        });
        mServer.start();
        return this;
    }

    /** Points the JVM's HTTP proxy setting at this server, so the sites' host names reach it. */
    public VideoSiteServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        return this;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** One line a request: the address asked for, the status, and the body answered. */
    public List<String> getLog() {
        return new ArrayList<>(mLog);
    }

    private void answer(HttpExchange exchange) throws java.io.IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        Map<String, String> query = BackendServer.parseQuery(uri.getRawQuery());
        String body = null;
        String type = "application/json; charset=utf-8";
        boolean gzip = false;
        if ("api.bilibili.cn".equals(host) && uri.getPath().equals("/view")) {
            JsonObject video = find("bilibili", "id", query.get("id"));
            if (video != null) {
                body = "{\"cid\":" + video.get("cid").getAsInt() + "}";
            }
        } else if ("interface.bilibili.com".equals(host) && uri.getPath().equals("/playurl")) {
            JsonObject video = find("bilibili", "cid", query.get("cid"));
            if (video != null) {
                body = bilibiliPlayXml(video);
                type = "text/xml; charset=utf-8";
                gzip = true;
            }
        } else if ("vv.video.qq.com".equals(host) && uri.getPath().equals("/geturl")) {
            JsonObject video = find("tencent", "vid", query.get("vid"));
            if (video != null) {
                body = tencentXml(video);
                type = "text/xml; charset=utf-8";
            }
        } else if ("play.youku.com".equals(host) && uri.getPath().equals("/play/get.json")) {
            JsonObject video = find("youku", "vid", query.get("vid"));
            if (video != null) {
                JsonObject security = new JsonObject();
                security.add("encrypt_string", video.get("encrypt_string"));
                security.add("ip", video.get("ip"));
                JsonObject data = new JsonObject();
                data.add("security", security);
                JsonObject reply = new JsonObject();
                reply.add("data", data);
                body = reply.toString();
            }
        }
        int status = body == null ? 404 : 200;
        if (body == null) {
            body = "not found";
            type = "text/plain";
        }
        mLog.add("GET http://" + host + uri.getPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())
                + " -> " + status + (gzip ? " gzip " : " ") + body);
        byte[] bytes = body.getBytes("UTF-8");
        if (gzip) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                out.write(bytes);
            }
            bytes = zipped.toByteArray();
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.getResponseHeaders().add("Set-Cookie", "sid=" + Integer.toHexString(query.hashCode()) + "; Path=/");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject find(String site, String key, String value) {
        for (JsonElement element : mData.getAsJsonArray(site)) {
            JsonObject video = element.getAsJsonObject();
            if (video.get(key).getAsString().equals(value)) {
                return video;
            }
        }
        return null;
    }

    private static String bilibiliPlayXml(JsonObject video) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<video><result>suee</result>");
        int order = 1;
        for (JsonElement element : video.getAsJsonArray("segments")) {
            JsonObject segment = element.getAsJsonObject();
            sb.append("<durl><order>").append(order++).append("</order>")
                    .append("<length>").append(segment.get("length").getAsLong()).append("</length>")
                    .append("<size>").append(segment.get("size").getAsLong()).append("</size>")
                    .append("<url>").append(escape(segment.get("url").getAsString())).append("</url>");
            JsonArray backups = segment.getAsJsonArray("backup");
            if (backups.size() > 0) {
                sb.append("<backup_url>");
                for (JsonElement backup : backups) {
                    sb.append("<url>").append(escape(backup.getAsString())).append("</url>");
                }
                sb.append("</backup_url>");
            }
            sb.append("</durl>");
        }
        return sb.append("</video>").toString();
    }

    /** Tencent's reply carries its addresses with bare '&' (the parser escapes them itself). */
    private static String tencentXml(JsonObject video) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n<root><vd><vi>")
                .append("<vid>").append(video.get("vid").getAsString()).append("</vid>")
                .append("<dur>").append(video.get("dur").getAsString()).append("</dur>")
                .append("<url>").append(video.get("url").getAsString()).append("</url><urlbk>");
        for (JsonElement backup : video.getAsJsonArray("urlbk")) {
            sb.append("<ui><url>").append(backup.getAsString()).append("</url></ui>");
        }
        return sb.append("</urlbk></vi></vd></root>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;");
    }
}
