/*
 * Stand-in for the app's API server, which can't be had here: a JDK HTTP server on 127.0.0.1
 * that answers the two calls the app makes at its start. GET /configs gives the configuration
 * reply it was given; POST /redemptions/sync keeps the redemptions it receives and confirms their
 * ref numbers. It records every request it receives.
 */
package com.zalmefen.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {
    public final HttpServer server;
    public final List<String> received = new CopyOnWriteArrayList<>();
    public final JsonArray redemptions = new JsonArray();

    public ApiServer(final String configReply) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body));
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/configs") && exchange.getRequestMethod().equals("GET")) {
                reply(exchange, 200, configReply);
            } else if (path.equals("/redemptions/sync") && exchange.getRequestMethod().equals("POST")) {
                sync(exchange, body);
            } else {
                reply(exchange, 404, "{\"success\": false, \"message\": \"no such call\"}");
            }
        });
        server.start();
    }

    private void sync(final HttpExchange exchange, final String body) throws IOException {
        JsonArray codes = new JsonArray();
        try {
            JsonArray posted = JsonParser.parseString(body).getAsJsonArray();
            for (JsonElement redemption : posted) {
                codes.add(redemption.getAsJsonObject().get("ref_no").getAsString());
            }
            synchronized (redemptions) {
                redemptions.addAll(posted);
            }
        } catch (final RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("success", false);
            error.addProperty("message", "unreadable redemptions: " + e);
            reply(exchange, 400, error.toString());
            return;
        }
        reply(exchange, 200, "{\"success\": true, \"data\": {\"redemption_codes\": " + codes + "}}");
    }

    public static void reply(final HttpExchange exchange, final int status, final String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
