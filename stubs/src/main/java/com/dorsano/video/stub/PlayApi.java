package com.dorsano.video.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.util.HashMap;
import java.util.Map;

/**
 * The backend stand-in's part for playing a video: play data, related, like, half-play, tags
 * (play/*, tag/videos), from the catalogue's videos and tags. Like and unlike change the counts
 * it keeps per video, and each client's (told apart by its imei) own like or unlike shows in the
 * play data it gets.
 */
class PlayApi implements BackendServer.Area {

    private final BackendServer mServer;
    private final Catalogue mCatalogue;
    /** appid → its like and unlike counts as changed by clients. */
    private final Map<Integer, int[]> mCounts = new HashMap<>();
    /** imei + "/" + appid → 1 liked, 2 unliked. */
    private final Map<String, Integer> mOpinions = new HashMap<>();

    PlayApi(BackendServer server) {
        mServer = server;
        mCatalogue = server.catalogue();
    }

    @Override
    public synchronized JsonObject answer(HttpExchange exchange, String path, Map<String, String> params) {
        switch (path) {
            case "play/data": {
                JsonObject video = video(intParam(params, "appid", 0));
                if (video == null) {
                    return error("no video " + params.get("appid"));
                }
                JsonArray rows = new JsonArray();
                rows.add(withOpinion(video, params));
                return BackendServer.result(rows);
            }
            case "play/like": {
                int appid = intParam(params, "appid", 0);
                if (video(appid) == null) {
                    return error("no video " + appid);
                }
                like(appid, client(params, appid), intParam(params, "opertype", 0));
                return BackendServer.result(new JsonArray());
            }
            case "play/half":
                return video(intParam(params, "appid", 0)) == null
                        ? error("no video " + params.get("appid")) : BackendServer.result(new JsonArray());
            case "play/relatedData": {
                // the same game's or the same author's other videos, in one page
                int appid = intParam(params, "appid", 0);
                int gameid = intParam(params, "gameid", -1);
                long anchorid = Long.parseLong(params.containsKey("anchorid") ? params.get("anchorid") : "-1");
                JsonArray rows = new JsonArray();
                for (JsonObject video : mCatalogue.videos()) {
                    if (video.get("appid").getAsInt() != appid && (video.get("gameid").getAsInt() == gameid
                            || video.get("anchorid").getAsLong() == anchorid)) {
                        rows.add(withOpinion(video, params));
                    }
                }
                return BackendServer.page(rows, 1, 1);
            }
            case "play/related": {
                // the same game's other videos and those sharing a tag with the video
                int appid = intParam(params, "appid", 0);
                int gameid = intParam(params, "gameid", -1);
                JsonArray tags = params.containsKey("gametag_arrid") && !"null".equals(params.get("gametag_arrid"))
                        ? new JsonParser().parse(params.get("gametag_arrid")).getAsJsonArray() : new JsonArray();
                JsonArray rows = new JsonArray();
                for (JsonObject video : mCatalogue.videos()) {
                    boolean sharesTag = false;
                    for (JsonElement tag : tags) {
                        sharesTag |= hasTag(video, tag.getAsJsonObject().get("id").getAsInt());
                    }
                    if (video.get("appid").getAsInt() != appid && (video.get("gameid").getAsInt() == gameid || sharesTag)) {
                        rows.add(withOpinion(video, params));
                    }
                }
                return paged(rows, params);
            }
            case "tag/videos": {
                int id = intParam(params, "id", 0);
                JsonArray rows = new JsonArray();
                for (JsonObject video : mCatalogue.videos()) {
                    if (hasTag(video, id)) {
                        rows.add(withOpinion(video, params));
                    }
                }
                JsonObject reply = paged(rows, params);
                if (mCatalogue.tag(id) != null) {
                    // a tag is subscribed to as subtype 1
                    reply.addProperty("subid", id);
                    reply.addProperty("subtype", 1);
                }
                return reply;
            }
            default:
                return null;
        }
    }

    private JsonObject video(int appid) {
        return mCatalogue.video(appid);
    }

    private static boolean hasTag(JsonObject video, int id) {
        for (JsonElement tag : video.getAsJsonArray("tag_arr")) {
            if (tag.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private static String client(Map<String, String> params, int appid) {
        return (params.containsKey("imei") ? params.get("imei") : "") + "/" + appid;
    }

    /** Opertype 1 likes, 2 unlikes; a client's earlier opposite opinion is taken back, a repeated one counts once. */
    private void like(int appid, String client, int opertype) {
        if (opertype != 1 && opertype != 2) {
            return;
        }
        int[] counts = counts(appid);
        Integer before = mOpinions.get(client);
        if (before != null && before == opertype) {
            return;
        }
        if (before != null && counts[before - 1] > 0) {
            counts[before - 1]--;
        }
        counts[opertype - 1]++;
        mOpinions.put(client, opertype);
    }

    private int[] counts(int appid) {
        int[] counts = mCounts.get(appid);
        if (counts == null) {
            JsonObject video = video(appid);
            counts = new int[]{video.get("likenum").getAsInt(), video.get("unlikenum").getAsInt()};
            mCounts.put(appid, counts);
        }
        return counts;
    }

    /** A copy of the video with the current counts and this client's like or unlike. */
    private JsonObject withOpinion(JsonObject video, Map<String, String> params) {
        int appid = video.get("appid").getAsInt();
        JsonObject copy = video.deepCopy();
        int[] counts = counts(appid);
        Integer opinion = mOpinions.get(client(params, appid));
        copy.addProperty("likenum", counts[0]);
        copy.addProperty("unlikenum", counts[1]);
        copy.addProperty("haslike", opinion != null && opinion == 1 ? 1 : 0);
        copy.addProperty("hasunlike", opinion != null && opinion == 2 ? 1 : 0);
        return copy;
    }

    /** The page pagenum (from 1) of pagesize rows, with the page count. */
    private static JsonObject paged(JsonArray all, Map<String, String> params) {
        int pagenum = Math.max(1, intParam(params, "pagenum", 1));
        int pagesize = Math.max(1, intParam(params, "pagesize", 20));
        JsonArray rows = new JsonArray();
        for (int i = (pagenum - 1) * pagesize; i < all.size() && i < pagenum * pagesize; i++) {
            rows.add(all.get(i));
        }
        return BackendServer.page(rows, pagenum, Math.max(1, (all.size() + pagesize - 1) / pagesize));
    }

    private static int intParam(Map<String, String> params, String name, int fallback) {
        try {
            return params.containsKey(name) ? Integer.parseInt(params.get(name)) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject error(String msg) {
        JsonObject reply = BackendServer.result(new JsonArray());
        reply.addProperty("code", 1);
        reply.addProperty("msg", msg);
        return reply;
    }
}
