package unnamed

import java.nio.ByteBuffer

// Glide's byte-array loader converter to ByteBuffer (library internal, kind 8 of AppUtilities), moved out of AppUtilities.
public class GlideByteBufferConverter : fs3 {
  public override fun a(): Class<*> {
    return ByteBuffer::class.java
  }

  /**
   * ByteBuffer.wrap shares the array without copying, so later changes to bytes show through the
   * returned buffer.
   */
  public override fun j(bytes: ByteArray): Any {
    return ByteBuffer.wrap(bytes)
  }
}
