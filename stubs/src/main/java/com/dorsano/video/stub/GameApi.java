package com.dorsano.video.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in's part for the game tab: games, albums, topics, persons (game/*, album/*,
 * person/*, anchor/*, and mygame/list), from the catalogue: games (type 1) and categories (type 2)
 * with their pinyin, packages and album tabs, persons, topics and videos; a game's videos are those
 * with its gameid, a category's those of the games in it.
 */
class GameApi implements BackendServer.Area {

    private static final int PAGE_SIZE = 10;

    private final BackendServer mServer;
    private final Catalogue mCatalogue;

    GameApi(BackendServer server) {
        mServer = server;
        mCatalogue = server.catalogue();
    }

    @Override
    public JsonObject answer(HttpExchange exchange, String path, Map<String, String> params) {
        int id = number(params, "id");
        int type = number(params, "type");
        switch (path) {
            case "game/groups": {
                JsonArray groups = new JsonArray();
                groups.add(group("1", "热门游戏", mCatalogue.games(1)));
                groups.add(group("2", "热门分类", mCatalogue.games(2)));
                return BackendServer.result(groups);
            }
            case "mygame/list": {
                // the games whose packages the client posted (under its uid, "" before login)
                Set<String> mine = mServer.getGames(params.containsKey("uid") ? params.get("uid") : "");
                JsonArray rows = new JsonArray();
                for (JsonElement game : mCatalogue.games(1)) {
                    if (mine.contains(game.getAsJsonObject().get("package").getAsString())) {
                        rows.add(game);
                    }
                }
                return BackendServer.result(rows);
            }
            case "game/all":
                return BackendServer.result(mCatalogue.games(1));
            case "game/album":
                return album(id, type);
            case "game/recommend":
                return page(videos(id, type, 0), params, 7);
            case "game/videos": {
                List<JsonObject> videos = videos(id, type, 0);
                // order 1: newest first; 2: most played first
                final String key = number(params, "order") == 2 ? "playnum" : "timestamp";
                videos.sort(Comparator.comparingLong((JsonObject v) -> v.get(key).getAsLong()).reversed());
                return page(videos, params, 7);
            }
            case "game/hotusers": {
                JsonObject recomm = new JsonObject();
                recomm.add("row", toArray(persons(videos(id, type, 0))));
                JsonArray rows = new JsonArray();
                rows.add(recomm);
                return BackendServer.page(rows, 1, 1);
            }
            case "album/topics": {
                List<JsonObject> topics = new ArrayList<>();
                for (JsonObject topic : mCatalogue.list("topics")) {
                    if (mCatalogue.gameIds(number(params, "relaid"), number(params, "relatype")).contains(topic.get("gameid").getAsInt())) {
                        topics.add(topic(topic));
                    }
                }
                return page(topics, params, PAGE_SIZE);
            }
            case "album/users": {
                // relaid 0: everyone who has videos
                int relaid = number(params, "relaid");
                List<JsonObject> videos = relaid == 0 ? mCatalogue.videos() : videos(relaid, number(params, "relatype"), 0);
                return page(persons(videos), params, PAGE_SIZE);
            }
            case "album/topic/videos": {
                List<JsonObject> videos = new ArrayList<>();
                for (JsonObject video : videos(number(params, "gameid"), 1, 0)) {
                    if (video.get("categoryid").getAsInt() == number(params, "categoryid")) {
                        videos.add(video);
                    }
                }
                return page(videos, params, PAGE_SIZE);
            }
            case "person/topics": {
                List<JsonObject> topics = new ArrayList<>();
                for (JsonObject topic : mCatalogue.list("topics")) {
                    if (topic.get("anchorid").getAsLong() == longNumber(params, "anchorid")) {
                        topics.add(topic(topic));
                    }
                }
                return page(topics, params, PAGE_SIZE);
            }
            case "person/videos":
            case "person/myvideos":
            case "anchor/videos": {
                // gameid 0: all the person's videos, else those of that game
                List<JsonObject> videos = new ArrayList<>();
                for (JsonObject video : videos(0, 0, longNumber(params, "anchorid"))) {
                    if (number(params, "gameid") == 0 || video.get("gameid").getAsInt() == number(params, "gameid")) {
                        videos.add(video);
                    }
                }
                return page(videos, params, 7);
            }
            case "person/header": {
                JsonArray rows = new JsonArray();
                JsonObject person = mCatalogue.person(longNumber(params, "anchorid"));
                if (person != null) {
                    int albums = 0;
                    for (JsonObject topic : mCatalogue.list("topics")) {
                        albums += topic.get("anchorid").getAsLong() == person.get("anchorid").getAsLong() ? 1 : 0;
                    }
                    person.addProperty("videonum", videos(0, 0, person.get("anchorid").getAsLong()).size());
                    person.addProperty("albumnum", albums);
                    rows.add(person);
                }
                return BackendServer.result(rows);
            }
            case "person/filter": {
                // "全部" first, then each game the person has videos of
                JsonArray rows = new JsonArray();
                rows.add(filter(0, "全部"));
                Set<Integer> ids = new LinkedHashSet<>();
                for (JsonObject video : videos(0, 0, longNumber(params, "anchorid"))) {
                    ids.add(video.get("gameid").getAsInt());
                }
                for (int gameId : ids) {
                    rows.add(filter(gameId, mCatalogue.game(gameId).get("title").getAsString()));
                }
                return BackendServer.result(rows);
            }
            default:
                return null;
        }
    }

    private JsonObject album(int id, int type) {
        JsonObject info = new JsonObject();
        JsonObject game = mCatalogue.game(id);
        JsonArray tabs = new JsonArray();
        if (game != null && game.get("type").getAsInt() == type) {
            info.addProperty("title", game.get("title").getAsString());
            info.addProperty("desc", game.get("desc").getAsString());
            info.addProperty("gameid", id);
            info.addProperty("subid", id);
            info.addProperty("subtype", type == 2 ? 4 : 3);
            info.addProperty("bgimage", "");
            for (JsonElement element : game.getAsJsonArray("tabs")) {
                JsonObject tab = element.getAsJsonObject().deepCopy();
                tab.addProperty("relaid", id);
                tab.addProperty("relatype", type);
                tabs.add(tab);
            }
        }
        info.add("rows", tabs);
        return info;
    }

    private static JsonObject group(String type, String title, JsonArray games) {
        JsonObject group = new JsonObject();
        group.addProperty("type", type);
        group.addProperty("title", title);
        group.add("row", games);
        return group;
    }

    /** Videos of a game or category (id, type), or of a person (anchorid, then id 0 = every game). */
    private List<JsonObject> videos(int id, int type, long anchorid) {
        Set<Integer> ids = anchorid > 0 ? null : mCatalogue.gameIds(id, type);
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject video : mCatalogue.videos()) {
            if (anchorid > 0 ? video.get("anchorid").getAsLong() == anchorid : ids.contains(video.get("gameid").getAsInt())) {
                videos.add(video);
            }
        }
        return videos;
    }

    /** The persons who made the given videos, in the order they first appear. */
    private List<JsonObject> persons(List<JsonObject> videos) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonObject video : videos) {
            ids.add(video.get("anchorid").getAsLong());
        }
        List<JsonObject> persons = new ArrayList<>();
        for (long anchorid : ids) {
            persons.add(mCatalogue.person(anchorid));
        }
        return persons;
    }

    private static JsonObject topic(JsonObject data) {
        JsonObject topic = data.deepCopy();
        topic.addProperty("pid", data.get("anchorid").getAsLong());
        topic.addProperty("imgurl", "");
        return topic;
    }

    private static JsonObject filter(int gameId, String title) {
        JsonObject filter = new JsonObject();
        filter.addProperty("gameid", gameId);
        filter.addProperty("title", title);
        return filter;
    }

    /** One page (pagenum from 1, pagesize or the default) of the rows, with the page count. */
    private static JsonObject page(List<JsonObject> rows, Map<String, String> params, int defaultSize) {
        int size = params.containsKey("pagesize") ? number(params, "pagesize") : defaultSize;
        int pagenum = Math.max(1, number(params, "pagenum"));
        int pagecount = Math.max(1, (rows.size() + size - 1) / size);
        JsonObject reply = BackendServer.page(toArray(rows.subList(Math.min(rows.size(), (pagenum - 1) * size),
                Math.min(rows.size(), pagenum * size))), pagenum, pagecount);
        reply.addProperty("flushtype", number(params, "flushtype"));
        return reply;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static int number(Map<String, String> params, String name) {
        return (int) longNumber(params, name);
    }

    private static long longNumber(Map<String, String> params, String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }
}
