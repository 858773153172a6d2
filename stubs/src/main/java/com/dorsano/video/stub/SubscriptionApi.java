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
 * and their videos come from the catalogue (a target's subid is its id). Subtypes: 1 tag,
 * 2 person, 3 game, 4 game category.
 */
class SubscriptionApi implements BackendServer.Area {

    private final BackendServer mServer;
    private final Catalogue mCatalogue;
    private final Map<String, Set<String>> mSubscriptions = new HashMap<>();

    SubscriptionApi(BackendServer server) {
        mServer = server;
        mCatalogue = server.catalogue();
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
                for (JsonObject video : mCatalogue.videos()) {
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
        JsonArray people = new JsonArray();
        for (JsonObject person : mCatalogue.list("persons")) {
            people.add(mCatalogue.person(person.get("anchorid").getAsLong()));
        }
        persons.add("row1", targets(uid, people, 2));
        rows.add(persons);
        for (JsonElement element : targets(uid, mCatalogue.games(1), 3)) {
            JsonObject game = element.getAsJsonObject();
            JsonArray hot = new JsonArray();
            for (JsonObject video : newestFirst(mCatalogue.videos())) {
                if (video.get("gameid").getAsInt() == game.get("id").getAsInt() && hot.size() < 2) {
                    hot.add(video);
                }
            }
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
        JsonArray hotTags = new JsonArray();
        for (JsonObject tag : mCatalogue.list("tags")) {
            hotTags.add(mCatalogue.tag(tag.get("id").getAsInt()));
        }
        tags.add("row3", hotTags);
        rows.add(tags);
        return rows;
    }

    /** The targets of one kind, with subtype, subscribe (0/1 for the uid) and subnum (all uids). */
    private JsonArray targets(String uid, JsonArray targets, int subType) {
        JsonArray list = new JsonArray();
        for (JsonElement element : targets) {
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
        for (JsonElement tag : video.getAsJsonArray("tags")) {
            if (mine.contains(key(tag.getAsInt(), 1))) {
                return true;
            }
        }
        // a category holds the videos of its games
        JsonObject game = mCatalogue.game(video.get("gameid").getAsInt());
        return game.has("category") && mine.contains(key(game.get("category").getAsInt(), 4));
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
