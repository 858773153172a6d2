/*
 * Serves the app's API paths over HTTP on the loopback address from data held in memory: each
 * request's query and any urlencoded POST body are merged into one parameter map, recorded with
 * its path, then answered here (the channel and my-game paths, which read and grow a per-uid game
 * set) or by the first area giving a non-null reply, else with 404. Whatever clients post lasts
 * only as long as this server object, and stat/behavior only records the request and replies with
 * empty rows.
 */
package com.dorsano.video.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's own backend API (the paths of the app's ApiUrls under /api/). It keeps its
 * data in memory, loaded from backend.json, plus what clients post (each uid's games, the
 * behaviour reports), and computes every answer from the request and that data. The app reaches it
 * through the system property dorsano.api.base, which {@link #useAsApiBase()} sets.
 */
public class BackendServer {

    /** One part of the API: answers the paths it knows (null for the others). */
    public interface Area {
        JsonObject answer(HttpExchange exchange, String path, Map<String, String> params) throws IOException;
    }

    private final JsonObject mData;
    private final Catalogue mCatalogue = new Catalogue();
    private final List<Area> mAreas = new ArrayList<>();
    private final Map<String, Set<String>> mGames = new HashMap<>();
    private final List<Map<String, String>> mRequests = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private HttpServer mServer;

    public BackendServer() {
        mData = load("backend.json");
        mAreas.add(new HomeApi(this));
        mAreas.add(new GameApi(this));
        mAreas.add(new PlayApi(this));
        mAreas.add(new SearchApi(this));
        mAreas.add(new SubscriptionApi(this));
        mAreas.add(new AccountApi(this));
    }

    /** A data file of this package. */
    static JsonObject load(String name) {
        return new JsonParser().parse(new InputStreamReader(
                BackendServer.class.getResourceAsStream(name), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public BackendServer start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A RuntimeException becomes a 500 JSON reply; an IOException is not caught here, and
        // either way the exchange is closed.
        mServer.createContext("/api/", exchange -> {
            try {
                answer(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "{\"code\":-1,\"msg\":\"" + e + "\"}");
            } finally {
                exchange.close();
            }
        });
        mServer.start();
        return this;
    }

    public BackendServer useAsApiBase() {
        System.setProperty("dorsano.api.base", getBaseUrl());
        return this;
    }

    public String getBaseUrl() {
        return "http://localhost:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The videos, games, persons and tags every part answers from. */
    Catalogue catalogue() {
        return mCatalogue;
    }

    /** The package of a channel's game, or null for a channel without one. */
    String channelPackage(int cid) {
        for (JsonElement channel : mData.getAsJsonArray("channels")) {
            if (channel.getAsJsonObject().get("id").getAsInt() == cid && channel.getAsJsonObject().has("package")) {
                return channel.getAsJsonObject().get("package").getAsString();
            }
        }
        return null;
    }

    /** Every request answered so far: its parameters, with "path" added. */
    public List<Map<String, String>> getRequests() {
        return new ArrayList<>(mRequests);
    }

    /** The games a uid has posted (its "my games"). */
    public Set<String> getGames(String uid) {
        return games(uid);
    }

    private synchronized Set<String> games(String uid) {
        Set<String> games = mGames.get(uid);
        if (games == null) {
            games = new HashSet<>();
            mGames.put(uid, games);
        }
        return games;
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equals(exchange.getRequestMethod()) && (type == null || !type.startsWith("multipart/"))) {
            params.putAll(parseQuery(new String(readAll(exchange.getRequestBody()), "UTF-8")));
        }
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        params.put("path", path);
        mRequests.add(params);
        // Requests without a uid parameter all share the game set kept under the empty uid.
        String uid = params.containsKey("uid") ? params.get("uid") : "";
        JsonObject reply;
        switch (path) {
            case "channel/selected": {
                // the posted games become the uid's; the area is the fixed channels plus theirs
                Set<String> games = games(uid);
                games.addAll(stringList(params.get("packages")));
                reply = page(new JsonArray(), 1, 1);
                reply.add("area", channels(exchange, games, true));
                break;
            }
            case "channel/packages":
                // the installed packages' channels, added to the uid's games
                games(uid).addAll(stringList(params.get("packages")));
                reply = page(channels(exchange, games(uid), true), 1, 1);
                break;
            case "channel/more":
                reply = page(channels(exchange, games(uid), false), 1, 1);
                break;
            case "mygame/add":
                games(uid).addAll(stringList(params.get("packages")));
                reply = result(new JsonArray());
                break;
            case "mygame/remove":
                games(uid).removeAll(stringList(params.get("packages")));
                reply = result(new JsonArray());
                break;
            case "stat/behavior":
                reply = result(new JsonArray());
                break;
            default:
                reply = null;
                for (Area area : mAreas) {
                    reply = area.answer(exchange, path, params);
                    if (reply != null) {
                        break;
                    }
                }
                if (reply == null) {
                    send(exchange, 404, "{\"code\":404,\"msg\":\"unknown path " + path + "\"}");
                    return;
                }
        }
        send(exchange, 200, reply.toString());
    }

    /** The channels without a package and those of the given games (added), or the others. */
    private JsonArray channels(HttpExchange exchange, Set<String> games, boolean added) {
        JsonArray rows = new JsonArray();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/api/";
        for (JsonElement element : mData.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject().deepCopy();
            boolean mine = !channel.has("package") || games.contains(channel.get("package").getAsString());
            if (mine == added) {
                channel.addProperty("url", base + "channel/videos?cid=" + channel.get("id").getAsInt());
                channel.remove("package");
                rows.add(channel);
            }
        }
        return rows;
    }

    static JsonObject result(JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "");
        reply.add("rows", rows);
        return reply;
    }

    static JsonObject page(JsonArray rows, int pagenum, int pagecount) {
        JsonObject reply = result(rows);
        reply.addProperty("pagenum", pagenum);
        reply.addProperty("pagecount", pagecount);
        reply.addProperty("firstpage", pagenum == 1);
        return reply;
    }

    private static List<String> stringList(String json) {
        List<String> list = new ArrayList<>();
        if (json != null && !json.isEmpty()) {
            for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
                list.add(element.getAsString());
            }
        }
        return list;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buff = new byte[4096];
        int len;
        while ((len = in.read(buff)) != -1) {
            out.write(buff, 0, len);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without '=' or with an empty name is dropped, and a name given twice keeps
            // its last value.
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    /** Runs the stand-in on the given port (default 8090) until the process ends. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend stand-in at " + server.getBaseUrl() + " " + new Gson().toJson(server.mData.getAsJsonArray("channels").size()) + " channels");
    }
}
