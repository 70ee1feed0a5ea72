/*
 * Accepts writes while keeping real-stream argument checks: null arrays throw, and bad offsets
 * throw as well.
 */
package unnamed;

import java.io.OutputStream;

/** Implementation of {@link OutputStream} that simply discards written bytes. */
public final class NullOutputStream extends OutputStream {
  @Override
  public void write(int b) {}

  @Override
  public void write(byte[] b) {
    b.getClass();
  }

  @Override
  public void write(byte[] b, int off, int len) {
    b.getClass();
    // Throws unless 0 <= off <= off+len <= b.length; for length 4, off 2, len 3 the end 5 exceeds
    // 4.
    com.google.common.base.Preconditions.checkPositionIndexes(off, off + len, b.length);
  }

  @Override
  public String toString() {
    return "ByteStreams.nullOutputStream()";
  }
}
