/*
 * Supplies a Timestamp adapter built on top of the Date adapter, and returns null for every other
 * raw type.
 */
package unnamed;

import com.google.gson.TypeAdapter;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapterFactory implements TypeAdapterFactory2 {

    @Override
    public final TypeAdapter create(JsonParser gson, TypeToken2 type) {
        // The match is exact, so subclasses of Timestamp also get null.
        if (type.rawType != Timestamp.class) {
            return null;
        }
        return new TimestampTypeAdapter(gson.getAdapter(new TypeToken2<>(Date.class)));
    }
}
