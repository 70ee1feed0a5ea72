/*
 * Adapts four kinds of byte targets to the OutputStream API, with variant choosing the target and
 * each method casting delegate to match. Variants 0 and 2 write into an okio Buffer, 1 into a
 * FileOutputStream, and any other value into a BufferedSink that must still be open. Close only
 * reaches the sink, and flush only reaches the file or an open sink, so buffer targets ignore
 * both.
 */
package unnamed

import java.io.FileOutputStream
import okio.BufferedSink
import java.io.IOException
import java.io.OutputStream

class DelegatingOutputStream : OutputStream, AutoCloseable {
    // Selects the kind of target the writes are forwarded to
    private var variant: Int = 0
    /**
     * Holds a Buffer, FileOutputStream or BufferedSink; if it does not match variant, the casts
     * throw ClassCastException.
     */
    private var delegate: Any? = null

    @Throws(IOException::class)
    override fun write(value: Int) {
        when (variant) {
            0 -> (delegate as okio.Buffer).writeByte(value)
            1 -> (delegate as FileOutputStream).write(value)
            2 -> (delegate as okio.Buffer).writeByte(value)
            else -> {
                val sink = delegate as BufferedSink
                // The check comes before the buffer write, so nothing is buffered once it fails.
                if (!sink.isOpen) {
                    throw IOException("closed")
                }
                sink.buffer.writeByte(value)
                // Only full segments move on to the underlying sink, so single bytes can stay
                // buffered until flush or close.
                sink.emitCompleteSegments()
            }
        }
    }

    @Throws(IOException::class)
    override fun write(bytes: ByteArray, offset: Int, byteCount: Int) {
        when (variant) {
            0 -> (delegate as okio.Buffer).write(bytes, offset, byteCount)
            1 -> (delegate as FileOutputStream).write(bytes, offset, byteCount)
            2 -> (delegate as okio.Buffer).write(bytes, offset, byteCount)
            else -> {
                val sink = delegate as BufferedSink
                if (!sink.isOpen) {
                    throw IOException("closed")
                }
                sink.buffer.write(bytes, offset, byteCount)
                sink.emitCompleteSegments()
            }
        }
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray) {
        // Other variants go through OutputStream.write(b), which forwards to write(b, 0, b.size)
        // and so to the matching branch above.
        when (variant) {
            1 -> (delegate as FileOutputStream).write(b)
            else -> super.write(b)
        }
    }

    /**
     * A bare FileOutputStream always gets variant 1.
     */
    constructor(fileOutputStream: FileOutputStream) : this(fileOutputStream, 1)

    constructor(target: Any, variant: Int) {
        this.variant = variant
        this.delegate = target
    }

    override fun close() {
        when (variant) {
            // Buffer and file targets are left open; only a BufferedSink target is closed.
            0 -> return
            1 -> return
            2 -> return
            else -> (delegate as BufferedSink).close()
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        when (variant) {
            0 -> return
            1 -> (delegate as FileOutputStream).flush()
            2 -> return
            else -> {
                (delegate as BufferedSink).let {
                    // When the sink is closed, flush does nothing here.
                    if (it.isOpen) {
                        it.flush()
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return when (variant) {
            // The template inserts the delegate's own text and then the literal text
            // .outputStream(); variant 1 and unknown variants use the default form.
            0 -> (delegate as okio.Buffer).let { "$it.outputStream()" }
            2 -> (delegate as okio.Buffer).let { "$it.outputStream()" }
            3 -> (delegate as BufferedSink).let { "$it.outputStream()" }
            else -> super.toString()
        }
    }
}
