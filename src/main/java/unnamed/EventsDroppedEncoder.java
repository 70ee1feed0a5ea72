/*
 * Encodes an EventsDroppedData as two fields, the dropped-event count and the reason, through a
 * Firebase ObjectEncoderContext. The static block builds each field descriptor by setting a tag on
 * a CacheState builder and attaching the built value as a ProtoField annotation, giving the count
 * tag 1 and the reason tag 3. encode writes the count first, then the reason.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class EventsDroppedEncoder implements ObjectEncoder {
    public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();

    public static final FieldDescriptor EVENTS_DROPPED_COUNT_DESCRIPTOR;
    public static final FieldDescriptor REASON_DESCRIPTOR;
    static {
        {
            CacheState b = CacheState.builder();
            b.tag = 1;
            EVENTS_DROPPED_COUNT_DESCRIPTOR = new FieldDescriptor("eventsDroppedCount", StringUtils2.annotationsOf(StringUtils2.mapOf(ProtoField.class, b.build())));
        }
        {
            CacheState b = CacheState.builder();
            b.tag = 3;
            REASON_DESCRIPTOR = new FieldDescriptor("reason", StringUtils2.annotationsOf(StringUtils2.mapOf(ProtoField.class, b.build())));
        }
    }

    @Override
    public final void encode(Object object, Object context) throws IOException {
        EventsDroppedData data = (EventsDroppedData) object;
        ObjectEncoderContext encoderBuffer = (ObjectEncoderContext) context;
        // Held in a long so the add overload taking a long is chosen for the count.
        long value = data.eventsDroppedCount;
        encoderBuffer.add(EventsDroppedEncoder.EVENTS_DROPPED_COUNT_DESCRIPTOR, value);
        encoderBuffer.add(EventsDroppedEncoder.REASON_DESCRIPTOR, data.reason);
    }
}
