/*
 * Serializes work on a named resource. Threads in this process share one ReentrantLock per name,
 * and lock can also take an OS file lock on a file in lockDirectory built from name. Call unlock
 * only after lock and from the same thread, because unlock closes the file channel and then
 * releases the thread lock.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class NamedFileLock(name: String, lockDirectory: File?, val shared: Boolean) {
    val lockFile: File? = lockDirectory?.let { dir ->
        File(dir, TextFormatter.concat(name, ".lck"))
    }

    val threadLock: Lock

    var channel: FileChannel? = null

    init {
        // Guards the shared HashMap, so two instances created with the same name get the same
        // lock.
        synchronized(locks) {
            threadLock = locks[name] ?: ReentrantLock().also { locks[name] = it }
        }
    }

    fun lock(withFile: Boolean) {
        threadLock.lock()

        if (!withFile) {
            return
        }

        try {
            if (lockFile == null) {
                throw IOException("No lock directory was provided.")
            }

            lockFile.parentFile?.mkdirs()

            val channel = FileOutputStream(lockFile).channel
            try {
                channel.lock()
            } catch (e: IOException) {
                channel.close()
                throw e
            }
            this.channel = channel
        } catch (e: IOException) {
            // A file-lock failure is swallowed: the thread lock stays held, so unlock must still
            // be called.
            channel = null
        }
    }

    fun unlock() {
        try {
            channel?.close()
        } catch (e: IOException) {}

        threadLock.unlock()
    }

    companion object {
        @JvmField
        val locks = HashMap<String, Lock>()
    }
}
