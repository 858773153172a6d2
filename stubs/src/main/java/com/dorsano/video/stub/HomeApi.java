package com.dorsano.video.stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Map;

/** The backend stand-in's part for the home tab: the channel feeds (channel/videos). */
class HomeApi implements BackendServer.Area {

    private final BackendServer mServer;

    HomeApi(BackendServer server) {
        mServer = server;
    }

    @Override
    public JsonObject answer(HttpExchange exchange, String path, Map<String, String> params) {
        return null;
    }
}
