/*
 * Wraps a source that must yield exactly expectedBytes, throwing IOException when the stream ends
 * short or runs over.
 */
package unnamed

import java.io.IOException

class LimitedSource(
    delegate: Source,
    private val expectedBytes: Long,
    private val checkLimit: Boolean
) : ForwardingSource(delegate) {

    private var bytesRead = 0L

    override fun read(sink: Buffer2, byteCount: Long): Long {
        var byteCountToRead: Long = byteCount
        // Once more than expectedBytes have been read, every further read asks the delegate for
        // zero bytes.
        if (bytesRead > this.expectedBytes) {
            byteCountToRead = 0L
        } else if (checkLimit) {
            val remainingBytes = this.expectedBytes - bytesRead
            // With checkLimit, reaching exactly expectedBytes reports end of stream, and each read
            // is capped to the remainder.
            if (remainingBytes == 0L) {
                return -1
            }
            byteCountToRead = minOf(byteCountToRead, remainingBytes)
        }
        val read = super.read(sink, byteCountToRead)
        if (read != -1L) {
            bytesRead += read
        }

        if (bytesRead < this.expectedBytes && read == -1L || bytesRead > this.expectedBytes) {
            // Excess bytes are cut from the end of the sink before throwing. With expected 10,
            // read 12 and sink size 12, 10 bytes are written back and the other 2 are cleared.
            if (read > 0L && bytesRead > this.expectedBytes) {
                val sinkSize = sink.size
                val underflow = bytesRead - this.expectedBytes
                val tempBuffer = Buffer2()
                tempBuffer.writeAll(sink)
                sink.write(tempBuffer, sinkSize - underflow)
                tempBuffer.clear()
            }
            throw IOException("expected ${expectedBytes} bytes but got $bytesRead")
        }
        return read
    }
}
