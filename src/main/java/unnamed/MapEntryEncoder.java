/*
 * Its behavior is picked by a kind code. Kind 1 writes a map entry into an encoder context as two
 * fields, key first and then value; every other kind rejects the object with an EncodingException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object object, Object output) throws IOException {
        switch (kind) {
            case 0:
                // The message carries the object's canonical class name, so the object must be
                // non-null or getClass throws first.
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            case 1:
                {
                    // Assumes the object is a Map.Entry and the output an ObjectEncoderContext;
                    // any other type raises ClassCastException before anything is written.
                    Map.Entry entry = (Map.Entry) object;
                    ObjectEncoderContext context = (ObjectEncoderContext) output;
                    Object key = entry.getKey();
                    context.add(FieldDescriptor.KEY, key);
                    context.add(FieldDescriptor.VALUE, entry.getValue());
                    return;
                }
            default:
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
        }
    }
}
