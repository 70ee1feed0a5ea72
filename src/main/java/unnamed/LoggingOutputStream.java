/*
 * Output stream that passes each byte to the wrapped stream and then copies the same bytes into a
 * LogHandler built from the given logger and int. Closing closes the handler first and then the
 * underlying stream.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

public final class LoggingOutputStream extends FilterOutputStream implements AutoCloseable {
    public final LogHandler logHandler;

    public LoggingOutputStream(OutputStream outputStream, Logger logger, int i) {
        super(outputStream);
        this.logHandler = new LogHandler(logger, i);
    }

    @Override // java.io.OutputStream, java.io.FilterOutputStream, java.lang.AutoCloseable, java.io.Closeable
    public final void close() throws IOException {
        this.logHandler.close();
        super.close();
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        // The wrapped stream is written first, so if it throws, the handler never receives those
        // bytes.
        this.out.write(i);
        this.logHandler.write(i);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        // Overriding the array form forwards the whole range in one call, instead of
        // FilterOutputStream's default loop that writes one byte at a time.
        this.out.write(bArr, i, i2);
        this.logHandler.write(bArr, i, i2);
    }
}
