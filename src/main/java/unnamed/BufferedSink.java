/*
 * Declares a sink that is also a WritableByteChannel, whose write methods return the sink for
 * chaining. buffer exposes its Buffer2, and writeAll drains a Source and returns a long.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink writeUtf8(String string);

    BufferedSink writeUtf8Range(int beginIndex, int endIndex, String string);

    Buffer2 buffer();

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeDecimalLong(long value);

    long writeAll(Source source);

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink writeByte(int value);
}
