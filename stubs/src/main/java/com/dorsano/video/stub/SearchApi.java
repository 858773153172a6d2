package com.dorsano.video.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in's part for search: hot words (search.json) and results (search/hot, search)
 * from the catalogue. The results are told apart by searchtype: 0 the recommended users (action
 * searchAllList), 1 videos (title, author or game name holds the key), 2 authors (name), 4 games
 * (title); each list is paged by pagenum and pagesize.
 */
class SearchApi implements BackendServer.Area {

    private final BackendServer mServer;
    private final JsonObject mData;
    private final JsonArray mVideos = new JsonArray();
    private final JsonArray mPersons = new JsonArray();

    SearchApi(BackendServer server) {
        mServer = server;
        mData = BackendServer.load("search.json");
        for (JsonObject video : server.catalogue().videos()) {
            mVideos.add(video);
        }
        for (JsonObject person : server.catalogue().list("persons")) {
            mPersons.add(server.catalogue().person(person.get("anchorid").getAsLong()));
        }
    }

    @Override
    public JsonObject answer(HttpExchange exchange, String path, Map<String, String> params) {
        if ("search/hot".equals(path)) {
            JsonArray rows = new JsonArray();
            for (JsonElement word : mData.getAsJsonArray("hotwords")) {
                JsonObject tag = new JsonObject();
                tag.add("title", word);
                rows.add(tag);
            }
            return BackendServer.page(rows, 1, 1);
        }
        if (!"search".equals(path)) {
            return null;
        }
        String key = params.containsKey("searchkey") ? params.get("searchkey") : "";
        switch (number(params.get("searchtype"), -1)) {
            case 0: {
                // the authors of the matching videos and those whose name holds the key
                Set<String> names = new HashSet<>();
                for (JsonElement video : match(mVideos, key, "title", "authorname", "gamename")) {
                    names.add(video.getAsJsonObject().get("authorname").getAsString());
                }
                JsonArray users = new JsonArray();
                for (JsonElement person : mPersons) {
                    String name = person.getAsJsonObject().get("authorname").getAsString();
                    if (names.contains(name) || name.contains(key)) {
                        users.add(person);
                    }
                }
                JsonObject recommUser = new JsonObject();
                recommUser.add("row", users);
                JsonArray rows = new JsonArray();
                rows.add(recommUser);
                return BackendServer.result(rows);
            }
            case 1:
                return page(match(mVideos, key, "title", "authorname", "gamename"), params);
            case 2:
                return page(match(mPersons, key, "authorname"), params);
            case 4:
                return page(match(mServer.catalogue().games(1), key, "title"), params);
            default:
                return null;
        }
    }

    /** The items one of whose fields holds the key. */
    private static JsonArray match(JsonArray items, String key, String... fields) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            for (String field : fields) {
                if (item.getAsJsonObject().get(field).getAsString().contains(key)) {
                    found.add(item);
                    break;
                }
            }
        }
        return found;
    }

    /** The page pagenum (from 1) of pagesize items, with the page count. */
    private static JsonObject page(JsonArray items, Map<String, String> params) {
        int pagenum = Math.max(1, number(params.get("pagenum"), 1));
        int pagesize = Math.max(1, number(params.get("pagesize"), 20));
        JsonArray rows = new JsonArray();
        for (int i = (pagenum - 1) * pagesize; i < Math.min(items.size(), pagenum * pagesize); i++) {
            rows.add(items.get(i));
        }
        return BackendServer.page(rows, pagenum, (items.size() + pagesize - 1) / pagesize);
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
