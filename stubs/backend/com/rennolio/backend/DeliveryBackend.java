// Stand-in for the delivery backend, which can't be had here: a small HTTP server on this machine
// that answers every path of com.rennolio.http.HttpApi from a JSON data file of riders and orders,
// keeping what the app changes in memory. Start: DeliveryBackend <data.json> <port>.
package com.rennolio.backend;

import com.google.gson.Gson;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class DeliveryBackend {
    /** Order states: the app's OrderStatusEnum codes, and one for cancelled orders. */
    public static final int WAITING = 0, PENDING = 1, DELIVERING = 2, FINISH = 3, CANCELLED = 4;

    public final HttpServer server;
    public Path dataDir;
    public JsonArray riders;
    public JsonArray orders;
    public final Map<String, JsonObject> tokens = new HashMap<>();

    public DeliveryBackend(Path dataFile, int port) throws IOException {
        load(dataFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        DeliveryBackend backend = new DeliveryBackend(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("Delivery backend stand-in at " + backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Reads riders and orders afresh and ends every token. An order without a creation time was
     * created now; a finished one without a finish time was finished now.
     */
    public synchronized void load(Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        dataDir = dataFile.toAbsolutePath().getParent();
        riders = data.getAsJsonArray("riders");
        orders = data.getAsJsonArray("orders");
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            if (!order.has("createTimeStr")) order.addProperty("createTimeStr", now());
            if (state(order) == FINISH && !order.has("finishTimeStr")) order.addProperty("finishTimeStr", now());
        }
        tokens.clear();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        if (path.startsWith("/photo/")) {
            reply = Files.readAllBytes(dataDir.resolve(path.substring("/photo/".length())));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonObject envelope = new JsonObject();
            try {
                envelope.add("data", answer(path, body, exchange));
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "success");
            } catch (Refusal refusal) {
                envelope.addProperty("code", refusal.code);
                envelope.addProperty("msg", refusal.getMessage());
            }
            reply = new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    public JsonElement answer(String path, JsonObject body, HttpExchange exchange) {
        if (path.equals("/rider/account/login")) {
            JsonObject rider = find(riders, "account", text(body, "account"));
            if (rider == null || !rider.get("password").getAsString().equals(text(body, "password"))) {
                throw new Refusal(1, "账号或密码错误");
            }
            rider.addProperty("clientId", text(body, "clientId"));
            String token = UUID.randomUUID().toString();
            tokens.put(token, rider);
            JsonObject reply = new JsonObject();
            reply.addProperty("token", token);
            reply.add("workStatus", rider.get("workStatus"));
            reply.add("ringSwitch", rider.get("ringSwitch"));
            return reply;
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        JsonObject rider = token == null ? null : tokens.get(token);
        if (rider == null) {
            throw new Refusal(1002, "登录过期");
        }
        String account = rider.get("account").getAsString();
        switch (path) {
            case "/rider/account/loginOut":
                tokens.remove(token);
                return null;
            case "/rider/account/detail":
                JsonObject detail = new JsonObject();
                detail.add("name", rider.get("name"));
                detail.add("mobile", rider.get("mobile"));
                detail.addProperty("photo", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/photo/" + rider.get("photo").getAsString());
                return detail;
            case "/rider/account/workStatus":
            case "/rider/account/ringSwitch":
                String key = path.substring(path.lastIndexOf('/') + 1);
                rider.addProperty(key, Integer.parseInt(text(body, key)));
                return null;
            case "/rider/account/position":
                rider.addProperty("latitude", Double.parseDouble(text(body, "latitude")));
                rider.addProperty("longitude", Double.parseDouble(text(body, "longitude")));
                return null;
            case "/rider/order/getAcceptingOrder":
                return list(WAITING, null, "");
            case "/rider/order/getFetchingOrder":
                return list(PENDING, account, "");
            case "/rider/order/getFinishingOrder":
                return list(DELIVERING, account, "");
            case "/rider/order/getFinishOrder":
                return list(FINISH, account, now().substring(0, 10));
            case "/rider/order/accept":
                return move(body, WAITING, null, PENDING, account, "acceptTime");
            case "/rider/order/fetch":
                return move(body, PENDING, account, DELIVERING, account, null);
            case "/rider/order/finish":
                return move(body, DELIVERING, account, FINISH, account, "finishTimeStr");
            case "/rider/order/cancel":
                return move(body, PENDING, account, CANCELLED, account, null);
            case "/rider/statistics/order":
                return statistics(account, text(body, "startTime"), text(body, "endTime"));
            default:
                throw new Refusal(404, "未知接口 " + path);
        }
    }

    /** The orders in a state that belong to a rider (null: to none) and finished on a day ("" for any). */
    public JsonArray list(int state, String account, String finishDay) {
        JsonArray list = new JsonArray();
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            if (state(order) == state && Objects.equals(account, text(order, "rider"))
                    && (finishDay.isEmpty() || text(order, "finishTimeStr").startsWith(finishDay))) {
                list.add(order);
            }
        }
        return list;
    }

    /** Moves the body's order from one state (held by a rider, or by none) to another, stamping the time field. */
    public JsonElement move(JsonObject body, int from, String holder, int to, String account, String timeField) {
        JsonObject order = find(orders, "orderNo", text(body, "orderNo"));
        if (order == null) {
            throw new Refusal(2, "订单不存在");
        }
        if (state(order) != from || !Objects.equals(holder, text(order, "rider"))) {
            throw new Refusal(3, "订单状态已变更，无法操作");
        }
        order.addProperty("status", to);
        order.addProperty("rider", account);
        if (timeField != null) {
            order.addProperty(timeField, now());
        }
        return null;
    }

    /** Counts the rider's orders created between the two times: all, finished and cancelled. */
    public JsonObject statistics(String account, String startTime, String endTime) {
        int all = 0, success = 0, cancel = 0;
        for (JsonElement element : orders) {
            JsonObject order = element.getAsJsonObject();
            String created = text(order, "createTimeStr");
            if (account.equals(text(order, "rider")) && created.compareTo(startTime) >= 0 && created.compareTo(endTime) <= 0) {
                all++;
                if (state(order) == FINISH) success++;
                if (state(order) == CANCELLED) cancel++;
            }
        }
        JsonObject sum = new JsonObject();
        sum.addProperty("all", all);
        sum.addProperty("success", success);
        sum.addProperty("cancel", cancel);
        return sum;
    }

    public static int state(JsonObject order) {
        return order.get("status").getAsInt();
    }

    public static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().has(key) && element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    public static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A refused request: its code and message go back in the envelope. */
    public static class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
