// Stand-in for the vendor SDK's writing transport over an output stream (shaded Thrifty).
package unnamed;

import java.io.OutputStream;

public final class BinaryWriter extends StreamTransport {
    public BinaryWriter(OutputStream out) {
        super(out);
    }
}
