package com.dorsano.video.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's part for the home tab: the channel feeds (channel/videos), the URL each
 * channel carries. A feed is the channel's videos (those of the catalogue that list the channel, and
 * in a game's channel that game's), newest first, in pages of pagesize by pagenum. Every page-1
 * request of a channel counts as one more look at it: a video with "from" N is there from the Nth
 * look on, and a later look (a refresh) answers flushtype 1 with
 * hasnew telling whether such a video arrived with it.
 */
class HomeApi implements BackendServer.Area {

    private final BackendServer mServer;
    private final Map<Integer, Integer> mLooks = new HashMap<>();

    HomeApi(BackendServer server) {
        mServer = server;
    }

    @Override
    public JsonObject answer(HttpExchange exchange, String path, Map<String, String> params) {
        if (!"channel/videos".equals(path)) {
            return null;
        }
        int cid = number(params.get("cid"), 0);
        int pagenum = Math.max(1, number(params.get("pagenum"), 1));
        int pagesize = Math.max(1, number(params.get("pagesize"), 7));
        int look = look(cid, pagenum == 1);

        String game = mServer.channelPackage(cid);
        List<JsonObject> videos = new ArrayList<>();
        boolean hasNew = false;
        for (JsonObject video : mServer.catalogue().videos()) {
            int from = video.has("from") ? video.get("from").getAsInt() : 1;
            boolean inChannel = video.has("channels") && video.getAsJsonArray("channels").contains(new JsonPrimitive(cid))
                    || game != null && game.equals(mServer.catalogue().game(video.get("gameid").getAsInt()).get("package").getAsString());
            if (inChannel && from <= look) {
                hasNew |= from == look && look > 1;
                videos.add(video);
            }
        }
        Collections.sort(videos, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong());
            }
        });

        JsonArray rows = new JsonArray();
        for (int i = (pagenum - 1) * pagesize; i < Math.min(videos.size(), pagenum * pagesize); i++) {
            rows.add(videos.get(i));
        }
        JsonObject reply = BackendServer.page(rows, pagenum, Math.max(1, (videos.size() + pagesize - 1) / pagesize));
        reply.addProperty("flushtype", pagenum == 1 && look == 1 ? 2 : 1);
        reply.addProperty("hasnew", pagenum == 1 && hasNew);
        return reply;
    }

    /** The channel's look count, one more for a page-1 request. */
    private synchronized int look(int cid, boolean firstPage) {
        Integer looks = mLooks.get(cid);
        int look = (looks == null ? 0 : looks) + (firstPage ? 1 : 0);
        mLooks.put(cid, look);
        return Math.max(1, look);
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
