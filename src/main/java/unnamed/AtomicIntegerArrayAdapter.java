/*
 * Converts between a JSON array of integers and an AtomicIntegerArray for Gson. read collects each
 * element into a list before allocating the array, because the element count is only known once
 * the closing bracket is reached. write emits every slot in index order as a JSON number.
 */
package unnamed;

import com.google.gson.TypeAdapter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        ArrayList builder = new ArrayList();

        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            try {
                // A number that does not fit an int, such as 1.5, makes nextInt throw
                // NumberFormatException, which is rethrown as a Gson syntax error.
                builder.add(Integer.valueOf(jsonReader.nextInt()));
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }
        jsonReader.endArray();
        int length = builder.size();
        AtomicIntegerArray array = new AtomicIntegerArray(length);
        for (int i = 0; i < length; i++) {
            array.set(i, (Integer) builder.get(i));
        }
        return array;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        AtomicIntegerArray o = (AtomicIntegerArray) value;
        jsonWriter.beginArray();
        int length = o.length();
        for (int i = 0; i < length; i++) {
            jsonWriter.value(o.get(i));
        }
        jsonWriter.endArray();
    }
}
