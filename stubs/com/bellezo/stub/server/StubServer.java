// Stand-in for the app's backend (services.sampleco.example/api/v1) and the web APIs it calls (Places, Foursquare, TomTom, Noonlight, log and file upload): stores on 127.0.0.1 what the app sends and answers from it.
package com.bellezo.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One call starts it: {@code StubServer.start(0)} takes a free port; {@code baseUrl()} is the value
 * for the app's {@code -Dbellezo.api.base} setting. Every request is named by the last segment of
 * its path (the ApiService method); query parameters and a JSON or multipart body make its fields.
 * Users are found by phone, buddies, places, trips, alerts, notifications, issues, alarms and files
 * are kept per user and returned as they were sent, with the ids the server gives them.
 */
public final class StubServer {
    private static final Gson GSON = new Gson();
    private static final List<String> USER_UPDATES = Arrays.asList("updateProfile", "updateProfilePic",
            "changeNumber", "updateDrivingMode", "saveDrivingModeRequest", "updateRegion", "updatePurchase",
            "syncUserData", "cancelMembership", "applyDynamicPaywall", "updateDeviceToken", "postRequest",
            "fetchData");
    private static final List<String> BUDDY_WRITES = Arrays.asList("submitRequest", "addBuddy", "updateBuddy",
            "checkContacts", "syncContacts", "addPlanMembers", "updatePlanMembers", "attachBuddy",
            "updateBuddyAlert", "updateTripAlert", "updatePhoneUsageAlert");
    private static final List<String> BUDDY_LISTS = Arrays.asList("getBuddies", "getCheckInUsers",
            "getBuddyTripList", "fetchUserProfile", "fetchProfile", "shareEta", "getSuggestedBuddies", "updateRequest");
    private static final List<String> BUDDY_ONE = Arrays.asList("getBuddyTripAlert", "fetchBuddyStatus", "fetchBuddy");
    private static final List<String> MESSAGES = Arrays.asList("sendCheer", "sendCongrats", "requestCheckIn",
            "sendBatteryAlert", "sendBuddyLiveSafetyNotification", "createCheerReflectMessages",
            "sendLocationResponse", "refreshBuddyLocation", "sendUserAlarm");
    private static final List<String> TRIP_READS = Arrays.asList("getMyTrips", "fetchTripResponse", "getBuddyTrips");

    private final HttpServer server;
    private final AtomicLong ids = new AtomicLong();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    // Per user id, then per kind ("buddies", "places", "trips", "issues", "notifications"), the stored records.
    private final Map<String, Map<String, List<JsonObject>>> data = new HashMap<>();
    private final Map<String, JsonObject> alarms = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> other = new ArrayList<>();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stub.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        String method = exchange.getRequestMethod();
        synchronized (this) {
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
            JsonElement answer = answer(name, in);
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
                user.addProperty("user_id", String.valueOf(ids.incrementAndGet()));
                users.put(str(user, "user_id"), user);
            }
            merge(user, in);
            user.addProperty("login_session_id", "s" + ids.incrementAndGet());
            return ok(user);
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
            merge(user, in);
            if ("updateProfilePic".equals(name)) {
                user.addProperty("url", baseUrl() + "/files/profile/" + userId);
                user.addProperty("profile_pic", baseUrl() + "/files/profile/" + userId);
            }
            return ok(user);
        }
        if ("requestAudioUpload".equals(name)) {
            JsonObject upload = stored(userId, "audio", in);
            upload.addProperty("url", baseUrl() + "/files/audio/" + str(upload, "id"));
            return ok(upload);
        }
        if (BUDDY_WRITES.contains(name)) {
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
                }
            }
            if (!str(in, "user_buddy_id").isEmpty()) {
                buddyIds.add(str(in, "user_buddy_id"));
            }
            JsonArray out = new JsonArray();
            for (String buddyId : buddyIds) {
                JsonObject buddy = buddyRecord(userId, buddyId);
                JsonObject fields = in.deepCopy();
                fields.remove("contact_list");
                fields.remove("plan_member_list");
                fields.remove("user_id");
                merge(buddy, fields);
                out.add(buddy);
            }
            return ok(out.size() == 1 ? out.get(0) : out);
        }
        if ("updateBuddyStatus".equals(name) || "updateBuddyStatusRemote".equals(name)) {
            JsonObject user = users.get(userId);
            if (user == null) {
                return null;
            }
            user.addProperty("updateBuddyStatus".equals(name) ? "go_invisible" : "notification_status", str(in, "status"));
            return ok(user);
        }
        if (BUDDY_LISTS.contains(name)) {
            JsonObject answer = ok(list(userId, "buddies"));
            answer.add("member_list", answer.get("data"));
            return answer;
        }
        if (BUDDY_ONE.contains(name)) {
            JsonObject buddy = find(userId, "buddies", "user_buddy_id", str(in, "user_buddy_id"));
            return buddy == null ? null : ok(buddy);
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
            JsonArray sent = new JsonArray();
            for (String target : targets) {
                JsonObject note = in.deepCopy();
                note.addProperty("push_type", name);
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
            JsonObject place = str(in, "location_id").isEmpty() ? null : find(userId, "places", "location_id", str(in, "location_id"));
            if (place == null) {
                place = stored(userId, "places", in);
                place.addProperty("location_id", str(place, "id"));
            } else {
                merge(place, in);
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
        if ("getBuddyList".equals(name)) {
            return ok(list(userId, "places"));
        }
        if ("autocomplete".equals(name) || "getNearbyPlaces".equals(name) || "searchNearbyPlaces".equals(name)) {
            String input = str(in, "input").toLowerCase();
            JsonArray places = new JsonArray();
            for (Map<String, List<JsonObject>> perUser : data.values()) {
                for (JsonObject place : perUser.getOrDefault("places", new ArrayList<>())) {
                    if (place.toString().toLowerCase().contains(input)) {
                        JsonObject found = place.deepCopy();
                        found.addProperty("description", str(place, "address"));
                        found.addProperty("place_id", str(place, "location_id"));
                        places.add(found);
                    }
                }
            }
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
        if ("submitTripEnd".equals(name)) {
            stored(userId, "trips", in);
            return ok(list(userId, "trips"));
        }
        if ("getMyTrips".equals(name)) {
            // The user's teen drivers: the other party of the user's supervised trips, one per id,
            // with its trip count (as the app's own queryTripsByUser groups them).
            Map<String, JsonObject> drivers = new LinkedHashMap<>();
            for (JsonObject trip : list(userId, "trips")) {
                if (!str(trip, "teenParentUserId").isEmpty()) {
                    JsonObject driver = drivers.computeIfAbsent(str(trip, "teenParentUserId"), k -> new JsonObject());
                    driver.addProperty("user_id", str(trip, "teenParentUserId"));
                    driver.addProperty("name", str(trip, "teenParentUserName"));
                    driver.addProperty("count", driver.has("count") ? driver.get("count").getAsInt() + 1 : 1);
                }
            }
            return ok(new ArrayList<>(drivers.values()));
        }
        if (TRIP_READS.contains(name)) {
            String owner = str(in, "user_buddy_id").isEmpty() ? userId : str(in, "user_buddy_id");
            return ok(list(owner, "trips"));
        }
        if ("reportTrip".equals(name) || "reportIssue".equals(name) || "fetchLocationDetails".equals(name)) {
            return ok(stored(userId, "issues", in));
        }
        if ("getReportedIssues".equals(name)) {
            return ok(list(userId, "issues"));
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
        // snapToRoads, log uploads and any other call: stored as sent and returned.
        JsonObject record = in.deepCopy();
        record.addProperty("call", name);
        record.addProperty("id", "r" + ids.incrementAndGet());
        other.add(record);
        return ok(record);
    }

    private JsonObject buddyRecord(String userId, String buddyId) {
        JsonObject buddy = find(userId, "buddies", "user_buddy_id", buddyId);
        if (buddy == null) {
            buddy = new JsonObject();
            buddy.addProperty("user_buddy_id", buddyId);
            list(userId, "buddies").add(buddy);
        }
        return buddy;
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
