/*
 * Stand-in for the game's server (not rebuilt): its /gwf API (accounts, sessions, tokens, users, user data, chat
 * messages) and its dapi routes (network-account profiles and blocked list, conversations, logs, optimization).
 * A plain HTTP server on this machine's loopback, on a port that it picks; it keeps in memory what the program sends
 * it and answers from that. Every other route answers an empty reply of the shape that the program's converter
 * reads. The program is pointed at it by the system property gameserver.url (see Words2Application).
 */
package com.meldelix.gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class GameServer {

    private final HttpServer server;
    private PrintStream log;

    private long nextId = 1;
    private final Map<Long, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Long> lastDeviceAccount = new HashMap<>();
    private final Map<Long, JsonObject> userData = new HashMap<>();
    private final Map<Long, JsonObject> profiles = new HashMap<>();
    private final Map<Long, Set<Long>> blocked = new HashMap<>();
    private final Map<Long, Set<Long>> muted = new HashMap<>();
    private final Map<String, JsonObject> conversations = new LinkedHashMap<>();
    private final Map<Long, JsonObject> chatMessages = new LinkedHashMap<>();

    private GameServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on the loopback address, on a free port; its threads stop with the JVM. */
    public static GameServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        GameServer game = new GameServer(http);
        http.createContext("/", exchange -> {
            try {
                game.handle(exchange);
            } catch (RuntimeException e) {
                game.send(exchange, 500, new JsonPrimitive(String.valueOf(e)));
            }
        });
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "game-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return game;
    }

    /** Runs a server until its JVM stops; prints its URL (and writes it to the file named by the first argument). */
    public static void main(String[] args) throws Exception {
        GameServer game = start();
        game.log = System.out;
        if (args.length > 0) {
            java.nio.file.Files.write(java.nio.file.Paths.get(args[0]), game.url().getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("game server stand-in at " + game.url());
        Thread.currentThread().join();
    }

    /** The root URL: the program's gwf API is under /gwf/, the dapi routes at the root. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonElement body = body(exchange.getRequestBody());
        if (path.startsWith("/gwf/")) {
            path = path.substring("/gwf".length());
        }
        Long caller = caller(exchange);
        int[] status = {200};
        JsonElement reply = route(method, path, query, body, caller, exchange, status);
        if (log != null) {
            log.println(method + " " + exchange.getRequestURI() + " -> " + status[0]);
        }
        send(exchange, status[0], reply);
    }

    private JsonElement route(String method, String path, Map<String, String> query, JsonElement body, Long caller,
                              HttpExchange exchange, int[] status) {
        String[] part = path.substring(1).split("/");
        String last = part[part.length - 1];
        switch (method + " " + path) {
            case "POST /users":
                return createAccount(object(body, "user"), status);
            case "POST /sessions/create":
                return createSession(object(body, "login_request"), exchange, status);
            case "POST /password":
                return find(query.get("login")) != null ? JsonNull.INSTANCE : error(status, 404, "unknown login");
            case "GET /users": {
                JsonObject user = query.containsKey("id") ? accounts.get(number(query.get("id"))) : find(query.get("name"));
                return user != null ? user : error(status, 404, "no such user");
            }
            case "GET /users/recent_from_udid": {
                JsonObject user = accounts.get(lastDeviceAccount.get(query.get("udid")));
                if (user == null) {
                    return error(status, 404, "no account signed in from this device");
                }
                JsonObject recent = new JsonObject();
                recent.addProperty("name", user.get("name").getAsString());
                recent.addProperty("login", Base64.getEncoder().encodeToString(
                        user.get("login").getAsString().getBytes(StandardCharsets.UTF_8)));
                recent.addProperty("is_facebook_user", false);
                recent.addProperty("is_password_udid", false);
                return recent;
            }
            case "GET /users/matching_gwfids": {
                JsonArray users = new JsonArray();
                for (String id : list(query.get("gwf_ids"))) {
                    if (accounts.containsKey(number(id))) {
                        users.add(accounts.get(number(id)));
                    }
                }
                return users;
            }
            case "GET /users/token":
            case "GET /users/gwf_token":
                return caller == null ? error(status, 401, "not signed in") : token(caller, last.equals("token"));
            case "GET /user_data":
            case "POST /user_data": {
                if (caller == null) {
                    return error(status, 401, "not signed in");
                }
                JsonObject data = userData.computeIfAbsent(caller, id -> new JsonObject());
                if (body != null && body.isJsonObject()) {
                    merge(data, body.getAsJsonObject());
                }
                JsonObject reply = data.deepCopy();
                reply.addProperty("current_time", System.currentTimeMillis() / 1000);
                return reply;
            }
            case "POST /chat_messages": {
                JsonObject message = object(body, "chat_message").deepCopy();
                long id = nextId++;
                message.addProperty("id", id);
                message.addProperty("created_at", iso(new Date()));
                chatMessages.put(id, message);
                return message;
            }
            case "POST /conversation/join":
                return joinConversation(body.getAsJsonObject(), caller);
            case "POST /conversation/get": {
                JsonObject found = new JsonObject();
                for (JsonElement id : array(body.getAsJsonObject().get("ids"))) {
                    if (conversations.containsKey(id.getAsString())) {
                        found.add(id.getAsString(), conversations.get(id.getAsString()));
                    }
                }
                return found;
            }
            case "POST /conversation/getSubscribedConversations": {
                JsonArray subscribed = new JsonArray();
                for (JsonObject conversation : conversations.values()) {
                    if (caller != null && array(conversation.get("subscribers")).contains(new JsonPrimitive(caller))) {
                        subscribed.add(conversation);
                    }
                }
                return subscribed;
            }
            case "POST /conversation/send":
                return sendMessage(body.getAsJsonObject(), caller, status);
            case "POST /conversation/markRead": {
                JsonObject conversation = conversations.get(body.getAsJsonObject().get("id").getAsString());
                if (conversation == null) {
                    return error(status, 404, "no such conversation");
                }
                conversation.getAsJsonObject("unread").addProperty(String.valueOf(caller), 0);
                return conversation;
            }
            case "POST /conversation/ignoreUsers":
            case "POST /conversation/acknowledgeUsers": {
                if (caller == null) {
                    return error(status, 401, "not signed in");
                }
                Set<Long> ids = muted.computeIfAbsent(caller, id -> new LinkedHashSet<>());
                Set<Long> unmuted = new LinkedHashSet<>();
                for (JsonElement id : array(body.getAsJsonObject().get("offensiveZIDs"))) {
                    if (last.equals("ignoreUsers")) {
                        ids.add(id.getAsLong());
                    } else if (ids.remove(id.getAsLong())) {
                        unmuted.add(id.getAsLong());
                    }
                }
                return longs(last.equals("ignoreUsers") ? ids : unmuted);
            }
            default:
                break;
        }
        if (part.length == 2 && part[0].equals("users") && method.equals("PUT")) {
            JsonObject user = accounts.get(number(part[1]));
            if (user == null || !user.get("id").getAsString().equals(String.valueOf(caller))) {
                return error(status, 404, "no such user");
            }
            JsonObject fields = object(body, "user").deepCopy();
            fields.remove("id");
            merge(user, fields);
            return JsonNull.INSTANCE;
        }
        if (part.length == 3 && part[0].equals("chat_messages") && last.equals("read")) {
            return chatMessages.containsKey(number(part[1])) ? JsonNull.INSTANCE : error(status, 404, "no such message");
        }
        if (part.length == 2 && last.equals("profiles")) {
            return method.equals("PUT") ? setProfile(object(body, "profile"), caller, status) : profiles(query);
        }
        if (part.length == 2 && last.equals("blocked_list")) {
            if (method.equals("POST")) {
                for (JsonElement block : array(body)) {
                    blocked.computeIfAbsent(caller, id -> new LinkedHashSet<>()).add(block.getAsJsonObject().get("userId").getAsLong());
                }
            }
            return longs(blocked.getOrDefault(caller, new LinkedHashSet<>()));
        }
        return empty(method, path, part);
    }

    /** The reply of a route that keeps nothing here: empty, in the shape that the program reads for it. */
    private static JsonElement empty(String method, String path, String[] part) {
        switch (path) {
            case "/users/matching_fbids":
            case "/users/react_suggested_friends":
            case "/games/show_multiple":
            case "/custom_tiles":
            case "/experiments":
                return new JsonArray();
            case "/games":
                return method.equals("GET") ? withList("games") : JsonNull.INSTANCE;
            case "/inventory_items": {
                JsonObject inventory = withList("claimable_items");
                inventory.add("inventory_items", new JsonObject());
                return inventory;
            }
            default:
                break;
        }
        if (part.length == 2 && part[1].equals("contacts_match")) {
            return new JsonArray();
        }
        return method.equals("GET") ? new JsonObject() : JsonNull.INSTANCE;
    }

    private static JsonObject withList(String name) {
        JsonObject reply = new JsonObject();
        reply.add(name, new JsonArray());
        return reply;
    }

    private JsonElement createAccount(JsonObject fields, int[] status) {
        String login = string(fields, "login");
        String password = string(fields, "password");
        if (login == null || login.isEmpty() || password == null || password.isEmpty()) {
            return error(status, 400, "login and password are needed");
        }
        if (find(login) != null) {
            return error(status, 412, "login already taken");
        }
        long id = nextId++;
        String name = string(fields, "name");
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("login", login);
        user.addProperty("email", string(fields, "email"));
        user.addProperty("name", name == null || name.isEmpty() ? login.split("@")[0] : name);
        user.addProperty("created_at", iso(new Date()));
        user.addProperty("zid", id);
        user.addProperty("meldelix_account_id", id);
        if (string(fields, "phone-number") != null) {
            user.addProperty("phone_number", string(fields, "phone-number"));
        }
        accounts.put(id, user);
        passwords.put(login.toLowerCase(Locale.ENGLISH), password);
        return user;
    }

    /** 404 for an unknown login, 401 for a wrong password; a good one answers the user and a session cookie. */
    private JsonElement createSession(JsonObject credentials, HttpExchange exchange, int[] status) {
        JsonObject user;
        String networkToken = exchange.getRequestHeaders().getFirst("X-Access-Network-Token");
        if (string(credentials, "email") == null && networkToken != null) {
            user = accounts.get(tokens.get(networkToken));
            if (user == null) {
                return error(status, 401, "unknown token");
            }
        } else {
            user = find(string(credentials, "email"));
            if (user == null) {
                return error(status, 404, "no account for this email");
            }
            String password = string(credentials, "password");
            if (password == null || !password.equals(passwords.get(user.get("login").getAsString().toLowerCase(Locale.ENGLISH)))) {
                return error(status, 401, "wrong password");
            }
        }
        long id = user.get("id").getAsLong();
        String device = exchange.getRequestHeaders().getFirst("Device-Id");
        if (device != null) {
            lastDeviceAccount.put(device, id);
        }
        String session = UUID.randomUUID().toString();
        tokens.put(session, id);
        exchange.getResponseHeaders().add("Set-Cookie", "_CWFServer_session=" + session + "; path=/");
        return user;
    }

    private JsonObject token(long caller, boolean gameToken) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, caller);
        JsonObject value = new JsonObject();
        value.addProperty("token", token);
        value.addProperty("expiry", System.currentTimeMillis() / 1000 + 24 * 3600);
        JsonObject reply = new JsonObject();
        reply.addProperty("meldelix_account_id", caller);
        reply.add(gameToken ? "game_token" : "network_token", value);
        return reply;
    }

    private JsonElement profiles(Map<String, String> query) {
        JsonObject found = new JsonObject();
        for (String zid : list(query.get("zids"))) {
            JsonObject profile = profiles.get(number(zid));
            if (profile != null) {
                found.add(zid, profile);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("profiles", found);
        return reply;
    }

    private JsonElement setProfile(JsonObject fields, Long caller, int[] status) {
        if (caller == null) {
            return error(status, 401, "not signed in");
        }
        JsonObject profile = profiles.computeIfAbsent(caller, id -> new JsonObject());
        merge(profile, fields);
        return profile;
    }

    private JsonElement joinConversation(JsonObject request, Long caller) {
        String id = request.get("id").getAsString();
        JsonObject conversation = conversations.get(id);
        if (conversation == null) {
            String now = seconds();
            conversation = new JsonObject();
            conversation.addProperty("conversationID", id);
            conversation.addProperty("creator", caller);
            conversation.addProperty("creationTime", now);
            conversation.addProperty("modifiedTime", now);
            conversation.add("unread", new JsonObject());
            conversation.add("messages", new JsonObject());
            conversation.add("subscribers", new JsonArray());
            conversations.put(id, conversation);
        }
        JsonArray subscribers = conversation.getAsJsonArray("subscribers");
        for (JsonElement member : new JsonElement[] {caller == null ? JsonNull.INSTANCE : new JsonPrimitive(caller), request.get("subscribers")}) {
            if (member != null && !member.isJsonNull() && !subscribers.contains(new JsonPrimitive(member.getAsLong()))) {
                subscribers.add(member.getAsLong());
            }
        }
        return conversation;
    }

    private JsonElement sendMessage(JsonObject request, Long caller, int[] status) {
        JsonObject conversation = conversations.get(request.get("id").getAsString());
        if (conversation == null) {
            return error(status, 404, "no such conversation");
        }
        JsonObject payload = JsonParser.parseString(request.get("message").getAsString()).getAsJsonObject();
        JsonObject messages = conversation.getAsJsonObject("messages");
        String now = seconds();
        JsonObject message = new JsonObject();
        message.add("text", payload.get("text"));
        message.add("meta", payload.get("meta"));
        message.addProperty("zid", caller);
        message.addProperty("creationTime", now);
        messages.add(String.valueOf(messages.size() + 1), message);
        conversation.addProperty("modifiedTime", now);
        JsonObject unread = conversation.getAsJsonObject("unread");
        for (JsonElement subscriber : conversation.getAsJsonArray("subscribers")) {
            if (caller == null || subscriber.getAsLong() != caller) {
                String key = subscriber.getAsString();
                unread.addProperty(key, (unread.has(key) ? unread.get(key).getAsInt() : 0) + 1);
            }
        }
        return conversation;
    }

    /** The signed-in player: the session cookie, a token that this server gave, or the Gwf-Authorization login. */
    private Long caller(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String pair : cookie.split(";")) {
                String[] nameValue = pair.trim().split("=", 2);
                if (nameValue.length == 2 && nameValue[0].equals("_CWFServer_session") && tokens.containsKey(nameValue[1])) {
                    return tokens.get(nameValue[1]);
                }
            }
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (token != null && tokens.containsKey(token)) {
            return tokens.get(token);
        }
        String authorization = exchange.getRequestHeaders().getFirst("Gwf-Authorization");
        if (authorization != null) {
            String[] login = new String(Base64.getMimeDecoder().decode(authorization), StandardCharsets.UTF_8).split(":", 2);
            JsonObject user = find(login[0]);
            if (user != null && login.length == 2 && login[1].equals(passwords.get(login[0].toLowerCase(Locale.ENGLISH)))) {
                return user.get("id").getAsLong();
            }
        }
        return null;
    }

    private JsonObject find(String login) {
        if (login != null) {
            for (JsonObject user : accounts.values()) {
                if (user.get("login").getAsString().equalsIgnoreCase(login) || user.get("name").getAsString().equalsIgnoreCase(login)) {
                    return user;
                }
            }
        }
        return null;
    }

    private static JsonElement error(int[] status, int code, String message) {
        status[0] = code;
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private void send(HttpExchange exchange, int status, JsonElement reply) throws IOException {
        byte[] bytes = reply == null || reply.isJsonNull() ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonElement body(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String text = bytes.toString("UTF-8").trim();
        return text.startsWith("{") || text.startsWith("[") ? JsonParser.parseString(text) : null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length == 2 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        return query;
    }

    private static JsonObject object(JsonElement body, String name) {
        return body != null && body.isJsonObject() && body.getAsJsonObject().has(name)
                ? body.getAsJsonObject().getAsJsonObject(name) : new JsonObject();
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        if (element != null && element.isJsonArray()) {
            array.addAll(element.getAsJsonArray());
        } else if (element != null && !element.isJsonNull()) {
            array.add(element);
        }
        return array;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static List<String> list(String commaSeparated) {
        List<String> items = new ArrayList<>();
        if (commaSeparated != null) {
            for (String item : commaSeparated.split(",")) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonArray longs(Set<Long> ids) {
        JsonArray array = new JsonArray();
        for (Long id : ids) {
            array.add(id);
        }
        return array;
    }

    private static void merge(JsonObject into, JsonObject fields) {
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            into.add(field.getKey(), field.getValue());
        }
    }

    private static String seconds() {
        return String.valueOf(System.currentTimeMillis() / 1000.0);
    }

    private static String iso(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
