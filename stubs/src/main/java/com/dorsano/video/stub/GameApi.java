package com.dorsano.video.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

/** The backend stand-in's part for the game tab: games, albums, topics, persons (game/*, album/*, person/*, anchor/*). */
class GameApi implements BackendServer.Area {

    private final BackendServer mServer;

    GameApi(BackendServer server) {
        mServer = server;
    }

    @Override
    public JsonObject answer(HttpExchange exchange, String path, Map<String, String> params) {
        return null;
    }
}
