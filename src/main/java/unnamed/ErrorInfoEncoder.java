/*
 * Encodes an ErrorInfo for Firebase encoders by writing its name, code and address as three named
 * fields into the supplied context; the single shared INSTANCE holds no state.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ErrorInfoEncoder implements ObjectEncoder {
    public static final ErrorInfoEncoder INSTANCE = new ErrorInfoEncoder();
    public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
    public static final FieldDescriptor CODE_KEY = FieldDescriptor.of("code");
    public static final FieldDescriptor ADDRESS_KEY = FieldDescriptor.of("address");

    public ErrorInfoEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj must be an ErrorInfoData; any other ErrorInfo fails the cast with
        // ClassCastException.
        ErrorInfo errorInfo = (ErrorInfo) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        ErrorInfoData data = (ErrorInfoData) errorInfo;
        objectEncoderContext.add(NAME_KEY, data.name);
        objectEncoderContext.add(CODE_KEY, data.code);
        objectEncoderContext.put(ADDRESS_KEY, data.address);
    }
}
