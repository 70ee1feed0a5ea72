// Stand-in for the vendor SDK's stream transport (shaded Thrifty BufferTransport over java.io streams).
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamTransport extends ThriftTransport {
    private final InputStream in;
    private final OutputStream out;

    public StreamTransport(OutputStream out) {
        this.in = null;
        this.out = out;
    }

    public StreamTransport(InputStream in) {
        this.in = in;
        this.out = null;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        if (in == null) {
            throw new IOException("write-only transport");
        }
        int done = 0;
        while (done < count) {
            int n = in.read(buffer, offset + done, count - done);
            if (n < 0) {
                throw new EOFException();
            }
            done += n;
        }
        return done;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        if (out == null) {
            throw new IOException("read-only transport");
        }
        out.write(buffer, offset, count);
    }

    @Override
    public void flush() throws IOException {
        if (out != null) {
            out.flush();
        }
    }

    @Override
    public void close() throws IOException {
        if (out != null) {
            out.close();
        }
        if (in != null) {
            in.close();
        }
    }
}
