/*
 * Encodes a log-request wrapper for the Firebase encoders API by writing its event list as the one
 * field named logRequest. The wrapper must be a LogRequestBatch at runtime.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements ObjectEncoder {
    /**
     * Holds no state, so this one shared instance serves every call.
     */
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogRequestWrapper logRequestWrapper = (LogRequestWrapper) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        // A wrapper that is not a LogRequestBatch throws ClassCastException here.
        ArrayList list = ((LogRequestBatch) logRequestWrapper).events;
        objectEncoderContext.add(LOG_REQUEST_DESCRIPTOR, list);
    }
}
