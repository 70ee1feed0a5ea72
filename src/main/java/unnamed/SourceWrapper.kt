/*
 * Wraps an optional byte source behind a lock-guarded closed flag. Once closed, asking for the
 * source or the file throws IllegalStateException; closing sets the flag first, then closes the
 * source, rethrowing runtime exceptions and discarding other exceptions.
 */
package unnamed

class SourceWrapper(val source: ByteSource?, override val c0: FileSystem, override val x: AppLogger2) : tk2 {
    var closed = false
    val lock = Any()

    override fun close() = synchronized(lock) {
        closed = true
        try {
            source?.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
        }
    }


    override val d0: DiskFile?
        get() = synchronized(lock) {
            if (closed) throw IllegalStateException("closed")
            null
        }

    override fun source(): ByteSource = synchronized(lock) {
        if (closed) throw IllegalStateException("closed")
        source ?: run {
            // no file is kept, so this path always fails with a NullPointerException
            c0.i(null!!)
            throw NullPointerException()
        }
    }
}
