/*
 * Adapts five kinds of byte source to InputStream, and kind decides how each call treats the
 * source. Kinds 0 and 3 read straight from an in-memory buffer. Kind 1, kind 4 and any other kind
 * refill a buffer from an underlying source in 8192-byte steps and reject use after close. Kind 2
 * wraps a zip stream and feeds each byte read into a CRC32. Every overridden method switches on
 * the same kind, so a source of the wrong type for its kind fails with a ClassCastException on
 * first use.
 */
package unnamed

import okio.Buffer
import com.dortelor.okio.RealBufferedSource
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.util.zip.CRC32
import net.lingala.zip4j.exception.ZipException

/**
 * Exposes a buffer, a buffered source or a checked zip stream as an [InputStream].
 */
class SourceInputStream : InputStream {

    /**
     * Set at construction and never changed. The channel constructor takes it as given, so it must
     * match the channel's real type for the casts below.
     */
    val kind: Int
    val source: Closeable

    constructor(channel: ReadableByteChannel, kind: Int) {
        this.kind = kind
        this.source = channel
    }

    constructor(stream: CheckedZipStream) {
        this.kind = 2
        this.source = stream
    }

    @Throws(IOException::class)
    override fun read(): Int {
        when (this.kind) {
            // Bytes are masked with 0xFF, so values are 0 to 255 and -1 is kept for end of data.
            // For example, the byte -1 becomes 255.
            0 -> return if ((this.source as Buffer2).size > 0L) {
                (this.source.readByte().toInt()) and 0xFF
            } else {
                -1
            }
            1 -> {
                val peekSource = this.source as PeekSource
                if (peekSource.closed) {
                    throw IOException("closed")
                }
                val buffer = peekSource.buffer
                // When the buffer is empty, one refill of up to 8192 bytes is tried. A result of
                // -1 from the underlying source means end of stream.
                return if (buffer.size == 0L && peekSource.source.read(buffer, 8192L) == -1L) {
                    -1
                } else {
                    (buffer.readByte().toInt()) and 0xFF
                }
            }
            2 -> {
                val read = (this.source as CheckedZipStream).read()
                // The checksum is updated only for real bytes, not for the -1 end marker, and only
                // when a CRC holder exists.
                if ((read != -1) && (source.crcHolder != null)) {
                    (source.crcHolder!!.checksum as CRC32).update(read)
                }
                return read
            }
            3 -> return if ((this.source as Buffer).size > 0L) {
                (this.source.readByte().toInt()) and 0xFF
            } else {
                -1
            }
            else -> {
                val bufferedSource = this.source as RealBufferedSource
                if (bufferedSource.closed) {
                    throw IOException("closed")
                }
                val buffer = bufferedSource.buffer
                return if (buffer.size == 0L && bufferedSource.source.read(buffer, 8192L) == -1L) {
                    -1
                } else {
                    (buffer.readByte().toInt()) and 0xFF
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun read(data: ByteArray, offset: Int, byteCount: Int): Int {
        when (this.kind) {
            0 -> return (this.source as Buffer2).read(data, offset, byteCount)
            1 -> {
                val peekSource = this.source as PeekSource
                if (peekSource.closed) {
                    throw IOException("closed")
                }
                // Offset and count are checked before any refill, so bad arguments fail without
                // pulling data from the source.
                ByteRangeChecks.checkOffsetAndCount(data.size.toLong(), offset.toLong(), byteCount.toLong())
                val buffer = peekSource.buffer
                return if (buffer.size == 0L && peekSource.source.read(buffer, 8192L) == -1L) {
                    -1
                } else {
                    // Returns at most what is buffered after one refill, which can be fewer than
                    // byteCount.
                    buffer.read(data, offset, byteCount)
                }
            }
            2 -> {
                val read = (this.source as CheckedZipStream).read(data, offset, byteCount)
                // Only the bytes actually read, from offset up to the returned count, update the
                // CRC. A result of 0 or -1 leaves it unchanged.
                if ((read > 0) && (source.crcHolder != null)) {
                    (source.crcHolder!!.checksum as CRC32).update(data, offset, read)
                }
                return read
            }
            3 -> return (this.source as Buffer).read(data, offset, byteCount)
            else -> {
                val bufferedSource = this.source as RealBufferedSource
                if (bufferedSource.closed) {
                    throw IOException("closed")
                }
                OffsetChecks.checkOffsetAndCount(data.size.toLong(), offset.toLong(), byteCount.toLong())
                val buffer = bufferedSource.buffer
                return if (buffer.size == 0L && bufferedSource.source.read(buffer, 8192L) == -1L) {
                    -1
                } else {
                    buffer.read(data, offset, byteCount)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun read(data: ByteArray): Int {
        return when (this.kind) {
            // Kind 2 routes through the three-argument read, so the CRC update applies. Other
            // kinds use InputStream's default, which also calls the three-argument read.
            2 -> this.read(data, 0, data.size)
            else -> super.read(data)
        }
    }

    private fun reserveOpen() {}

    private fun reserveClose() {}

    @Throws(IOException::class)
    override fun available(): Int {
        return when (this.kind) {
            // Buffer sizes are longs, so they are capped at Int.MAX_VALUE before conversion.
            0 -> minOf((this.source as Buffer2).size, Int.MAX_VALUE.toLong()).toInt()
            1 -> {
                val peekSource = this.source as PeekSource
                if (peekSource.closed) {
                    throw IOException("closed")
                }
                // Reports only what is already buffered, without reading from the underlying
                // source.
                minOf(peekSource.buffer.size, Int.MAX_VALUE.toLong()).toInt()
            }
            2 -> (this.source as CheckedZipStream).available()
            3 -> minOf((this.source as Buffer).size, Int.MAX_VALUE.toLong()).toInt()
            else -> {
                val bufferedSource = this.source as RealBufferedSource
                if (bufferedSource.closed) {
                    throw IOException("closed")
                }
                minOf(bufferedSource.buffer.size, Int.MAX_VALUE.toLong()).toInt()
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        when (this.kind) {
            // Closing a plain buffer does nothing, so this stream can still read from it
            // afterwards.
            0 -> { /* do nothing */ }
            1 -> (this.source as PeekSource).close()
            2 -> {
                // The CRC holder is released only if the zip stream closes without error. A
                // ZipException is rethrown as an IOException that carries only its message.
                try {
                    (this.source as CheckedZipStream).close()
                    if (source.crcHolder != null) {
                        source.crcHolder!!.release()
                    }
                } catch (e: ZipException) {
                    throw IOException(e.message)
                }
            }
            3 -> { /* do nothing */ }
            else -> (this.source as RealBufferedSource).close()
        }
    }

    @Throws(IOException::class)
    override fun skip(byteCount: Long): Long {
        return when (this.kind) {
            // Kind 2 hands skip to the zip stream, so skipped bytes never pass through this
            // class's CRC update.
            2 -> (this.source as CheckedZipStream).skip(byteCount)
            else -> super.skip(byteCount)
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            // Kind 2 and any kind outside 0 to 4 fall back to the default object description.
            0 -> (this.source as Buffer2).toString() + ".inputStream()"
            1 -> (this.source as PeekSource).toString() + ".inputStream()"
            3 -> (this.source as Buffer).toString() + ".inputStream()"
            4 -> (this.source as RealBufferedSource).toString() + ".inputStream()"
            else -> super.toString()
        }
    }
}
