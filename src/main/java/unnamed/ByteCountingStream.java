/*
 * An OutputStream that keeps none of the bytes written to it and only adds their number to count.
 * The mode chooses the path: mode 1 counts whole arrays directly, and the ranged write skips
 * bounds checks only in mode 0.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public final int mode;

    @Override
    public final void write(int b) {
        switch (mode) {
            case 0 -> {
                this.count += 1L;
            }
            default -> {
                this.count += 1L;
            }
        }
    }

    /**
     * Modes other than 1 fall to OutputStream.write(byte[]), which calls write(b, 0, b.length), so
     * the length is still counted there.
     */
    public void write(byte[] byteArray) throws IOException {
        switch (this.mode) {
            case 1 -> this.count = byteArray.length + this.count;
            default -> super.write(byteArray);
        }
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        switch (mode) {
            case 0 -> {
                this.count += len;
            }
            default -> {
                // The off + len < 0 test catches int overflow. For example, off 1 and len
                // Integer.MAX_VALUE wrap to a negative sum.
                if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
                    throw new IndexOutOfBoundsException();
                }
                count += len;
            }
        }
    }

    public ByteCountingStream(int mode) {
        this.mode = mode;
    }

    /**
     * A running total that nothing in this class resets.
     */
    public long count;
}
