/*
 * Holds writes in an in-memory Buffer2 and forwards them to an underlying Sink. Most write methods
 * append to the buffer and then call emitCompleteSegments, which passes on only the byte count the
 * buffer reports as complete, so a partial tail stays buffered until flush or close. The closed
 * flag is shared by all members: writes, flush and emitCompleteSegments throw
 * IllegalStateException once close has run.
 */
package unnamed

import java.nio.ByteBuffer
import okio.ByteString

class BufferedSinkWrapper(val sink: Sink) : BufferedSink {
    val buffer = Buffer2()
    var closed = false

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        // Returns the byte count the buffer reports as taken from source.
        val result = buffer.write(source)
        emitCompleteSegments()
        return result
    }

    override fun write(source: Buffer2, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    override fun write(source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source)
        emitCompleteSegments()
        return this
    }

    override fun write(source: ByteArray, i: Int, i2: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source, i, i2)
        emitCompleteSegments()
        return this
    }

    override fun writeUtf8(string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        emitCompleteSegments()
        return this
    }

    override fun writeUtf8Range(i: Int, i2: Int, string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8Range(i, i2, string)
        emitCompleteSegments()
        return this
    }

    override fun buffer(): Buffer2 {
        return buffer
    }

    override fun close() {
        if (!closed) {
            var error: Throwable? = null

            // Remaining bytes are written first, and the sink is closed even if that write failed.
            try {
                val size: Long = buffer.size
                if (size > 0L) {
                    sink.write(buffer, size)
                }
            } catch (e: Throwable) {
                error = e
            }

            try {
                sink.close()
            } catch (e: Throwable) {
                // Only the first failure is kept; a later failure from closing the sink is
                // dropped.
                if (error == null) {
                    error = e
                }
            }

            // The flag is set before rethrowing, so a second close does nothing even after an
            // error.
            closed = true
            if (error != null) {
                throw error
            }
        }
    }

    override fun writeByteString(byteString: ByteString): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(byteString)
        emitCompleteSegments()
        return this
    }

    /**
     * Unlike emitCompleteSegments, flush forwards the whole buffer, including a partial tail, and
     * then flushes the sink.
     */
    override fun flush() {
        check(!closed) { "closed" }
        val size: Long = buffer.size
        if (size > 0) {
            sink.write(buffer, size)
        }
        sink.flush()
    }

     fun emitCompleteSegments(): BufferedSink {
        check(!closed) { "closed" }
        val byteCount: Long = buffer.completeSegmentByteCount()
        // A count of zero sends nothing to the sink.
        if (byteCount > 0L) {
            sink.write(buffer, byteCount)
        }

        return this
    }

     fun appendInt(i: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeInt(i)
        emitCompleteSegments()
        return this
    }

    override fun isOpen(): Boolean {
        return !closed
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }

    override fun toString(): String {
        return "buffer($sink)"
    }

    override fun writeDecimalLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(v)
        emitCompleteSegments()
        return this
    }

    /**
     * Reads up to 8192 bytes per pass until the source returns -1, emitting after each pass. An
     * empty source returns 0.
     */
    override fun writeAll(source: Source): Long {
        var totalBytesRead = 0L

        while(true) {
            val readCount: Long = source.read(buffer, 8192L)
            if (readCount == -1L) {
                return totalBytesRead
            }

            totalBytesRead += readCount
            emitCompleteSegments()
        }
    }

    override fun writeByte(i: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeByte(i)
        emitCompleteSegments()
        return this
    }
}
