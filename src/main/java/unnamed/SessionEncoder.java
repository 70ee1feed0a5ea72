/*
 * Singleton Firebase ObjectEncoder that writes a Session's twelve fields into the given
 * ObjectEncoderContext, one named FieldDescriptor per field. encode casts its first argument
 * through AbstractSession to Session and its second to ObjectEncoderContext, so arguments of other
 * types throw ClassCastException. Fields are added in a fixed order from generator to
 * generatorType, and only the identifier is converted before being added.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionEncoder implements ObjectEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    /**
     * Each string is the key under which the context writes the matching Session field, so
     * renaming one changes the encoded output.
     */
    public static final FieldDescriptor GENERATOR_DESCRIPTOR = FieldDescriptor.of("generator");
    public static final FieldDescriptor IDENTIFIER_DESCRIPTOR = FieldDescriptor.of("identifier");
    public static final FieldDescriptor APP_QUALITY_SESSION_ID_DESCRIPTOR = FieldDescriptor.of("appQualitySessionId");
    public static final FieldDescriptor STARTED_AT_DESCRIPTOR = FieldDescriptor.of("startedAt");
    public static final FieldDescriptor ENDED_AT_DESCRIPTOR = FieldDescriptor.of("endedAt");
    public static final FieldDescriptor CRASHED_DESCRIPTOR = FieldDescriptor.of("crashed");
    public static final FieldDescriptor APP_DESCRIPTOR = FieldDescriptor.of("app");
    public static final FieldDescriptor USER_DESCRIPTOR = FieldDescriptor.of("user");
    public static final FieldDescriptor OS_DESCRIPTOR = FieldDescriptor.of("os");
    public static final FieldDescriptor DEVICE_DESCRIPTOR = FieldDescriptor.of("device");
    public static final FieldDescriptor EVENTS_DESCRIPTOR = FieldDescriptor.of("events");
    public static final FieldDescriptor GENERATOR_TYPE_DESCRIPTOR = FieldDescriptor.of("generatorType");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        AbstractSession abstractSession = (AbstractSession) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        Session session = (Session) abstractSession;
        objectEncoderContext.add(GENERATOR_DESCRIPTOR, session.generator);
        // The identifier goes to the context as a byte array in ReportEncoding.charset rather than
        // as text. A null identifier throws NullPointerException at getBytes.
        objectEncoderContext.add(IDENTIFIER_DESCRIPTOR, session.identifier.getBytes(ReportEncoding.charset));
        objectEncoderContext.add(APP_QUALITY_SESSION_ID_DESCRIPTOR, session.appQualitySessionId);
        objectEncoderContext.add(STARTED_AT_DESCRIPTOR, session.startedAt);
        objectEncoderContext.add(ENDED_AT_DESCRIPTOR, session.endedAt);
        objectEncoderContext.add(CRASHED_DESCRIPTOR, session.crashed);
        objectEncoderContext.add(APP_DESCRIPTOR, session.app);
        objectEncoderContext.add(USER_DESCRIPTOR, session.user);
        objectEncoderContext.add(OS_DESCRIPTOR, session.os);
        objectEncoderContext.add(DEVICE_DESCRIPTOR, session.device);
        objectEncoderContext.add(EVENTS_DESCRIPTOR, session.events);
        objectEncoderContext.add(GENERATOR_TYPE_DESCRIPTOR, session.generatorType);
    }
}
