/*
 * Wraps an OutputStream and counts the bytes written through it, while flush and close pass
 * straight through.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends OutputStream implements AutoCloseable {
    /**
     * The count rises only after the wrapped write returns, so a write that throws adds nothing.
     */
    private long count = 0;
    private final OutputStream out;

    public CountingOutputStream(OutputStream outputStream) {
        this.out = outputStream;
    }

    public final long getCount() {
        return this.count;
    }

    public final void write(@NonNull byte[] bArr) throws IOException {
        this.out.write(bArr);
        this.count += bArr.length;
    }

    @Override // java.io.OutputStream
    public final void write(@NonNull byte[] bArr, int i, int length) throws IOException {
        this.out.write(bArr, i, length);
        this.count += length;
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        this.out.flush();
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.out.close();
    }

    /**
     * Counts one byte per call; by the OutputStream contract only the low 8 bits of i are written.
     */
    public final void write(int i) throws IOException {
        this.out.write(i);
        this.count++;
    }
}
