/*
 * Wraps another Source and passes read, timeout and close straight to it, so subclasses override
 * only the calls they want to intercept.
 */
package unnamed

import java.io.IOException

abstract class ForwardingSource(
    @get:JvmName("delegate")
    val delegate: Source
) : Source {

    /**
     * A separate JVM name keeps this function from clashing with the property getter, which is
     * also named delegate.
     */
    @JvmName("_deprecated_delegate")
    @Deprecated("Use the delegate property")
    fun delegate(): Source = delegate

    @Throws(IOException::class)
    override fun read(sink: Buffer2, byteCount: Long): Long = delegate.read(sink, byteCount)

    override fun timeout(): Timeout = delegate.timeout()

    override fun close() {
        delegate.close()
    }

    override fun toString(): String {
        return javaClass.simpleName + "(" + delegate + ")"
    }
}
