package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array kept as a list of its values, so entries can be taken from the front.
 */
public final class JsonArrayHolder {
    public final List<Object> items = new ArrayList<>();

    public JsonArrayHolder() {
    }

    public JsonArrayHolder(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            items.add(array.get(i));
        }
    }

    public Object get(int index) {
        return items.get(index);
    }

    public JsonArrayHolder put(Object value) {
        items.add(value);
        return this;
    }

    public Object remove(int index) {
        return items.remove(index);
    }

    @Override
    public String toString() {
        return new JSONArray(items).toString();
    }
}
