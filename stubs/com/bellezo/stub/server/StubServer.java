// Stand-in for the app's backend (services.sampleco.example/api/v1, and its Socket.IO server) and the web APIs it calls (Places, Foursquare, TomTom, AccuWeather, Noonlight, Google Drive, log and file upload): stores on 127.0.0.1 what the app sends and answers from it.
package com.bellezo.stub.server;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One call starts it: {@code StubServer.start(0)} takes a free port; {@code baseUrl()} is the value
 * for the app's {@code -Dbellezo.api.base} setting. Every request is named by the last segment of
 * its path (the ApiService method); query parameters and a JSON or multipart body make its fields.
 * Users are found by phone, buddies, places, trips, alerts, notifications, issues, alarms and files
 * are kept per user and returned as they were sent, with the ids the server gives them.
 * {@code socketUrl()} is the value for {@code -Dbellezo.socket.base}: a Socket.IO server (Engine.IO 4
 * over websocket, netty-socketio) where "add-user" joins the user's room, and messages and
 * locations go to the rooms of the users they name. The weather service (a city by position, its
 * hourly forecast) answers from the weather that {@code POST /weather}
 * keeps for a city, as a provider holds it; snap-to-roads from the roads that {@code POST /road} keeps.
 */
public final class StubServer {
    private static final Gson GSON = new Gson();
    private static final List<String> USER_UPDATES = Arrays.asList("updateProfile", "updateProfilePic",
            "changeNumber", "updateDrivingMode", "saveDrivingModeRequest", "updateRegion", "updatePurchase",
            "syncUserData", "cancelMembership", "applyDynamicPaywall", "updateDeviceToken", "postRequest",
            "fetchData");
    private static final List<String> BUDDY_WRITES = Arrays.asList("submitRequest", "addBuddy", "updateBuddy",
            "syncContacts", "addPlanMembers", "updatePlanMembers", "attachBuddy",
            "updateBuddyAlert", "updateTripAlert", "updatePhoneUsageAlert");
    private static final List<String> BUDDY_LISTS = Arrays.asList("getBuddies", "getCheckInUsers",
            "getBuddyTripList", "fetchUserProfile", "fetchProfile");
    private static final List<String> BUDDY_ONE = Arrays.asList("getBuddyTripAlert", "fetchBuddyStatus", "fetchBuddy");
    private static final List<String> MESSAGES = Arrays.asList("sendCheer", "sendCongrats", "requestCheckIn", "checkIn",
            "sendBatteryAlert", "sendBuddyLiveSafetyNotification", "createCheerReflectMessages",
            "sendLocationResponse", "refreshBuddyLocation", "sendUserAlarm");
    private static final List<String> TRIP_READS = Arrays.asList("getBuddyTrips");

    // Socket events that carry the sender's location, and the event its family gets it as.
    private static final Map<String, String> LOCATION_EVENTS = Map.of("live_24_7_update_location_emit",
            "live_24_7_update_location_receive", "real-time-update", "real-time-update-trigger", "update-location",
            "real-time-update-trigger", "sos-update-location", "real-time-update-trigger", "speed-update-event",
            "real-time-update-trigger");
    private static final List<String> SOCKET_EVENTS = Arrays.asList("add-user", "send-message",
            "change-message-status", "get-oto-message-status", "calendar-ack", "cancel-ETA-NearBy",
            "send-pickup-geofence", "join-room", "leave-room", "get-room", "sample-room");

    // The location fields of a socket event, under the names that a buddy record gives them.
    private static final Map<String, String> SOCKET_NAMES = new HashMap<>();

    static {
        for (String name : new String[] {"latitude", "longitude", "course", "currentState", "UUID", "speedLimit",
                "roadInfo", "nearbyInfo"}) {
            SOCKET_NAMES.put(name, name);
        }
        SOCKET_NAMES.put("liveLatitude", "live_latitude");
        SOCKET_NAMES.put("liveLongitude", "live_longitude");
        SOCKET_NAMES.put("carSpeed", "car_speed");
        SOCKET_NAMES.put("batteryPercentage", "battery_percentage");
        SOCKET_NAMES.put("isWifiEnable", "is_wifi_enable");
    }

    // A user's own fields, and the names its family's records of it give them.
    private static final Map<String, String> NAMED_FIELDS = new LinkedHashMap<>();
    // The user's own fields that tell where it is.
    private static final Set<String> POSITION_FIELDS = Set.of("latitude", "longitude", "live_latitude", "live_longitude",
            "live_location_update_time");
    // What a user's record of a family member gives it, and the names that member's record of the user gives them.
    private static final Map<String, String> GIVEN_FIELDS = new LinkedHashMap<>();

    static {
        for (String name : new String[] {"name", "latitude", "longitude", "course", "currentState", "UUID",
                "locationUpdateTime", "car_speed", "battery_percentage", "is_wifi_enable", "live_latitude",
                "live_longitude", "live_location_update_time", "busy_mode", "safety_permission_status", "timezone",
                "user_type", "speedLimit", "roadInfo", "nearbyInfo"}) {
            NAMED_FIELDS.put(name, name);
        }
        NAMED_FIELDS.put("profile_pic", "buddy_profile_pic");
        NAMED_FIELDS.put("go_invisible", "is_go_invisible");
        NAMED_FIELDS.put("persona_id", "buddy_persona_id");
        NAMED_FIELDS.put("driving_mode_type", "buddy_driving_mode_type");
        NAMED_FIELDS.put("membership_type", "buddy_membership_type");
        GIVEN_FIELDS.put("buddy_location_permission_by_me", "buddy_location_permission_by_buddy");
        GIVEN_FIELDS.put("trip_alert_by_me", "trip_alert_by_buddy");
        GIVEN_FIELDS.put("user_to_buddy_relation", "buddy_to_user_relation");
        GIVEN_FIELDS.put("user_to_buddy_driving_mode_type", "buddy_to_user_driving_mode_type");
        GIVEN_FIELDS.put("my_always_visible", "main_permission_always_visible_by_buddy");
        GIVEN_FIELDS.put("my_speed_and_speed_limit", "is_speed_and_speed_limit");
    }

    // Notifications that the server composes, by the call that sends them: title (with the sender's name) and text.
    private static final Map<String, String> PUSH_TITLES = new HashMap<>();
    private static final Map<String, String> PUSH_TEXTS = new HashMap<>();

    static {
        String[][] pushes = {
            {"sendCheer", "%s shared a drive with you", "Say congratulations!"},
            {"sendCongrats", "%s sent you congrats", "Congrats on your drive!"},
            {"createCheerReflectMessages", "%s sent you a message", "About your drive."},
            {"requestCheckIn", "%s asks you to check in", "Let them know you are safe."},
            {"checkIn", "%s checked in", "See where they are."},
            {"sendBatteryAlert", "%s: your battery is low", "Charge your phone so your family can see you."},
            {"sendBuddyLiveSafetyNotification", "%s needs your attention", "Open the app to see their status."},
            {"sendLocationResponse", "%s shared their location", "Open the map to see where they are."},
            {"refreshBuddyLocation", "%s asked for your location", "Open the app to share where you are."},
            {"sendUserAlarm", "%s sent an SOS", "Check on them now."},
        };
        for (String[] push : pushes) {
            PUSH_TITLES.put(push[0], push[1]);
            PUSH_TEXTS.put(push[0], push[2]);
        }
    }

    // The carousel cards (carousel.json beside this file), returned with the user as carousel_info.
    private static final JsonArray CAROUSEL;

    static {
        try (InputStream in = StubServer.class.getResourceAsStream("carousel.json")) {
            CAROUSEL = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private final HttpServer server;
    private final SocketIOServer sockets;
    private final AtomicLong ids = new AtomicLong();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    // Per user id, then per kind ("buddies", "places", "trips", "issues", "notifications"), the stored records.
    private final Map<String, Map<String, List<JsonObject>>> data = new HashMap<>();
    private final Map<String, JsonObject> alarms = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> other = new ArrayList<>();
    private final List<JsonObject> weather = new ArrayList<>();
    private final List<JsonObject> roads = new ArrayList<>();
    // The sign-in service's users (the user_id its tokens name) that logged in, and the user each is here ("" once deleted).
    private final Map<String, String> signedIn = new HashMap<>();
    // Google Drive's files (each with the account, the sign-in token, that it belongs to), their
    // bytes, and the uploads begun, by id.
    private final Map<String, JsonObject> driveFiles = new LinkedHashMap<>();
    private final Map<String, ByteArrayOutputStream> driveBytes = new HashMap<>();
    private final Map<String, JsonObject> driveUploads = new HashMap<>();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            config.setPort(free.getLocalPort());
        }
        sockets = new SocketIOServer(config);
        for (String event : SOCKET_EVENTS) {
            sockets.addEventListener(event, String.class, (client, json, ack) -> onSocket(event, client, json, ack));
        }
        for (String event : LOCATION_EVENTS.keySet()) {
            sockets.addEventListener(event, String.class, (client, json, ack) -> onSocket(event, client, json, ack));
        }
        sockets.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stub.baseUrl());
        System.out.println(stub.socketUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + sockets.getConfiguration().getPort();
    }

    public void stop() {
        server.stop(0);
        sockets.stop();
    }

    // One socket event: what it stores, whom it goes on to, and the acknowledgement.
    private synchronized void onSocket(String event, SocketIOClient client, String json, AckRequest ack) {
        JsonElement parsed = JsonParser.parseString(json == null || json.isEmpty() ? "{}" : json);
        JsonObject in = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        String userId = str(in, "userId").isEmpty() ? client.getHandshakeData().getSingleUrlParam("userId") : str(in, "userId");
        JsonElement answer = in;
        if ("add-user".equals(event)) {
            // The user's room; the answer holds the messages sent to the user that it has not heard yet.
            client.joinRoom(userId);
            JsonArray waiting = new JsonArray();
            for (JsonObject message : list(userId, "messages")) {
                if ("0".equals(str(message, "status"))) {
                    waiting.add(message);
                }
            }
            answer = waiting.size() == 0 ? new JsonPrimitive(true) : waiting;
        } else if ("send-message".equals(event)) {
            JsonObject message = in.deepCopy();
            message.addProperty("status", "0");
            list(str(in, "userBuddyId"), "messages").add(message);
            sockets.getRoomOperations(str(in, "userBuddyId")).sendEvent("send-message-to-driver", message.toString());
            answer = message;
        } else if ("change-message-status".equals(event) || "get-oto-message-status".equals(event)) {
            // A message is kept with its recipient: the status the recipient gives goes back to its sender.
            JsonArray statuses = new JsonArray();
            for (JsonObject message : list(str(in, "userBuddyId"), "messages")) {
                boolean same = str(message, "messageId").equals(str(in, "messageId"));
                if ("change-message-status".equals(event) && same) {
                    message.addProperty("status", str(in, "status"));
                    sockets.getRoomOperations(str(message, "userId")).sendEvent("update-status-oto-message", message.toString());
                    answer = message;
                } else if ("get-oto-message-status".equals(event) && str(message, "userId").equals(userId)) {
                    statuses.add(message);
                }
            }
            if ("get-oto-message-status".equals(event)) {
                answer = statuses;
            }
        } else if ("send-pickup-geofence".equals(event)) {
            // The places the driver's phone came near: each becomes a nearby notification (type 20)
            // for the member who set it, with the distance and unit that member chose.
            for (JsonElement reached : parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray()) {
                JsonObject fence = reached.getAsJsonObject();
                JsonObject note = new JsonObject();
                note.addProperty("type", "20");
                note.addProperty("user_buddy_id", userId);
                note.addProperty("buddy_name", str(users.getOrDefault(userId, new JsonObject()), "name"));
                note.addProperty("location_name", str(fence, "locationName"));
                note.addProperty("location_type", str(fence, "locationType"));
                note.addProperty("near_by_type", str(fence, "nearByType"));
                note.addProperty("distance", str(fence, "distance"));
                note.addProperty("time", str(fence, "time"));
                note.addProperty("created_at", now());
                note.addProperty("push_id", "p" + ids.incrementAndGet());
                note.addProperty("is_seen", "0");
                list(str(fence, "userId"), "notifications").add(note);
            }
            answer = new JsonPrimitive(true);
        } else if (LOCATION_EVENTS.containsKey(event)) {
            // A live position is where the sender is: her record and her family's event carry it as her position too.
            if (event.startsWith("live_") && !str(in, "liveLatitude").isEmpty() && !str(in, "liveLongitude").isEmpty()) {
                in.add("latitude", in.get("liveLatitude"));
                in.add("longitude", in.get("liveLongitude"));
            }
            JsonObject user = users.get(userId);
            if (user != null) {
                for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                    // A blank coordinate (an SOS's stop) is no position: the last one stays.
                    if (SOCKET_NAMES.containsKey(e.getKey()) && !(POSITION_FIELDS.contains(SOCKET_NAMES.get(e.getKey())) && str(in, e.getKey()).isEmpty())) {
                        user.add(SOCKET_NAMES.get(e.getKey()), e.getValue());
                    }
                }
                user.addProperty(event.startsWith("live_") ? "live_location_update_time" : "locationUpdateTime", now());
            }
            JsonObject out = in.deepCopy();
            out.addProperty("userBuddyId", userId);
            out.addProperty(event.startsWith("live_") ? "liveLocationUpdateTime" : "locationUpdateTime", now());
            for (String member : familyOf(userId)) {
                // Where she is goes to those she lets see it; in an SOS, to her whole family.
                JsonObject given = find(userId, "buddies", "user_buddy_id", member);
                if (event.startsWith("sos-") || given != null && letsSee(given)) {
                    sockets.getRoomOperations(member).sendEvent(LOCATION_EVENTS.get(event), out.toString());
                }
            }
        } else {
            stored(userId, "socket", in).addProperty("event", event);
        }
        if (ack.isAckRequested()) {
            ack.sendAckData(answer.isJsonPrimitive() ? answer.getAsBoolean() : answer.toString());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        String method = exchange.getRequestMethod();
        synchronized (this) {
            if (path.startsWith("/drive/v3/files") || path.startsWith("/upload/drive/v3/files")) {
                drive(exchange, method, path, body);
                return;
            }
            if ("PUT".equals(method)) {
                files.put(path, body);
                reply(exchange, 200, ok(null));
                return;
            }
            if ("GET".equals(method) && files.containsKey(path)) {
                send(exchange, 200, files.get(path), "application/octet-stream");
                return;
            }
            JsonObject in = new JsonObject();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        in.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && type != null && type.startsWith("multipart/")) {
                readMultipart(body, type, path, in);
            } else if (body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        in.add(e.getKey(), e.getValue());
                    }
                }
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            // The weather service's calls: a city by its position, and a city's forecast by its key.
            if (path.endsWith("/geoposition/search")) {
                name = "geoposition";
            } else if (path.startsWith("/forecasts/")) {
                in.addProperty("Key", name);
                name = "forecast";
            }
            // A token of the sign-in service is taken for the user who logged in with it; one whose
            // account deleteUser removed is refused until it logs in again.
            String subject = subject(exchange.getRequestHeaders().getFirst("Authorization"));
            if (!"login".equals(name) && "".equals(signedIn.get(subject))) {
                JsonObject error = new JsonObject();
                error.addProperty("success", false);
                error.addProperty("message", "Unauthorized");
                reply(exchange, 401, error);
                return;
            }
            if ("snapToRoads".equals(name)) {
                // The app sends snap-to-roads' options as headers: the unit of the speed limits it asks for.
                in.addProperty("measurementSystem", String.valueOf(exchange.getRequestHeaders().getFirst("measurementSystem")));
            }
            JsonElement answer = answer(name, in);
            if ("login".equals(name) && !subject.isEmpty()) {
                signedIn.put(subject, str(answer.getAsJsonObject().getAsJsonObject("data"), "user_id"));
            } else if ("deleteUser".equals(name)) {
                signedIn.replaceAll((uid, user) -> user.equals(str(in, "user_id")) ? "" : user);
            }
            if (answer == null) {
                JsonObject error = new JsonObject();
                error.addProperty("success", false);
                error.addProperty("message", "nothing stored for " + name);
                reply(exchange, 404, error);
                return;
            }
            reply(exchange, 200, answer);
        }
    }

    // Google Drive (v3) for the account whose token a call sends: its files named as q's
    // name = '...' says, newest first; a resumable upload (its start gives the address for its
    // bytes, which come in one or more parts); a file's bytes (alt=media, a Range answered with
    // 206); a file's removal.
    private void drive(HttpExchange exchange, String method, String path, byte[] body) throws IOException {
        String account = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = readAll(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(body)));
        }
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            query.put(decode(pair.substring(0, Math.max(pair.indexOf('='), 0))), decode(pair.substring(pair.indexOf('=') + 1)));
        }
        String id = path.substring(path.lastIndexOf('/') + 1);
        JsonObject file = driveFiles.get(id);
        if (file != null && !account.equals(str(file, "account"))) {
            file = null;
        }
        if ("POST".equals(method)) {
            JsonObject upload = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            upload.addProperty("id", String.valueOf(ids.incrementAndGet()));
            upload.addProperty("account", account);
            driveUploads.put(str(upload, "id"), upload);
            driveBytes.put(str(upload, "id"), new ByteArrayOutputStream());
            exchange.getResponseHeaders().set("Location", baseUrl() + path + "?uploadType=resumable&upload_id=" + str(upload, "id"));
            reply(exchange, 200, new JsonObject());
        } else if ("PUT".equals(method) && driveUploads.containsKey(query.get("upload_id"))) {
            ByteArrayOutputStream bytes = driveBytes.get(query.get("upload_id"));
            bytes.write(body);
            String range = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Range"));
            String total = range.substring(range.indexOf('/') + 1);
            if (total.equals("*") || bytes.size() < Long.parseLong(total)) {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + (bytes.size() - 1));
                send(exchange, 308, new byte[0], "text/plain");
                return;
            }
            JsonObject done = driveUploads.remove(query.get("upload_id"));
            driveFiles.put(str(done, "id"), done);
            reply(exchange, 200, driveView(done));
        } else if ("GET".equals(method) && path.endsWith("/files")) {
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name = '([^']*)'").matcher(String.valueOf(query.get("q")));
            JsonArray found = new JsonArray();
            for (JsonObject kept : driveFiles.values()) {
                if (account.equals(str(kept, "account")) && (!name.find(0) || name.group(1).equals(str(kept, "name")))) {
                    found.add(driveView(kept));
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = found.size() - 1; i >= 0; i--) {
                newestFirst.add(found.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.add("files", newestFirst);
            reply(exchange, 200, answer);
        } else if (file == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("message", "File not found: " + id);
            JsonObject answer = new JsonObject();
            answer.add("error", error);
            reply(exchange, 404, answer);
        } else if ("DELETE".equals(method)) {
            driveFiles.remove(id);
            driveBytes.remove(id);
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        } else if ("media".equals(query.get("alt"))) {
            byte[] bytes = driveBytes.get(id).toByteArray();
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range == null) {
                send(exchange, 200, bytes, "application/zip");
                return;
            }
            int from = Integer.parseInt(range.substring(range.indexOf('=') + 1, range.indexOf('-')));
            int to = Math.min(Integer.parseInt(range.substring(range.indexOf('-') + 1)), bytes.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            send(exchange, 206, Arrays.copyOfRange(bytes, from, to + 1), "application/zip");
        } else {
            reply(exchange, 200, driveView(file));
        }
    }

    // A Drive file as Drive gives it: without the account it belongs to.
    private static JsonObject driveView(JsonObject file) {
        JsonObject view = file.deepCopy();
        view.remove("account");
        return view;
    }

    // What the named call stores and returns; null when it asks for something never stored.
    private JsonElement answer(String name, JsonObject in) {
        String userId = str(in, "user_id");
        if ("login".equals(name)) {
            String phone = str(in, "country_code") + str(in, "phone");
            JsonObject user = null;
            for (JsonObject u : users.values()) {
                if (phone.equals(str(u, "country_code") + str(u, "phone"))) {
                    user = u;
                }
            }
            if (user == null) {
                user = new JsonObject();
                // A number that someone added before it was a user's keeps the id it was given there.
                String id = String.valueOf(ids.incrementAndGet());
                for (Map<String, List<JsonObject>> perUser : data.values()) {
                    for (JsonObject buddy : perUser.getOrDefault("buddies", new ArrayList<>())) {
                        if (!str(in, "phone").isEmpty() && str(buddy, "contact").endsWith(str(in, "phone")) && !users.containsKey(str(buddy, "user_buddy_id"))) {
                            id = str(buddy, "user_buddy_id");
                        }
                    }
                }
                user.addProperty("user_id", id);
                // A new user's own drives are not muted (the app's default, "1", would mute them).
                user.addProperty("mute_my_trip_notification", "0");
                users.put(id, user);
                // Those who added it are in its family; it has the persona they chose for it, and the name of who added it.
                for (String adder : familyOf(id)) {
                    JsonObject added = find(adder, "buddies", "user_buddy_id", id);
                    buddyRecord(id, adder).addProperty("contact", str(users.getOrDefault(adder, new JsonObject()), "phone"));
                    if (!str(added, "buddy_persona_id").isEmpty()) {
                        user.addProperty("persona_id", str(added, "buddy_persona_id"));
                    }
                    user.addProperty("add_by_buddy_name", str(users.getOrDefault(adder, new JsonObject()), "name"));
                    // A plan its adder shared with the number before (the share his record of it keeps) is hers now.
                    if (added.has("is_for_remove")) {
                        planMember(adder, id, added);
                    }
                }
            }
            merge(user, in);
            user.addProperty("contact", str(in, "phone"));
            user.addProperty("login_session_id", "s" + ids.incrementAndGet());
            return ok(userView(user));
        }
        if (USER_UPDATES.contains(name) || "fetchUser".equals(name) || "deleteUser".equals(name)) {
            JsonObject user = users.get(userId);
            if (user == null) {
                return null;
            }
            if ("deleteUser".equals(name)) {
                users.remove(userId);
                data.remove(userId);
                return ok(user);
            }
            if ("postRequest".equals(name) && !str(in, "UUID").isEmpty()) {
                // A trip's start or end (busy mode, score, top speed, trip_related_info): kept under its UUID.
                trip(userId, in);
            }
            merge(user, in);
            if ("changeNumber".equals(name) && !str(in, "contact").isEmpty()) {
                // The new number is the one its next login gives.
                user.addProperty("phone", str(in, "contact"));
            }
            if ("cancelMembership".equals(name)) {
                // A cancelled plan no longer renews; it runs to the end of its period.
                user.addProperty("is_renew_disable", "1");
            }
            if ("updateProfilePic".equals(name)) {
                user.addProperty("url", baseUrl() + "/files/profile/" + userId);
                user.addProperty("profile_pic", baseUrl() + "/files/profile/" + userId);
            }
            JsonObject view = userView(user);
            if ("postRequest".equals(name) && !str(in, "UUID").isEmpty()) {
                alertsFor(userId, view);
            }
            if ("updateProfile".equals(name)) {
                // The profile step's answer lists the family the user is in.
                JsonArray family = new JsonArray();
                for (JsonObject buddy : list(userId, "buddies")) {
                    family.add(buddyView(userId, buddy));
                }
                view.add("buddy_list", family);
            }
            return ok(view);
        }
        if ("requestAudioUpload".equals(name)) {
            JsonObject upload = stored(userId, "audio", in);
            upload.addProperty("url", baseUrl() + "/files/audio/" + str(upload, "id"));
            // The address the message names: where the bytes put to url are then served.
            upload.addProperty("record_audio", baseUrl() + "/files/audio/" + str(upload, "id"));
            return ok(upload);
        }
        if ("checkContacts".equals(name)) {
            // Which of the sent numbers are users of the app: each as the user's record of them
            // (is_buddy "1" once in the family), under the number as sent.
            JsonArray found = new JsonArray();
            for (JsonElement contact : in.has("contact_list") ? in.getAsJsonArray("contact_list") : new JsonArray()) {
                String buddyId = buddyFor(userId, contact.getAsString());
                if (!users.containsKey(buddyId) || buddyId.equals(userId)) {
                    continue;
                }
                JsonObject buddy = find(userId, "buddies", "user_buddy_id", buddyId);
                JsonObject named = new JsonObject();
                named.addProperty("user_buddy_id", buddyId);
                JsonObject view = buddyView(userId, buddy != null ? buddy : named);
                view.addProperty("contact", contact.getAsString());
                view.addProperty("is_buddy", buddy != null ? "1" : "0");
                found.add(view);
            }
            return ok(found);
        }
        if (BUDDY_WRITES.contains(name)) {
            givenAccess(in);
            List<String> buddyIds = new ArrayList<>();
            if (in.has("contact_list") && in.get("contact_list").isJsonArray()) {
                for (JsonElement contact : in.getAsJsonArray("contact_list")) {
                    buddyIds.add(buddyFor(userId, contact.getAsString()));
                    buddyRecord(userId, buddyIds.get(buddyIds.size() - 1)).addProperty("contact", contact.getAsString());
                }
            }
            if (in.has("plan_member_list") && in.get("plan_member_list").isJsonArray()) {
                for (JsonElement member : in.getAsJsonArray("plan_member_list")) {
                    buddyIds.add(buddyFor(userId, str(member.getAsJsonObject(), "contact")));
                    merge(buddyRecord(userId, buddyIds.get(buddyIds.size() - 1)), member.getAsJsonObject());
                    planMember(userId, buddyIds.get(buddyIds.size() - 1), member.getAsJsonObject());
                }
            }
            if (!str(in, "user_buddy_id").isEmpty()) {
                buddyIds.add(str(in, "user_buddy_id"));
            } else if (buddyIds.isEmpty() && !str(in, "contact").isEmpty()) {
                // A person named by number alone (the onboarding family step): the one kept for it.
                buddyIds.add(buddyFor(userId, str(in, "contact")));
            }
            JsonArray out = new JsonArray();
            for (String buddyId : buddyIds) {
                JsonObject buddy = buddyRecord(userId, buddyId);
                JsonObject fields = in.deepCopy();
                fields.remove("contact_list");
                fields.remove("plan_member_list");
                fields.remove("user_id");
                // The record keeps its id: the one the request names, or the one its number was given.
                fields.remove("user_buddy_id");
                merge(buddy, fields);
                // A connection goes both ways: the user it names has the adding user in its family too.
                if (users.containsKey(buddyId) && users.containsKey(userId)) {
                    buddyRecord(buddyId, userId).addProperty("contact", str(users.get(userId), "phone"));
                }
                out.add(buddyView(userId, buddy));
            }
            return ok(out.size() == 1 ? out.get(0) : out);
        }
        if ("updateBuddyStatus".equals(name) || "updateBuddyStatusRemote".equals(name)) {
            JsonObject user = users.get(userId);
            if (user == null) {
                return null;
            }
            user.addProperty("updateBuddyStatus".equals(name) ? "go_invisible" : "notification_status", str(in, "status"));
            // The app sends both the go-invisible and the mute-my-trips switch as updateBuddyStatus.
            if ("updateBuddyStatus".equals(name)) {
                user.addProperty("mute_my_trip_notification", str(in, "status"));
            }
            return ok(user);
        }
        if ("getSuggestedBuddies".equals(name) || "updateRequest".equals(name)) {
            // People the user may know: the app's users in the families of the user's family, not the user and not yet in his family.
            JsonArray suggested = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject buddy : list(userId, "buddies")) {
                for (JsonObject theirs : users.containsKey(str(buddy, "user_buddy_id")) ? list(str(buddy, "user_buddy_id"), "buddies") : new ArrayList<JsonObject>()) {
                    String id = str(theirs, "user_buddy_id");
                    if (users.containsKey(id) && !id.equals(userId) && find(userId, "buddies", "user_buddy_id", id) == null && !seen.contains(id)) {
                        seen.add(id);
                        JsonObject named = new JsonObject();
                        named.addProperty("user_buddy_id", id);
                        JsonObject view = buddyView(userId, named);
                        view.addProperty("is_buddy", "0");
                        view.addProperty("contact", str(users.get(id), "phone"));
                        view.addProperty("country_code", str(users.get(id), "country_code"));
                        suggested.add(view);
                    }
                }
            }
            return ok(suggested);
        }
        if (BUDDY_LISTS.contains(name)) {
            JsonArray buddies = new JsonArray();
            // The family's drive list (the Insights family page) starts with the user's own row: its user_id, no user_buddy_id.
            if ("getBuddyTripList".equals(name)) {
                JsonObject me = new JsonObject();
                me.addProperty("user_buddy_id", userId);
                me = buddyView(userId, me);
                me.addProperty("user_buddy_id", "");
                me.addProperty("user_id", userId);
                buddies.add(me);
            }
            for (JsonObject buddy : list(userId, "buddies")) {
                buddies.add(buddyView(userId, buddy));
            }
            JsonObject answer = ok(buddies);
            answer.add("member_list", planMembers(userId));
            return answer;
        }
        if (BUDDY_ONE.contains(name)) {
            JsonObject buddy = find(userId, "buddies", "user_buddy_id", str(in, "user_buddy_id"));
            if (buddy == null) {
                return null;
            }
            JsonObject view = buddyView(userId, buddy);
            // Her page of Insights reads her drive history with it: the notes of the drives getBuddyTrips gives the user, as one history.
            if ("fetchBuddy".equals(name)) {
                JsonArray notes = new JsonArray();
                for (JsonElement trip : buddyTrips(str(buddy, "user_buddy_id"), userId)) {
                    notes.addAll(trip.getAsJsonObject().getAsJsonArray("trip_data"));
                }
                view.add("trip_data", notes);
            }
            return ok(view);
        }
        if ("sendBuddyLiveSafetyNotification".equals(name) && !in.has("user_buddy_id_list")) {
            // A trip's alert goes to each member its list names, as a phone-use (73) or speeding (74)
            // alert on the trip (its UUID); the answer holds the speeding alerts as they now stand.
            boolean phoneUse = "1".equals(str(in, "is_phone_usage"));
            JsonElement alerts = in.get(phoneUse ? "phone_usage_alerts_list" : "high_speed_alerts_list");
            JsonArray named = new JsonArray();
            for (JsonElement alert : alerts != null && alerts.isJsonArray() ? alerts.getAsJsonArray() : new JsonArray()) {
                named.add(str(alert.getAsJsonObject(), "user_buddy_id"));
            }
            in.add("user_buddy_id_list", named);
            in.addProperty("type", phoneUse ? "73" : "74");
            answer(name, in);
            JsonObject current = new JsonObject();
            alertsFor(userId, current);
            return ok(current.get("high_speed_alerts_list"));
        }
        if (MESSAGES.contains(name)) {
            List<String> targets = new ArrayList<>();
            if (in.has("user_buddy_id_list") && in.get("user_buddy_id_list").isJsonArray()) {
                for (JsonElement id : in.getAsJsonArray("user_buddy_id_list")) {
                    targets.add(id.getAsString());
                }
            }
            if (!str(in, "user_buddy_id").isEmpty()) {
                targets.add(str(in, "user_buddy_id"));
            }
            // An SOS alarm names no one: it goes to each of the user's family members.
            if (targets.isEmpty() && "sendUserAlarm".equals(name)) {
                for (JsonObject buddy : list(userId, "buddies")) {
                    targets.add(str(buddy, "user_buddy_id"));
                }
            }
            if ("sendLocationResponse".equals(name)) {
                // The member's answer to the check-in requests it names (push_id_list): each request
                // keeps it; only a yes (status 1) sends the position back.
                for (JsonElement id : in.has("push_id_list") ? in.getAsJsonArray("push_id_list") : new JsonArray()) {
                    JsonObject request = find(userId, "notifications", "push_id", id.getAsString());
                    if (request != null) {
                        request.addProperty("status", str(in, "status"));
                    }
                }
                if (!"1".equals(str(in, "status"))) {
                    targets.clear();
                }
            }
            // An alarm is kept as the sender's (sosData); its notes name it.
            JsonObject sos = "sendUserAlarm".equals(name) ? sosData(userId, in) : null;
            JsonArray sent = new JsonArray();
            JsonObject sender = users.getOrDefault(userId, new JsonObject());
            for (String target : targets) {
                // As the receiver reads it: from the sender (its buddy), with a title and text composed from the kind.
                JsonObject note = in.deepCopy();
                note.addProperty("user_id", target);
                note.addProperty("user_buddy_id", userId);
                note.addProperty("buddy_name", str(sender, "name"));
                note.addProperty("profile_pic", str(sender, "profile_pic"));
                note.addProperty("push_title", String.format(PUSH_TITLES.get(name), str(sender, "name")));
                note.addProperty("push_msg", str(in, "message").isEmpty() ? PUSH_TEXTS.get(name) : str(in, "message"));
                note.addProperty("created_at", now());
                note.addProperty("push_type", name);
                typeNote(note, name, in);
                // A trip's alert plays the sound the member picked for it on her sheet of the driver.
                JsonObject set = find(target, "buddies", "user_buddy_id", userId);
                // Each member's record of the sender carries his alarm, as the family reads it.
                if (sos != null && set != null) {
                    set.add("sos_data", sos);
                }
                if ("sendBuddyLiveSafetyNotification".equals(name) && set != null) {
                    note.addProperty("notification_sound", str(set, "73".equals(str(in, "type")) ? "phone_usage_alert_sound" : "high_speed_alert_sound"));
                }
                note.addProperty("push_id", "p" + ids.incrementAndGet());
                note.addProperty("is_seen", "0");
                list(target, "notifications").add(note);
                sent.add(note);
            }
            if (targets.isEmpty()) {
                sent.add(stored(userId, name, in));
            }
            return ok(sent);
        }
        if ("getOtherNotifications".equals(name)) {
            List<JsonObject> notes = list(userId, "notifications");
            int from = Math.min(notes.size(), intOf(str(in, "offset")));
            int to = Math.min(notes.size(), from + Math.max(1, intOf(str(in, "limit"))));
            return ok(notes.subList(from, to));
        }
        if ("syncNotifications".equals(name)) {
            // The notification status: how many of the user's other notifications are unseen.
            int unseen = 0;
            for (JsonObject note : list(userId, "notifications")) {
                unseen += "0".equals(str(note, "is_seen")) ? 1 : 0;
            }
            JsonObject status = new JsonObject();
            status.addProperty("other_count", String.valueOf(unseen));
            return ok(status);
        }
        if ("markPushSeen".equals(name) || "updateNotificationStatus".equals(name) || "clearPush".equals(name)) {
            for (Map<String, List<JsonObject>> perUser : data.values()) {
                List<JsonObject> notes = perUser.getOrDefault("notifications", new ArrayList<>());
                for (JsonObject note : new ArrayList<>(notes)) {
                    if (str(note, "push_id").equals(str(in, "push_id"))) {
                        if ("clearPush".equals(name)) {
                            notes.remove(note);
                        } else {
                            note.addProperty("is_seen", "1");
                        }
                        return ok(note);
                    }
                }
            }
            return null;
        }
        if ("addLocation".equals(name) || "addOrUpdateLocation".equals(name)) {
            // A custom place (type "5") comes under the id its device gave it (unique_id) and its label.
            String id = str(in, "location_id").isEmpty() ? str(in, "unique_id") : str(in, "location_id");
            JsonObject place = id.isEmpty() ? null : find(userId, "places", "location_id", id);
            if (place == null) {
                place = stored(userId, "places", in);
                place.addProperty("location_id", id.isEmpty() ? str(place, "id") : id);
            } else {
                merge(place, in);
            }
            if (!str(in, "location_title").isEmpty()) {
                place.addProperty("title", str(in, "location_title"));
            }
            return ok(list(userId, "places"));
        }
        if ("deleteLocation".equals(name)) {
            JsonObject place = find(userId, "places", "location_id", str(in, "location_id"));
            if (place == null) {
                return null;
            }
            list(userId, "places").remove(place);
            return ok(place);
        }
        if ("deleteBuddy".equals(name)) {
            // A disconnection goes both ways, as the connection did: each leaves the other's family.
            String buddyId = str(in, "user_buddy_id");
            JsonObject buddy = find(userId, "buddies", "user_buddy_id", buddyId);
            if (buddy == null) {
                return null;
            }
            list(userId, "buddies").remove(buddy);
            list(buddyId, "buddies").remove(find(buddyId, "buddies", "user_buddy_id", userId));
            return ok(buddy);
        }
        if ("editBuddy".equals(name)) {
            // The name the user gives a family member: his record of her keeps it, shown to him over her own.
            JsonObject buddy = find(userId, "buddies", "user_buddy_id", str(in, "user_buddy_id"));
            if (buddy == null) {
                return null;
            }
            buddy.addProperty("nick_name", str(in, "name"));
            return ok(buddyView(userId, buddy));
        }
        if ("getBuddyList".equals(name)) {
            return ok(list(userId, "places"));
        }
        if ("shareEta".equals(name)) {
            // The contact the ETA is for is looked up first (contact_list), as checkContacts answers; the share itself is kept for the person its number names.
            if (in.has("contact_list")) {
                return answer("checkContacts", in);
            }
            JsonArray shared = new JsonArray();
            shared.add(stored(buddyFor(userId, str(in, "contact")), "eta", in));
            return ok(shared);
        }
        if ("fetchDetails".equals(name)) {
            // The drive from the sent point to the destination: its distance in metres, and its time in seconds at 50 km/h.
            String[] points = {str(in, "driver_curr_latitude"), str(in, "driver_curr_longitude"), str(in, "des_latitude"), str(in, "des_longitude")};
            if (Arrays.asList(points).contains("")) {
                return null;
            }
            double metres = km(Double.parseDouble(points[0]), Double.parseDouble(points[1]), Double.parseDouble(points[2]), Double.parseDouble(points[3])) * 1000;
            JsonObject eta = new JsonObject();
            eta.addProperty("eta_distance", String.valueOf(Math.round(metres)));
            eta.addProperty("eta_time", String.valueOf(Math.round(metres / (50 / 3.6))));
            return ok(eta);
        }
        if ("autocomplete".equals(name) || "getNearbyPlaces".equals(name) || "searchNearbyPlaces".equals(name)) {
            String input = str(in, "input").toLowerCase();
            // A nearby search sends a position ("ll": "lat,lng") and a radius in metres: the places within it, nearest first.
            String[] ll = str(in, "ll").split(",");
            List<JsonObject> hits = new ArrayList<>();
            for (Map<String, List<JsonObject>> perUser : data.values()) {
                for (JsonObject place : perUser.getOrDefault("places", new ArrayList<>())) {
                    if (place.toString().toLowerCase().contains(input)) {
                        JsonObject found = place.deepCopy();
                        if (ll.length == 2) {
                            if (str(place, "latitude").isEmpty() || str(place, "longitude").isEmpty()) {
                                continue;
                            }
                            double metres = km(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]),
                                    Double.parseDouble(str(place, "latitude")), Double.parseDouble(str(place, "longitude"))) * 1000;
                            if (metres > Double.parseDouble(str(in, "radius"))) {
                                continue;
                            }
                            found.addProperty("distance", Math.round(metres));
                        }
                        found.addProperty("description", str(place, "address"));
                        found.addProperty("place_id", str(place, "location_id"));
                        // A place saved under a title is found by it: its name and its two lines.
                        if (!found.has("structured_formatting")) {
                            JsonObject lines = new JsonObject();
                            lines.addProperty("main_text", str(place, "title"));
                            lines.addProperty("secondary_text", str(place, "address"));
                            found.add("structured_formatting", lines);
                        }
                        if (!found.has("name")) {
                            found.addProperty("name", str(place, "title"));
                        }
                        hits.add(found);
                    }
                }
            }
            if (ll.length == 2) {
                hits.sort(java.util.Comparator.comparingLong(found -> found.get("distance").getAsLong()));
            }
            JsonArray places = new JsonArray();
            hits.forEach(places::add);
            JsonObject answer = ok(places);
            answer.add("autocomplete".equals(name) ? "predictions" : "results", places);
            return answer;
        }
        if ("fetchPlaceDetails".equals(name)) {
            // A place found by the search, by its place id, as the Geocoding API answers it.
            JsonArray results = new JsonArray();
            for (Map<String, List<JsonObject>> perUser : data.values()) {
                for (JsonObject place : perUser.getOrDefault("places", new ArrayList<>())) {
                    if (str(place, "location_id").equals(str(in, "place_id"))) {
                        JsonObject location = new JsonObject();
                        location.addProperty("lat", Double.parseDouble(str(place, "latitude")));
                        location.addProperty("lng", Double.parseDouble(str(place, "longitude")));
                        JsonObject geometry = new JsonObject();
                        geometry.add("location", location);
                        JsonObject result = new JsonObject();
                        result.addProperty("formatted_address", str(place, "address"));
                        result.add("geometry", geometry);
                        results.add(result);
                    }
                }
            }
            JsonObject answer = ok(results);
            answer.add("results", results);
            return answer;
        }
        if ("weather".equals(name)) {
            // The weather a provider holds for a city (LocalizedName, GeoPosition, IconPhrase, Temperature), set by its own call.
            JsonObject kept = in.deepCopy();
            kept.addProperty("Key", "w" + ids.incrementAndGet());
            weather.add(kept);
            return kept;
        }
        if ("geoposition".equals(name)) {
            // The city of the kept weather nearest the position, within 50 km; none: the service says so.
            String[] q = str(in, "q").split(",");
            JsonObject city = null;
            double nearest = 50;
            for (JsonObject kept : weather) {
                JsonObject at = kept.getAsJsonObject("GeoPosition");
                double km = km(Double.parseDouble(q[0]), Double.parseDouble(q[1]), at.get("Latitude").getAsDouble(), at.get("Longitude").getAsDouble());
                if (km <= nearest) {
                    nearest = km;
                    city = kept;
                }
            }
            JsonObject answer = new JsonObject();
            if (city == null) {
                answer.addProperty("Code", "ServiceUnavailable");
                answer.addProperty("Message", "No weather is kept for this place.");
            } else {
                for (String key : new String[] {"Key", "LocalizedName", "GeoPosition"}) {
                    answer.add(key, city.get(key));
                }
            }
            return answer;
        }
        if ("forecast".equals(name)) {
            // The city's weather for the next hour, with the link to its page.
            JsonObject kept = keptWeather(str(in, "Key"));
            if (kept == null) {
                return null;
            }
            JsonObject hour = kept.deepCopy();
            hour.addProperty("DateTime", now());
            hour.addProperty("MobileLink", baseUrl() + "/weather/" + str(kept, "Key"));
            hour.addProperty("Link", baseUrl() + "/weather/" + str(kept, "Key"));
            JsonArray hours = new JsonArray();
            hours.add(hour);
            return hours;
        }
        if ("road".equals(name)) {
            // A road the map provider knows, set by its own call: the area it covers (latitude, longitude,
            // radius in metres) and its properties as snap-to-roads gives them (speedLimits, address, ...).
            JsonObject kept = in.deepCopy();
            JsonObject properties = kept.has("properties") ? kept.getAsJsonObject("properties") : new JsonObject();
            properties.addProperty("id", "road" + ids.incrementAndGet());
            kept.add("properties", properties);
            roads.add(kept);
            return kept;
        }
        if ("snapToRoads".equals(name)) {
            // Each point stays where it was sent, on the known road whose area holds it (the nearest); a
            // run of points on one road is one part of the route, with the road's properties and its
            // speed limit in the unit asked for (mph for imperial, else kmph). Points on no known road
            // are in no part.
            JsonArray route = new JsonArray();
            JsonObject part = null;
            for (JsonElement point : in.getAsJsonArray("points")) {
                JsonArray at = point.getAsJsonObject().getAsJsonObject("geometry").getAsJsonArray("coordinates");
                JsonObject road = null;
                double nearest = Double.MAX_VALUE;
                for (JsonObject kept : roads) {
                    double m = km(at.get(1).getAsDouble(), at.get(0).getAsDouble(), kept.get("latitude").getAsDouble(), kept.get("longitude").getAsDouble()) * 1000;
                    if (m <= kept.get("radius").getAsDouble() && m < nearest) {
                        nearest = m;
                        road = kept;
                    }
                }
                if (road == null) {
                    part = null;
                    continue;
                }
                JsonObject properties = road.getAsJsonObject("properties");
                if (part == null || !str(part.getAsJsonObject("properties"), "id").equals(str(properties, "id"))) {
                    part = new JsonObject();
                    part.addProperty("type", "Feature");
                    JsonObject line = new JsonObject();
                    line.addProperty("type", "LineString");
                    line.add("coordinates", new JsonArray());
                    part.add("geometry", line);
                    part.add("properties", properties.deepCopy());
                    JsonObject limit = properties.getAsJsonObject("speedLimits");
                    if (limit != null) {
                        String unit = "imperial".equals(str(in, "measurementSystem")) ? "mph" : "kmph";
                        double value = limit.get("value").getAsDouble();
                        value = unit.equals(str(limit, "unit")) ? value : "mph".equals(unit) ? value / 1.609344 : value * 1.609344;
                        JsonObject given = limit.deepCopy();
                        given.addProperty("value", Math.round(value));
                        given.addProperty("unit", unit);
                        part.getAsJsonObject("properties").add("speedLimits", given);
                    }
                    route.add(part);
                }
                part.getAsJsonObject("geometry").getAsJsonArray("coordinates").add(at);
            }
            JsonObject answer = new JsonObject();
            answer.add("route", route);
            return answer;
        }
        if ("submitTripEnd".equals(name)) {
            trip(userId, in);
            return ok(list(userId, "trips"));
        }
        if ("getMyTrips".equals(name) || "fetchTripResponse".equals(name)) {
            // Who the user logs practice drives with: while the user supervises (driving mode SR,
            // "1"), the family members who drive as students (SD, "2"), and the other way round;
            // each member's mode is the one its own app set.
            String mode = str(users.getOrDefault(userId, new JsonObject()), "driving_mode_type");
            String partner = "1".equals(mode) ? "2" : "2".equals(mode) ? "1" : "";
            JsonArray drivers = new JsonArray();
            for (JsonObject buddy : list(userId, "buddies")) {
                JsonObject member = users.get(str(buddy, "user_buddy_id"));
                if (member != null && !partner.isEmpty() && partner.equals(str(member, "driving_mode_type"))) {
                    JsonObject driver = new JsonObject();
                    driver.addProperty("user_id", str(buddy, "user_buddy_id"));
                    driver.addProperty("name", str(member, "name"));
                    drivers.add(driver);
                }
            }
            return ok(drivers);
        }
        if (TRIP_READS.contains(name)) {
            return ok(buddyTrips(str(in, "user_buddy_id").isEmpty() ? userId : str(in, "user_buddy_id"), userId));
        }
        if ("reportTrip".equals(name) || "reportIssue".equals(name) || "fetchLocationDetails".equals(name)) {
            if ("reportTrip".equals(name) && !in.has("status")) {
                in.addProperty("status", "0"); // a reported trip is pending until staff review it
            }
            return ok(stored(userId, "issues", in));
        }
        if ("getReportedIssues".equals(name)) {
            return ok(list(userId, "issues"));
        }
        if ("reviewIssue".equals(name)) {
            // Not the app's: staff at the backend review a user's report (id), giving its status and
            // what they found (road_property_id: the speed limits of its roads), as the app's sync reads them.
            JsonObject issue = find(userId, "issues", "id", str(in, "id"));
            if (issue != null) {
                in.keySet().forEach(key -> issue.add(key, in.get(key)));
            }
            return issue == null ? null : ok(issue);
        }
        if ("createAlarm".equals(name)) {
            JsonObject alarm = in.deepCopy();
            alarm.addProperty("id", "a" + ids.incrementAndGet());
            alarm.addProperty("status", "ACTIVE");
            alarms.put(str(alarm, "id"), alarm);
            return alarm;
        }
        if ("addPeople".equals(name) || "updateLocation".equals(name) || "cancelAlarm".equals(name)
                || "getAlarmStatus".equals(name)) {
            JsonObject alarm = alarms.get(str(in, "alarm_id"));
            if (alarm == null) {
                return null;
            }
            if ("addPeople".equals(name)) {
                alarm.add("people", in.get("additional_info"));
            } else if ("updateLocation".equals(name)) {
                alarm.add("coordinates", in.get("coordinates"));
            } else if ("cancelAlarm".equals(name)) {
                alarm.addProperty("status", str(in, "status"));
            }
            JsonObject answer = ok(alarm);
            answer.addProperty("is_alarm_active", "ACTIVE".equals(str(alarm, "status")) ? "1" : "0");
            return answer;
        }
        // Log uploads and any other call: stored as sent and returned.
        JsonObject record = in.deepCopy();
        record.addProperty("call", name);
        record.addProperty("id", "r" + ids.incrementAndGet());
        other.add(record);
        return ok(record);
    }

    // The user as its own calls get it: the number under the name the app reads, and the carousel cards.
    private JsonObject userView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.add("carousel_info", CAROUSEL);
        // The family is told of the user's drives until the user mutes them.
        if (!view.has("mute_my_trip_notification")) {
            view.addProperty("mute_my_trip_notification", "0");
        }
        // Distances in the unit of the region the app sent (the phone's country): miles in the US and the UK.
        if (view.has("user_region")) {
            view.addProperty("is_distance_unit_mile", Arrays.asList("US", "GB").contains(str(view, "user_region")) ? "1" : "0");
        }
        return view;
    }

    // A buddy record as its holder reads it: what the named user has of its own (name, location,
    // live location, visibility, last trip) and what it gives the holder (its own record of the holder).
    private JsonObject buddyView(String userId, JsonObject buddy) {
        JsonObject view = buddy.deepCopy();
        // Each record the user holds is one of the family.
        view.addProperty("is_buddy", "1");
        String buddyId = str(buddy, "user_buddy_id");
        JsonObject named = users.get(buddyId);
        if (named == null) {
            // A number that belongs to no user: someone to invite to the app.
            view.addProperty("is_non_otozen_user", "1");
            return view;
        }
        view.addProperty("is_user_register", "1");
        JsonObject back = find(buddyId, "buddies", "user_buddy_id", userId);
        // Where the member is (shared, live, last trip end) only while he lets the holder see it.
        boolean sees = back != null && letsSee(back);
        for (Map.Entry<String, String> e : NAMED_FIELDS.entrySet()) {
            if (!str(named, e.getKey()).isEmpty() && (sees || !POSITION_FIELDS.contains(e.getKey()))) {
                view.add(e.getValue(), named.get(e.getKey()));
            }
        }
        if (!str(buddy, "nick_name").isEmpty()) {
            view.add("name", buddy.get("nick_name"));
        }
        // A member who bought a plan, or shares one, is a paid user to the family.
        if (!str(named, "membership_type").isEmpty()) {
            view.addProperty("is_paid_user", "0".equals(str(named, "membership_type")) ? "0" : "1");
        }
        if (back != null) {
            for (Map.Entry<String, String> e : GIVEN_FIELDS.entrySet()) {
                if (back.has(e.getKey())) {
                    view.add(e.getValue(), back.get(e.getKey()));
                }
            }
        }
        // "2" (access) once the holder lets the member see where he is, else "0" (no access).
        view.addProperty("visible_status", letsSee(buddy) ? "2" : "0");
        // What the holder gives the member 24/7; and "2" (access) once the member gives the holder hers, else "0".
        view.addProperty("is_always_visible", "1".equals(str(buddy, "my_always_visible")) ? "1" : "0");
        view.addProperty("main_permission_status", sees ? "2" : "0");
        for (JsonObject trip : sees ? list(buddyId, "trips") : new ArrayList<JsonObject>()) {
            if (!str(trip, "trip_end_time").isEmpty()) {
                view.addProperty("trip_end_latitude", str(trip, "latitude"));
                view.addProperty("trip_end_longitude", str(trip, "longitude"));
                view.addProperty("trip_end_address", str(trip, "start_end_location_address"));
                view.addProperty("last_trip_end_time", str(trip, "trip_end_time"));
            }
        }
        return view;
    }

    // A plan shared by its purchaser (addPlanMembers, updatePlanMembers): the app user it names becomes an
    // add-on member of it (membership_type "2", the purchaser's plan_code, his name as who added her), unless
    // she bought a plan of her own; is_for_remove "1" takes an add-on of his plan back to the free plan. A
    // number not yet a user's keeps the share on his record of it, and takes it on at sign-up (login).
    private void planMember(String purchaserId, String memberId, JsonObject member) {
        JsonObject purchaser = users.get(purchaserId);
        JsonObject user = users.get(memberId);
        if (purchaser == null || user == null || !"1".equals(str(purchaser, "membership_type"))) {
            return;
        }
        if ("1".equals(str(member, "is_for_remove"))) {
            if (purchaserId.equals(str(user, "plan_purchaser_id"))) {
                user.addProperty("membership_type", "0");
                user.remove("plan_code");
                user.remove("plan_purchaser_id");
            }
        } else if (!"1".equals(str(user, "membership_type"))) {
            user.addProperty("membership_type", "2");
            user.addProperty("plan_code", str(purchaser, "plan_code"));
            user.addProperty("plan_purchaser_id", purchaserId);
            user.addProperty("add_by_buddy_name", str(purchaser, "name"));
        }
    }

    // The members of the plan the user is on (member_list): its purchaser, then its add-on members; none on the free plan.
    private JsonArray planMembers(String userId) {
        JsonObject user = users.getOrDefault(userId, new JsonObject());
        String purchaser = "2".equals(str(user, "membership_type")) ? str(user, "plan_purchaser_id") : "1".equals(str(user, "membership_type")) ? userId : "";
        List<JsonObject> plan = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (!purchaser.isEmpty() && "2".equals(str(u, "membership_type")) && purchaser.equals(str(u, "plan_purchaser_id"))) {
                plan.add(u);
            }
        }
        if (users.containsKey(purchaser)) {
            plan.add(0, users.get(purchaser));
        }
        JsonArray members = new JsonArray();
        for (JsonObject u : plan) {
            JsonObject member = new JsonObject();
            for (String key : new String[] {"user_id", "name", "contact", "membership_type", "profile_pic"}) {
                member.addProperty(key, str(u, key));
            }
            members.add(member);
        }
        return members;
    }

    // Keeps a trip's start, end or score under its UUID (one record a trip); one without a UUID is kept as sent.
    private void trip(String userId, JsonObject in) {
        JsonObject trip = str(in, "UUID").isEmpty() ? null : find(userId, "trips", "UUID", str(in, "UUID"));
        if (trip == null) {
            trip = stored(userId, "trips", in);
        } else {
            merge(trip, in);
        }
        // The post that carries the drive's score ends the trip, the first one starts it: where and when, unless the post says.
        String edge = in.has("trip_related_info") || in.has("drive_score_value") ? "trip_end" : "trip_start";
        if (str(trip, edge + "_time").isEmpty()) {
            trip.addProperty(edge + "_time", now());
        }
        if ("trip_start".equals(edge) && str(trip, "trip_start_latitude").isEmpty()) {
            trip.addProperty("trip_start_latitude", str(in, "latitude"));
            trip.addProperty("trip_start_longitude", str(in, "longitude"));
            trip.addProperty("trip_start_address", str(in, "start_end_location_address"));
        }
    }

    // The drives of owner as viewer reads them (getBuddyTrips).
    private JsonArray buddyTrips(String owner, String viewer) {
        JsonArray trips = new JsonArray();
        for (JsonObject trip : list(owner, "trips")) {
            trips.add(tripView(owner, trip, viewer));
        }
        return trips;
    }

    // A trip as the family's drive lists read it (for the viewer): its owner, and its start and end
    // notifications (types 33 and 34) composed from what the trip's posts carried.
    private JsonObject tripView(String owner, JsonObject trip, String viewer) {
        JsonObject view = trip.deepCopy();
        if (view.has("trip_data")) {
            return view;
        }
        JsonObject user = users.getOrDefault(owner, new JsonObject());
        view.addProperty("user_id", owner);
        view.addProperty("user_buddy_id", owner);
        view.addProperty("buddy_name", str(user, "name"));
        view.addProperty("profile_pic", str(user, "profile_pic"));
        view.addProperty("type", "33");
        String started = str(trip, "trip_start_time").isEmpty() ? now() : str(trip, "trip_start_time");
        view.addProperty("created_at", started);
        JsonArray notes = new JsonArray();
        JsonObject start = new JsonObject();
        start.addProperty("type", "33");
        start.addProperty("created_at", started);
        start.addProperty("start_end_location_address", str(trip, "trip_start_address"));
        start.addProperty("start_end_location_latitude", str(trip, "trip_start_latitude"));
        start.addProperty("start_end_location_longitude", str(trip, "trip_start_longitude"));
        notes.add(start);
        if (!str(trip, "trip_end_time").isEmpty()) {
            JsonObject end = new JsonObject();
            end.addProperty("type", "34");
            end.addProperty("created_at", str(trip, "trip_end_time"));
            end.addProperty("start_end_location_address", str(trip, "start_end_location_address"));
            end.addProperty("start_end_location_latitude", str(trip, "latitude"));
            end.addProperty("start_end_location_longitude", str(trip, "longitude"));
            for (String key : new String[] {"top_speed", "trip_related_info", "trip_distance", "is_paid_trip"}) {
                if (trip.has(key)) {
                    end.add(key, trip.get(key));
                }
            }
            // The drive's details, which the app sends as text, also as the object the family's apps
            // read, and its time (trip_duration) under the name they read it by.
            if (trip.has("trip_related_info")) {
                end.add("trip_related_info_class", JsonParser.parseString(str(trip, "trip_related_info")));
            }
            if (trip.has("trip_duration")) {
                end.add("trip_time", trip.get("trip_duration"));
            }
            // Its score was found when the post carried one; the driver may see it, and those she gives it to; it is
            // a paid drive when the plan its post names (plan_type) is not the free one, unless the post says.
            end.addProperty("is_drive_score_found", str(trip, "drive_score_value").isEmpty() ? "0" : "1");
            end.addProperty("is_drive_score_permission", viewer.equals(owner) || showsDrives(find(owner, "buddies", "user_buddy_id", viewer)) ? "1" : "0");
            if (!trip.has("is_paid_trip") && trip.has("plan_type")) {
                end.addProperty("is_paid_trip", "free".equals(str(trip, "plan_type")) ? "0" : "1");
            }
            notes.add(end);
        }
        for (JsonElement note : notes) {
            note.getAsJsonObject().addProperty("UUID", str(trip, "UUID"));
            note.getAsJsonObject().addProperty("user_buddy_id", owner);
            note.getAsJsonObject().addProperty("buddy_name", str(user, "name"));
        }
        view.add("trip_data", notes);
        return view;
    }

    private JsonObject keptWeather(String key) {
        for (JsonObject kept : weather) {
            if (str(kept, "Key").equals(key)) {
                return kept;
            }
        }
        return null;
    }

    // The alerts the user's family set for the user (updatePhoneUsageAlert), as a trip's answer names
    // them: who gets a speeding alert over which limit (in that member's unit), who a phone-use alert.
    private void alertsFor(String userId, JsonObject view) {
        JsonArray speeding = new JsonArray();
        JsonArray phoneUse = new JsonArray();
        for (String member : familyOf(userId)) {
            JsonObject set = find(member, "buddies", "user_buddy_id", userId);
            JsonObject alert = new JsonObject();
            alert.addProperty("user_buddy_id", member);
            if ("1".equals(str(set, "phone_usage_alert_status"))) {
                phoneUse.add(alert.deepCopy());
            }
            if ("1".equals(str(set, "high_speed_alert_status"))) {
                alert.addProperty("speed_limit", str(set, "high_speed_alert_limit"));
                alert.addProperty("is_mile", "0".equals(str(userView(users.getOrDefault(member, new JsonObject())), "is_distance_unit_mile")) ? "0" : "1");
                speeding.add(alert);
            }
        }
        view.add("high_speed_alerts_list", speeding);
        view.add("phone_usage_alerts_list", phoneUse);
    }

    // The users whose family the given user is in: those holding a buddy record that names it.
    private List<String> familyOf(String userId) {
        List<String> family = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<JsonObject>>> perUser : data.entrySet()) {
            for (JsonObject buddy : perUser.getValue().getOrDefault("buddies", new ArrayList<>())) {
                if (str(buddy, "user_buddy_id").equals(userId)) {
                    family.add(perUser.getKey());
                }
            }
        }
        return family;
    }

    // The user a bearer token (a JWT) names, or "" when it is none.
    private static String subject(String token) {
        String[] parts = token == null ? new String[0] : token.replaceFirst("^Bearer ", "").split("\\.");
        try {
            return parts.length != 3 ? "" : str(JsonParser.parseString(new String(java.util.Base64.getUrlDecoder().decode(parts[1]),
                    StandardCharsets.UTF_8)).getAsJsonObject(), "user_id");
        } catch (RuntimeException e) {
            return "";
        }
    }

    // Kilometres between two positions (flat over short distances, as the services measure a search).
    private static double km(double lat, double lng, double toLat, double toLng) {
        return Math.hypot(toLat - lat, (toLng - lng) * Math.cos(Math.toRadians(lat))) * 111.2;
    }

    // The type code the app reads a composed notification by: a check-in request (60: a Yes / No
    // reply with the current location), a check-in (61), and so the position sent back to a request,
    // a drive to say congratulations on (35: a brag), a cheer on the receiver's own drive (67: opens
    // it by UUID) or week (68: its weekly score), an SOS or crash alarm (76, 65) and their cancels
    // (77, 79), whose crash_type "2" is the SOS button; an alarm's note links to where it was sent
    // (sos_url, a map link as the app builds them), and a cancel's says so. Others carry none.
    private static void typeNote(JsonObject note, String name, JsonObject in) {
        boolean sos = "2".equals(str(in, "is_crash_detected"));
        String alarm = "1".equals(str(in, "is_cancel_sos")) ? (sos ? "77" : "79") : (sos ? "76" : "65");
        String cheer = "1".equals(str(in, "is_week_msg")) ? "68" : "67";
        String type = Map.of("requestCheckIn", "60", "checkIn", "61", "sendLocationResponse", "61", "sendCheer", "35",
                "createCheerReflectMessages", cheer, "sendUserAlarm", alarm).get(name);
        if (type != null) {
            note.addProperty("type", type);
        }
        if ("sendLocationResponse".equals(name)) {
            note.addProperty("check_in_latitude", str(in, "latitude"));
            note.addProperty("check_in_longitude", str(in, "longitude"));
        }
        if ("sendUserAlarm".equals(name)) {
            note.addProperty("crash_type", str(in, "is_crash_detected"));
            note.addProperty("sos_url", "http://maps.google.com/maps?q=loc:" + str(in, "latitude") + "," + str(in, "longitude"));
            if ("1".equals(str(in, "is_cancel_sos"))) {
                note.addProperty("push_title", String.format("%s cancelled the SOS", str(note, "buddy_name")));
                note.addProperty("push_msg", "The alert is over.");
            }
        }
    }

    // The sender's alarm as his family reads it (sos_data): its id (the app's, else one the backend gives), when
    // and where it was sent, and its kind (sos_type: "2" the SOS button, "1" a crash); a cancel (is_cancel_sos "1")
    // ends it (alarm_cancel). The request then names the alarm.
    private JsonObject sosData(String userId, JsonObject in) {
        JsonObject user = users.getOrDefault(userId, new JsonObject());
        JsonObject sos = user.has("sos_data") ? user.getAsJsonObject("sos_data") : null;
        if (!"1".equals(str(in, "is_cancel_sos"))) {
            sos = new JsonObject();
            sos.addProperty("alarm_id", str(in, "alarm_id").isEmpty() ? "a" + ids.incrementAndGet() : str(in, "alarm_id"));
            sos.addProperty("alarm_created", now());
            sos.addProperty("latitude", str(in, "latitude"));
            sos.addProperty("longitude", str(in, "longitude"));
            sos.addProperty("sos_type", str(in, "is_crash_detected"));
            user.add("sos_data", sos);
        } else if (sos != null) {
            sos.addProperty("alarm_cancel", now());
        }
        if (sos != null) {
            in.addProperty("alarm_id", str(sos, "alarm_id"));
        }
        return sos;
    }

    // The server's time as the app reads it: UTC, "yyyy-MM-dd HH:mm:ss".
    private static String now() {
        return java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private JsonObject buddyRecord(String userId, String buddyId) {
        JsonObject buddy = find(userId, "buddies", "user_buddy_id", buddyId);
        if (buddy == null) {
            buddy = new JsonObject();
            buddy.addProperty("user_buddy_id", buddyId);
            // The record's own id (buddy_id), which the app keys a member's ETA and nearby state by.
            buddy.addProperty("buddy_id", String.valueOf(ids.incrementAndGet()));
            list(userId, "buddies").add(buddy);
        }
        return buddy;
    }

    // Whether a record's holder lets the user it names see where the holder is: a location
    // permission other than none ("0"), or always visible.
    private static boolean letsSee(JsonObject record) {
        JsonElement permission = record.get("buddy_location_permission_by_me");
        String status = permission != null && permission.isJsonObject() ? str(permission.getAsJsonObject(), "location_permission_status") : "";
        return !status.isEmpty() && !"0".equals(status) || "1".equals(str(record, "my_always_visible"));
    }

    // Whether a record's holder lets the user it names see the holder's Drive Score: location given, with speed.
    private static boolean showsDrives(JsonObject record) {
        return record != null && letsSee(record) && "1".equals(str(record, "my_speed_and_speed_limit"));
    }

    // The Give Access tab's request (SendShareLocationRequestClass, camelCase, flags as booleans) under the record's names.
    private static void givenAccess(JsonObject in) {
        if (in.has("buddyLocationPermissionByMeClass")) {
            in.add("buddy_location_permission_by_me", in.remove("buddyLocationPermissionByMeClass"));
            in.addProperty("my_speed_and_speed_limit", in.remove("isDefaultMySpeedAndSpeedLimit").getAsBoolean() ? "1" : "0");
            in.addProperty("my_always_visible", in.remove("myAlwaysVisible").getAsBoolean() ? "1" : "0");
        }
    }

    private String buddyFor(String userId, String contact) {
        for (JsonObject u : users.values()) {
            if (contact.endsWith(str(u, "phone")) && !str(u, "phone").isEmpty()) {
                return str(u, "user_id");
            }
        }
        JsonObject buddy = find(userId, "buddies", "contact", contact);
        return buddy != null ? str(buddy, "user_buddy_id") : String.valueOf(100000 + ids.incrementAndGet());
    }

    private JsonObject stored(String userId, String kind, JsonObject in) {
        JsonObject record = in.deepCopy();
        record.addProperty("id", "r" + ids.incrementAndGet());
        record.addProperty("created", System.currentTimeMillis());
        list(userId, kind).add(record);
        return record;
    }

    private List<JsonObject> list(String userId, String kind) {
        return data.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(kind, k -> new ArrayList<>());
    }

    private JsonObject find(String userId, String kind, String key, String value) {
        for (JsonObject record : list(userId, kind)) {
            if (str(record, key).equals(value)) {
                return record;
            }
        }
        return null;
    }

    private static JsonObject ok(Object value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("message", "");
        if (value != null) {
            answer.add("data", value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return answer;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // Text parts become fields; a file part is kept under /files/<path>/<file name>.
    private void readMultipart(byte[] body, String type, String path, JsonObject in) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String partName = between(headers, "name=\"", "\"");
            String fileName = between(headers, "filename=\"", "\"");
            if (fileName != null) {
                String stored = path + "/" + fileName;
                files.put("/files" + stored, content.getBytes(StandardCharsets.ISO_8859_1));
                in.addProperty(partName == null ? "file" : partName, "/files" + stored);
            } else if (partName != null) {
                in.addProperty(partName, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start, String end) {
        int i = s.indexOf(start);
        if (i < 0) {
            return null;
        }
        int j = s.indexOf(end, i + start.length());
        return j < 0 ? null : s.substring(i + start.length(), j);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, JsonElement json) throws IOException {
        send(exchange, code, GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
