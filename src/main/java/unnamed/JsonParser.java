package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * The app's JSON helper over Gson. The class-first readers take (Class, json); the type readers
 * take (json, Type). Blank JSON reads as null; unreadable JSON
 * throws Gson's JsonSyntaxException.
 */
public class JsonParser {
    private final Gson gson = ApiClient.GSON;

    public String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public String toJson(Object obj, Type type) {
        return gson.toJson(obj, type);
    }

    public String toJsonOfType(Object obj, Type type) {
        return gson.toJson(obj, type);
    }

    public String h(Object obj) {
        return toJson(obj);
    }

    public String store(Object obj) {
        return toJson(obj);
    }

    public String storeModel(Object obj) {
        return toJson(obj);
    }

    public String save(Object obj) {
        return toJson(obj);
    }

    public String saveDialInList(Object list) {
        return toJson(list);
    }

    public <T> T fromJson(Class<T> cls, String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, cls);
    }

    @SuppressWarnings("unchecked")
    public <T> T fromJson(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return (T) gson.fromJson(json, type);
    }

    public <T> T b(Class<T> cls, String json) {
        return fromJson(cls, json);
    }

    public <T> T parse(Class<T> cls, String json) {
        return fromJson(cls, json);
    }

    public <T> T parseJson(Class<T> cls, String json) {
        return fromJson(cls, json);
    }

    public <T> T d(String json, Type type) {
        return fromJson(json, type);
    }

    public <T> T fromJsonWithType(String json, Type type) {
        return fromJson(json, type);
    }

    /** The JSON tree of json (it must be well formed). */
    public JsonElement parse(String json) {
        return com.google.gson.JsonParser.parseString(json);
    }
}
