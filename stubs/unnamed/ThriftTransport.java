// Stand-in for the vendor SDK's Thrift transport base (shaded Thrifty Transport): moves the protocol's bytes.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class ThriftTransport implements Closeable {
    public abstract int read(byte[] buffer, int offset, int count) throws IOException;

    public abstract void write(byte[] buffer, int offset, int count) throws IOException;

    public void flush() throws IOException {
    }

    public void close() throws IOException {
    }
}
