/*
 * Encodes a log file as a "filename" string field followed by a "contents" byte-array field
 * through a Firebase ObjectEncoderContext. The descriptors carry only names, with no annotations.
 * The value must be a LogFileContents at runtime, or the cast throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogFileEncoder implements ObjectEncoder {
    public static final LogFileEncoder INSTANCE = new LogFileEncoder();

    public static final FieldDescriptor FILENAME_FIELD = FieldDescriptor.of("filename");
    public static final FieldDescriptor CONTENTS_FIELD = FieldDescriptor.of("contents");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogFile logFile = (LogFile)value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;

        {
            LogFileContents file = (LogFileContents)logFile;
            String filename = file.filename;
            objectEncoderContext.add(LogFileEncoder.FILENAME_FIELD, filename);
        }
        {
            LogFileContents file = (LogFileContents)logFile;
            byte[] contents = file.bytes;
            objectEncoderContext.add(LogFileEncoder.CONTENTS_FIELD, contents);
        }
    }
}
