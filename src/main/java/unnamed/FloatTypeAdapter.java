/*
 * Converts JSON numbers to and from Float, passing JSON null through unchanged in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

public class FloatTypeAdapter extends JsonValueAdapter {
    @Override
    public final Object read(JsonValueReader reader) {
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // The token is read as a double and narrowed, so digits beyond float precision are lost.
        return Float.valueOf((float) reader.nextDouble());
    }

    @Override
    public final void write(JsonValueWriter writer, Object obj) {
        Number number = (Number) obj;
        if (number == null) {
            writer.nullValue();
        } else {
            // Any other Number type, such as an Integer or Double, is narrowed to Float first, so
            // written values match what read returns.
            if (!(number instanceof Float)) {
                number = Float.valueOf(number.floatValue());
            }
            writer.value(number);
        }
    }
}
