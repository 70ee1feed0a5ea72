package unnamed

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import java.io.IOException
import java.io.InputStream

/**
 * Glide's image-header stream reader (library internal), moved out of MultiCallback.
 */
class GlideStreamReader(@JvmField val viewGroup: Any?) : DataReader {

    /**
     * Skips up to n bytes and returns how many were skipped. A negative n skips nothing and
     * returns 0. The result is below n only when the stream ends first.
     */
    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        if (n < 0) {
            return 0
        }
        // toSkip counts the bytes still to skip, so n - toSkip is the amount actually consumed.
        var toSkip = n
        while (toSkip > 0) {
            val skipped = (viewGroup as InputStream).skip(toSkip)
            if (skipped > 0) {
                toSkip -= skipped
            } else {
                // Skip has no specific contract as to what happens when you reach the end
                // of the stream. To differentiate between temporarily not having more data
                // and having finished the stream, we read a single byte when we fail to
                // skip any amount of data.
                val testEofByte = (viewGroup as InputStream).read()
                // A read of -1 means the stream has ended, so the loop stops and returns the
                // partial count. Any other value means one byte was consumed, so it counts toward
                // the skip.
                if (testEofByte == -1) {
                    break
                } else {
                    toSkip--
                }
            }
        }
        return n - toSkip
    }

    /**
     * Combines two single-byte reads big-endian, first byte high. For example, the bytes 0x12 then
     * 0x34 give 0x1234, which is 4660.
     */
    @Throws(IOException::class)
    override fun readInt(): Int {
        val ch1 = readShort()
        val ch2 = readShort()
        return (ch1.toInt() shl 8) or ch2.toInt()
    }

    /**
     * Returns the next single byte (0..255) as a Short. An exhausted stream throws
     * EndOfFileException instead of returning -1.
     */
    @Throws(IOException::class)
    override fun readShort(): Short {
        val bits = (viewGroup as InputStream).read()
        if (bits == -1) {
            throw EndOfFileException()
        }
        return bits.toShort()
    }

    /**
     * Reads until size bytes fill bytes from offset 0, or until the stream ends. It returns the
     * count read, which can be short. It throws only when nothing at all could be read because the
     * stream had already ended.
     */
    @Throws(IOException::class)
    override fun readFully(size: Int, bytes: ByteArray): Int {
        var total = 0
        var read = 0
        // A single read can return fewer bytes than asked, so the loop keeps requesting the
        // remainder at offset total.
        while (total < size) {
            read = (viewGroup as InputStream).read(bytes, total, size - total)
            if (read == -1) break
            total += read
        }
        // If total == 0 and read == -1 the stream is at the end
        if (total == 0 && read == -1) throw EndOfFileException()
        return total
    }
}
