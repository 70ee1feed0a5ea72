/*
 * Reads newline-terminated lines from a file stream through an 8192-byte buffer, where pos and end
 * bound the bytes not yet returned. Text is decoded in the one charset the constructor accepts.
 * readLine and close both lock on the stream, so calls from different threads run one at a time.
 * close marks the reader closed by dropping the buffer, which readLine then reports as an
 * IOException. At end of stream readLine throws EOFException rather than returning null, so
 * callers stop reading by catching it.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable, AutoCloseable {

    public final Charset charset;
    public final FileInputStream stream;
    public int pos;
    public int end;
    public byte[] buffer;

    public LineReader(FileInputStream stream, Charset charset) {
        if (charset == null) throw new NullPointerException();
        // Only a charset equal to TextCharsets.UTF_8 is accepted; any other throws before the
        // stream is stored.
        if (!charset.equals(TextCharsets.UTF_8)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) throw new IOException("LineReader is closed");
            if (pos >= end) {
                int bufLen = buffer.length;
                int read = stream.read(buffer, 0, bufLen);
                if (read == -1) {
                    throw new EOFException();
                } else {
                    pos = 0;
                    end = read;
                }
            }

            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // A '\r' just before the '\n' is left out. For buffered bytes "ab\r\n" at pos
                    // 0, i is 3 and lineEnd is 2, so the result is "ab" and pos becomes 4.
                    int lineEnd = (i != pos && buffer[i-1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // No complete line buffered: collect the remainder and keep refilling until a newline shows up
            ByteArrayAccumulator out = new ByteArrayAccumulator(this, (end - pos) + 80);

            while (true) {
                out.write(buffer, pos, end - pos);
                // Marks the buffer empty before reading. If read throws, the next call sees pos >=
                // end and refills, instead of returning bytes already copied into out.
                end = -1;
                int bufLen = buffer.length;
                int read = stream.read(buffer, 0, bufLen);

                if (read == -1) {
                    throw new EOFException();
                }

                pos = 0;
                end = read;
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

}
