/*
 * Declares a readable byte source that is both a Source and a ReadableByteChannel. It offers typed
 * reads (bytes, shorts, ints, longs, decimal longs, UTF-8 strings and lines), searches for bytes,
 * comparisons against ByteString ranges, and peeking. Only readUtf8, readUtf8Line, require,
 * readShort, readLong and readDecimalLong declare EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface ByteSource extends Source, ReadableByteChannel {
    String readUtf8(long byteCount) throws EOFException;

    long indexOf(BufferedSink bottomBuffer);

    boolean rangeEquals(long offset, ByteString bytes);

    String readString(Charset charset);

    ByteString readByteString();

    String readUtf8Line() throws EOFException;

    int readInt();

    Buffer2 getBuffer();

    void require(long byteCount) throws EOFException;

    Buffer2 buffer();

    short readShort() throws EOFException;

    long readLong() throws EOFException;

    int select(ByteMatcher options);

    PeekSource peek();

    byte[] readByteArray();

    long indexOfByteString(ByteString targetBytes);

    byte readByte();

    boolean request(long byteCount);

    void skip(long byteCount);

    long indexOfBytes(ByteString targetBytes);

    InputStream inputStream();

    long readDecimalLong() throws EOFException;
}
