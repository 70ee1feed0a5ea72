package unnamed;

import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonToken;

public class BooleanTypeAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonInput jsonReader) {
        // JSON null is consumed so the reader advances past it, and maps to a null Boolean.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // The string "null" written for a null Boolean maps back to null. Otherwise Boolean.valueOf
        // gives true only for "true" in any letter case, and false for every other string.
        String text = jsonReader.nextString();
        return "null".equals(text) ? null : Boolean.valueOf(text);
    }

    @Override
    public final void write(JsonOutput jsonWriter, Object value) {
        Boolean bool = (Boolean) value;
        jsonWriter.value(bool == null ? "null" : bool.toString());
    }
}
