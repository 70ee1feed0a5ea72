/*
 * Encodes a ProcessInfo2 through Firebase's encoder context as four named fields: processName as
 * an object, pid and importance as ints, and defaultProcess as a boolean. One shared INSTANCE
 * serves every call, since the encoder keeps no per-call state.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ProcessInfoEncoder implements ObjectEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    /**
     * These descriptor names become the keys in the encoded output, so renaming one changes the
     * format readers see.
     */
    public static final FieldDescriptor processNameKey = FieldDescriptor.of("processName");
    public static final FieldDescriptor pidKey = FieldDescriptor.of("pid");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");
    public static final FieldDescriptor defaultProcessKey = FieldDescriptor.of("defaultProcess");

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        ProcessInfo2 processInfo = (ProcessInfo2) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.addObject(processNameKey, processInfo.processName);
        objectEncoderContext.addInt(pidKey, processInfo.pid);
        objectEncoderContext.addInt(importanceKey, processInfo.importance);
        objectEncoderContext.addBoolean(defaultProcessKey, processInfo.defaultProcess);
    }
}
