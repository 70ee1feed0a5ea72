/*
 * Wraps a data sink in one of two ways, chosen by constructor and stored in mode. In mode 0 it
 * keeps a Deflater and a buffered wrapper of the segment buffer it was given. Write feeds source
 * segments to the deflater, and deflate() copies its output into segments of the buffered sink.
 * Flush forces a sync flush, and close finishes the stream. In mode 1 each call is forwarded to
 * the wrapped sink, and the first IOException is passed to the callback. After that, writes are
 * discarded and flushes are skipped.
 */
package unnamed

import java.io.IOException
import java.util.zip.Deflater

/**
 * Mode 0 deflates written data into a buffered sink; mode 1 forwards to a sink and
 * reports I/O failures to a callback instead of throwing them.
 */
class DeflaterSink : DataSink {
    // Set once closed (mode 0) or after the first I/O failure (mode 1).
    var closed = false
    /**
     * 0 selects the deflating behaviour and 1 the forwarding behaviour; every method branches on
     * it, and any value other than 0 takes the mode 1 path.
     */
    val mode: Int
    val sink: DataSink
    /**
     * Holds the Deflater in mode 0 and the failure callback in mode 1, so each use casts it
     * according to mode.
     */
    val target: Any?

    constructor(sink: DataSink, onException: UnaryFunction) {
        mode = 1
        this.sink = sink
        this.target = onException
    }

    constructor(sink: SegmentBuffer, deflater: Deflater) {
        mode = 0
        this.sink = SinkUtils.buffer(sink)
        this.target = deflater
    }

    /**
     * Loops until the deflater produces nothing and needs more input; a zero result while it still
     * holds input or pending output runs the loop again.
     */
    fun deflate(syncFlush: Boolean) {
        val bufferedSink = sink as BufferedDataSink
        val buffer = bufferedSink.buffer
        while (true) {
            // Deflates into the tail segment from its limit up to the 8192 capacity, so a segment
            // with limit 8000 receives at most 192 bytes per call.
            val s = buffer.writableSegment(1)
            val deflater = target as Deflater
            val data = s.data

            // 8192 is the segment capacity.
            val i = try {
                val p = s.limit
                if (syncFlush) {
                    deflater.deflate(data, p, 8192 - p, Deflater.SYNC_FLUSH)
                } else {
                    deflater.deflate(data, p, 8192 - p)
                }
            } catch (e: NullPointerException) {
                // The deflater throws NullPointerException once end() has run, so deflating after
                // close surfaces as an IOException.
                throw IOException("Deflater already closed", e)
            }
            if (i > 0) {
                s.limit += i
                buffer.size += i.toLong()
                bufferedSink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                // A segment that was added but received no output is removed and recycled, so no
                // empty segment is left in the buffer.
                if (s.pos == s.limit) {
                    buffer.head = s.pop()
                    SegmentRecycler.recycle(s)
                }
                return
            }
        }

    }

    override fun write(source: SegmentBuffer, byteCount: Long) {
        when (mode) {
            0 -> {
                // Checks up front that byteCount does not exceed source.size, so the head!! below
                // never runs out of segments.
                ByteChecks.checkOffsetAndCount(source.size, 0L, byteCount)
                var remaining = byteCount
                while (remaining > 0) {
                    val head = source.head!!
                    // Takes at most one segment per pass: with byteCount 10000 and an 8192-byte
                    // head, 8192 bytes go first, that segment is recycled, and 1808 bytes follow
                    // from the next one.
                    val toDeflate = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
                    (target as Deflater).setInput(head.data, head.pos, toDeflate)

                    // deflate() returns only once the deflater needs input, so all toDeflate bytes
                    // have been consumed before the source is advanced by that amount.
                    deflate(false)

                    source.size -= toDeflate.toLong()
                    head.pos += toDeflate
                    if (head.pos == head.limit) {
                        source.head = head.pop()
                        SegmentRecycler.recycle(head)
                    }

                    remaining -= toDeflate.toLong()
                }
            }
            else -> {
                if (closed) {
                    // After a failure the bytes are still removed from the source, so callers keep
                    // a consistent view of what was written.
                    source.skip(byteCount)
                } else {
                    try {
                        sink.write(source, byteCount)
                    } catch (e: IOException) {
                        closed = true
                        (target as UnaryFunction).invoke(e)
                    }
                }
            }
        }
    }

    override fun flush() {
        when (mode) {
            0 -> {
                // SYNC_FLUSH makes the deflater emit everything pending on a byte boundary before
                // the buffered sink is flushed downstream.
                deflate(true)
                (sink as BufferedDataSink).flush()
            }
            else -> {
                if (closed) return
                try {
                    sink.flush()
                } catch (e: IOException) {
                    closed = true
                    (target as UnaryFunction).invoke(e)
                }
            }
        }
    }

    /**
     * In mode 1 close is attempted even after an earlier failure, unlike write and flush.
     */
    override fun close() {
        when (mode) {
            0 -> {
                val deflater = target as Deflater
                if (closed) return

                // Finish deflating, then release the deflater and close the sink;
                // the first failure is rethrown once everything has been attempted.
                var thrown: Throwable? = null
                try {
                    deflater.finish()
                    deflate(false)
                } catch (e: Throwable) {
                    thrown = e
                }

                try {
                    deflater.end()
                } catch (e: Throwable) {
                    if (thrown == null) thrown = e
                }

                try {
                    (sink as BufferedDataSink).close()
                } catch (e: Throwable) {
                    if (thrown == null) thrown = e
                }

                closed = true

                if (thrown != null) throw thrown
            }
            else -> {
                try {
                    sink.close()
                } catch (e: IOException) {
                    closed = true
                    (target as UnaryFunction).invoke(e)
                }
            }
        }
    }

    override fun timeout(): SinkTimeout {
        return when (mode) {
            // Reports the timeout of the sink underneath the buffer.
            0 -> (sink as BufferedDataSink).sink.timeout()
            else -> sink.timeout()
        }
    }

    override fun toString(): String {
        return when (mode) {
            0 -> "DeflaterSink(" + (sink as BufferedDataSink) + ")"
            else -> super.toString()
        }
    }
}
