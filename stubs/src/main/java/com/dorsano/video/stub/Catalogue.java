package com.dorsano.video.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The backend stand-in's one catalogue, catalogue.json: games and categories, persons, tags,
 * topics and videos, each under one id. Every part of the API answers from it, so whatever one
 * list shows opens its own page elsewhere. A video is answered whole (the client's VideoInfo):
 * its game's and author's names, its tags, the author to subscribe to and its play data.
 */
class Catalogue {

    private final JsonObject mData = BackendServer.load("catalogue.json");

    /** The rows of one kind: games, persons, tags, topics or videos. */
    List<JsonObject> list(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : mData.getAsJsonArray(kind)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    JsonObject game(int id) {
        for (JsonObject game : list("games")) {
            if (game.get("id").getAsInt() == id) {
                return game;
            }
        }
        return null;
    }

    /** The games (type 1) or categories (type 2) as the client's GameBean. */
    JsonArray games(int type) {
        JsonArray rows = new JsonArray();
        for (JsonObject game : list("games")) {
            if (game.get("type").getAsInt() == type) {
                JsonObject bean = new JsonObject();
                for (String key : new String[]{"id", "type", "title", "pingyin"}) {
                    bean.add(key, game.get(key));
                }
                if (game.has("package")) {
                    bean.add("package", game.get("package"));
                }
                int id = game.get("id").getAsInt();
                Set<Integer> ids = gameIds(id, type);
                int videonum = 0;
                for (JsonObject video : list("videos")) {
                    videonum += ids.contains(video.get("gameid").getAsInt()) ? 1 : 0;
                }
                bean.addProperty("imgurl", "");
                bean.addProperty("videonum", videonum);
                bean.addProperty("newnum", game.has("newnum") ? game.get("newnum").getAsInt() : 0);
                bean.addProperty("subid", id);
                bean.addProperty("subtype", type == 2 ? 4 : 3);
                rows.add(bean);
            }
        }
        return rows;
    }

    /** The ids of the games a game (type 1) or a category (type 2) stands for. */
    Set<Integer> gameIds(int id, int type) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject game : list("games")) {
            int gameId = game.get("id").getAsInt();
            if (type == 2 ? game.has("category") && game.get("category").getAsInt() == id : gameId == id && type == 1) {
                ids.add(gameId);
            }
        }
        return ids;
    }

    /** The person as the client's PersonInfo (subscribed to as subtype 2), or null. */
    JsonObject person(long anchorid) {
        for (JsonObject person : list("persons")) {
            if (person.get("anchorid").getAsLong() == anchorid) {
                JsonObject copy = person.deepCopy();
                copy.addProperty("subid", anchorid);
                copy.addProperty("subtype", 2);
                copy.addProperty("authorimg", "");
                return copy;
            }
        }
        return null;
    }

    /** The tag as the client's TagInfo (type 1), or null. */
    JsonObject tag(int id) {
        for (JsonObject tag : list("tags")) {
            if (tag.get("id").getAsInt() == id) {
                JsonObject copy = tag.deepCopy();
                copy.addProperty("type", 1);
                return copy;
            }
        }
        return null;
    }

    /** Every video, answered whole. */
    List<JsonObject> videos() {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject data : list("videos")) {
            videos.add(video(data));
        }
        return videos;
    }

    /** The video answered whole, or null. */
    JsonObject video(int appid) {
        for (JsonObject data : list("videos")) {
            if (data.get("appid").getAsInt() == appid) {
                return video(data);
            }
        }
        return null;
    }

    private JsonObject video(JsonObject data) {
        JsonObject video = data.deepCopy();
        JsonObject game = game(data.get("gameid").getAsInt());
        JsonObject person = person(data.get("anchorid").getAsLong());
        video.addProperty("gamename", game.get("title").getAsString());
        video.addProperty("id", game.get("id").getAsInt());
        video.addProperty("type", game.get("type").getAsInt());
        video.addProperty("authorname", person.get("authorname").getAsString());
        video.addProperty("authorgender", person.get("gender").getAsInt());
        video.addProperty("authorimg", "");
        video.addProperty("subid", person.get("anchorid").getAsLong());
        video.addProperty("subtype", 2);
        int count = 0;
        for (JsonObject other : list("videos")) {
            count += other.get("anchorid").getAsLong() == person.get("anchorid").getAsLong() ? 1 : 0;
        }
        video.addProperty("videonum", count);
        video.addProperty("imgurl", "");
        if (!video.has("videoid")) {
            video.addProperty("videoid", "");
        }
        // the minutes of its duration, as the detail pane shows them
        String[] duration = data.get("duration").getAsString().split(":");
        video.addProperty("time", String.valueOf((Integer.parseInt(duration[0]) * 60 + Integer.parseInt(duration[1]) + 30) / 60));
        JsonArray tags = new JsonArray();
        for (JsonElement id : data.getAsJsonArray("tags")) {
            tags.add(tag(id.getAsInt()));
        }
        video.add("tag_arr", tags);
        return video;
    }
}
