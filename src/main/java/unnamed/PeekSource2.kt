package unnamed

/**
 * Reads ahead from a source, and can be used to peek at data in the source without
 * consuming it. This instance forbids modifying the source while peeking to avoid reading
 * stale data.
 */
class PeekSource2(upstream: ByteSource) : Source {
  var closed = false
  val upstream: ByteSource
  val buffer: Buffer2
  var expectedSegment: ByteSegment? = null
  var expectedPos = 0
  var pos: Long = 0L

  init {
    this.upstream = upstream
    buffer = upstream.buffer
    expectedSegment = buffer.head
    expectedPos = expectedSegment?.pos ?: -1
  }

  override fun read(sink: Buffer2, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    check(!closed) { "closed" }

    // The upstream head segment and its position must not change after peeking starts. Reading
    // from upstream moves them and invalidates this source.
    check(
      expectedSegment == null ||
        expectedSegment === buffer.head &&
        expectedPos == buffer.head!!.pos
    ) { "Peek source is invalid because upstream source was used" }
    if (byteCount == 0L) return 0L
    // Asks upstream to buffer at least one byte past the peeked offset. A false result means
    // upstream is exhausted.
    if (!upstream.request(pos + 1)) return -1L

    // If the buffer was empty at construction, the head is recorded after the first fill.
    if (expectedSegment == null && buffer.head != null) {
      expectedSegment = buffer.head
      expectedPos = buffer.head!!.pos
    }

    // Copies without consuming. Example: with 10 bytes buffered, pos 4 and byteCount 100, six
    // bytes are copied.
    val toRead = minOf(byteCount, buffer.size - pos)
    buffer.copyTo(sink, pos, toRead)
    pos += toRead
    return toRead
  }

  override fun timeout(): Timeout {
    return upstream.timeout()
  }

  /**
   * Closing this source leaves upstream open.
   */
  override fun close() {
    closed = true
  }
}
