package com.dorsano.video.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in's part for subscriptions (subscribe/*, anchor/videos). It keeps each uid's
 * subscriptions, as "subid:subtype", in memory; the targets (persons, games, tags, categories)
 * and their videos come from subscribe.json (the game tab's ids: a game's or person's subid is its
 * id). Subtypes: 1 tag, 2 person, 3 game, 4 game category.
 */
class SubscriptionApi implements BackendServer.Area {

    private final BackendServer mServer;
    private final JsonObject mData;
    private final Map<String, Set<String>> mSubscriptions = new HashMap<>();

    SubscriptionApi(BackendServer server) {
        mServer = server;
        mData = BackendServer.load("subscribe.json");
    }

    @Override
    public synchronized JsonObject answer(HttpExchange exchange, String path, Map<String, String> params) {
        String uid = params.containsKey("uid") ? params.get("uid") : "";
        switch (path) {
            case "subscribe/add":
                subscriptions(uid).add(key(params.get("subid"), params.get("subtype")));
                return BackendServer.result(new JsonArray());
            case "subscribe/remove":
                subscriptions(uid).remove(key(params.get("subid"), params.get("subtype")));
                return BackendServer.result(new JsonArray());
            case "subscribe/batch":
                // opertype 1 subscribes, 2 unsubscribes every {subid, subtype} of the list
                for (JsonElement element : new JsonParser().parse(params.get("subscribes")).getAsJsonArray()) {
                    JsonObject item = element.getAsJsonObject();
                    String key = key(item.get("subid").getAsString(), item.get("subtype").getAsString());
                    if ("1".equals(params.get("opertype"))) {
                        subscriptions(uid).add(key);
                    } else if ("2".equals(params.get("opertype"))) {
                        subscriptions(uid).remove(key);
                    }
                }
                return BackendServer.result(new JsonArray());
            case "subscribe/default":
                return BackendServer.page(recommendations(uid), 1, 1);
            case "subscribe/videos": {
                // a game's videos, or with gameid 0 those of the uid's tags and categories
                int gameId = number(params.get("gameid"), 0);
                List<JsonObject> videos = new ArrayList<>();
                for (JsonElement element : mData.getAsJsonArray("videos")) {
                    JsonObject video = element.getAsJsonObject();
                    if (gameId != 0 ? video.get("gameid").getAsInt() == gameId : inTagsOrCategories(uid, video)) {
                        videos.add(video);
                    }
                }
                return page(videos, params, 20);
            }
            default:
                return null;
        }
    }

    private Set<String> subscriptions(String uid) {
        Set<String> set = mSubscriptions.get(uid);
        if (set == null) {
            set = new LinkedHashSet<>();
            mSubscriptions.put(uid, set);
        }
        return set;
    }

    private static String key(Object subId, Object subType) {
        return subId + ":" + subType;
    }

    private static int number(String value, int otherwise) {
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    /** Recommended persons, each game with its two newest videos, and the hot tags. */
    private JsonArray recommendations(String uid) {
        JsonArray rows = new JsonArray();
        JsonObject persons = new JsonObject();
        persons.addProperty("type", 1);
        persons.add("row1", targets(uid, "persons", 2));
        rows.add(persons);
        for (JsonElement element : targets(uid, "games", 3)) {
            JsonObject game = element.getAsJsonObject();
            JsonArray hot = new JsonArray();
            int count = 0;
            for (JsonElement video : newestFirst(mData.getAsJsonArray("videos"))) {
                if (video.getAsJsonObject().get("gameid").getAsInt() == game.get("id").getAsInt()) {
                    count++;
                    if (hot.size() < 2) {
                        hot.add(video);
                    }
                }
            }
            game.addProperty("videonum", count);
            game.add("hotvideo", hot);
            JsonObject row = new JsonObject();
            row.addProperty("type", 2);
            JsonArray row2 = new JsonArray();
            row2.add(game);
            row.add("row2", row2);
            rows.add(row);
        }
        JsonObject tags = new JsonObject();
        tags.addProperty("type", 3);
        tags.add("row3", mData.getAsJsonArray("tags").deepCopy());
        rows.add(tags);
        return rows;
    }

    /** The data's targets of one kind, with subtype, subscribe (0/1 for the uid) and subnum (all uids). */
    private JsonArray targets(String uid, String kind, int subType) {
        JsonArray list = new JsonArray();
        for (JsonElement element : mData.getAsJsonArray(kind)) {
            JsonObject target = element.getAsJsonObject().deepCopy();
            String key = key(target.get("subid").getAsInt(), subType);
            int subNum = 0;
            for (Set<String> set : mSubscriptions.values()) {
                subNum += set.contains(key) ? 1 : 0;
            }
            target.addProperty("subtype", subType);
            target.addProperty("subscribe", subscriptions(uid).contains(key) ? 1 : 0);
            target.addProperty("subnum", subNum);
            list.add(target);
        }
        return list;
    }

    private boolean inTagsOrCategories(String uid, JsonObject video) {
        Set<String> mine = subscriptions(uid);
        for (JsonElement tag : mData.getAsJsonArray("tags")) {
            JsonObject t = tag.getAsJsonObject();
            if (mine.contains(key(t.get("subid").getAsInt(), 1)) && video.getAsJsonArray("tags").contains(t.get("id"))) {
                return true;
            }
        }
        // a category holds the videos of its games
        for (JsonElement game : mData.getAsJsonArray("games")) {
            JsonObject g = game.getAsJsonObject();
            if (g.get("id").getAsInt() == video.get("gameid").getAsInt()) {
                for (JsonElement category : mData.getAsJsonArray("categories")) {
                    JsonObject c = category.getAsJsonObject();
                    if (c.get("id").getAsInt() == g.get("category").getAsInt() && mine.contains(key(c.get("subid").getAsInt(), 4))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static List<JsonObject> newestFirst(Iterable<? extends JsonElement> videos) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement video : videos) {
            list.add(video.getAsJsonObject());
        }
        list.sort((a, b) -> Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong()));
        return list;
    }

    /** The page pagenum (from 1) of pagesize videos, newest first. */
    private static JsonObject page(List<JsonObject> videos, Map<String, String> params, int defaultSize) {
        List<JsonObject> sorted = newestFirst(videos);
        int size = Math.max(1, number(params.get("pagesize"), defaultSize));
        int pageNum = Math.max(1, number(params.get("pagenum"), 1));
        JsonArray rows = new JsonArray();
        for (int i = (pageNum - 1) * size; i < Math.min(sorted.size(), pageNum * size); i++) {
            rows.add(sorted.get(i));
        }
        return BackendServer.page(rows, pageNum, Math.max(1, (sorted.size() + size - 1) / size));
    }
}
