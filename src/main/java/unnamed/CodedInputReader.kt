package unnamed

import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.IOException

/**
 * Abstract protobuf input reader that also keeps a synchronized LIFO pool of byte and char arrays.
 */
abstract class CodedInputReader {
    // Weight of the arrays currently held in the pool
    @JvmField
    var pooledSize = 0

    @JvmField
    var pool: Any? = null

    /**
     * Both branches create an empty deque. The no-argument constructor leaves pool null, and the
     * pooling methods cast it, so they need this constructor.
     */
    constructor(i: Int) {
        when (i) {
            1 -> pool = ArrayDeque<Any>()
            else -> pool = ArrayDeque<Any>()
        }
    }

    constructor()

    @Throws(IOException::class)
    abstract fun readRawVarint32(): Int

    @Throws(IOException::class)
    abstract fun readRawVarint64(): Long

    abstract fun getBytesUntilLimit(): Int

    @Throws(IOException::class)
    abstract fun isAtEnd(): Boolean

    @Throws(IOException::class)
    abstract fun readStringRequireUtf8(): String

    @Throws(IOException::class)
    abstract fun readBytes(): ByteString

    @Throws(IOException::class)
    abstract fun readBool(): Boolean

    @Throws(IOException::class)
    abstract fun readUInt32(): Int

    @Throws(IOException::class)
    abstract fun readEnum(): Int

    @Throws(IOException::class)
    abstract fun readSFixed32(): Int

    @Throws(IOException::class)
    abstract fun readSFixed64(): Long

    @Throws(IOException::class)
    abstract fun readFloat(): Float

    @Throws(IOException::class)
    abstract fun readDouble(): Double

    @Throws(IOException::class)
    abstract fun readUInt64(): Long

    @Throws(IOException::class)
    abstract fun readInt32(): Int

    @Throws(IOException::class)
    abstract fun readFixed64(): Long

    @Throws(IOException::class)
    abstract fun readFixed32(): Int

    @Throws(IOException::class)
    abstract fun readString(): String

    @Throws(IOException::class)
    abstract fun skipField(tag: Int): Boolean

    @Throws(InvalidProtocolBufferException::class)
    abstract fun pushLimit(byteLimit: Int): Int

    abstract fun popLimit(oldLimit: Int)

    @Throws(InvalidProtocolBufferException::class)
    abstract fun checkLastTagWas(tag: Int)

    @Throws(IOException::class)
    abstract fun readInt64(): Long

    @Throws(IOException::class)
    abstract fun readSInt32(): Int

    /**
     * Returns the most recently pooled array; size is used only when the pool is empty, so a
     * reused array keeps its own length. Byte arrays weigh half their length.
     */
    open fun takeByteArray(size: Int): ByteArray {
        synchronized(this) {
            val deque = this.pool as ArrayDeque<Any>
            val ta: Any? = if (deque.isEmpty()) {
                null
            } else {
                deque.removeLast()
            }
            val ta2: ByteArray? = ta as ByteArray?
            ta2?.let {
                this.pooledSize -= it.size shr 1
            }
            return ta2 ?: ByteArray(size)
        }
    }

    open fun takeCharArray(size: Int): CharArray {
        synchronized(this) {
            val deque = this.pool as ArrayDeque<Any>
            val ta: Any? = if (deque.isEmpty()) {
                null
            } else {
                deque.removeLast()
            }
            val ta2: CharArray? = ta as CharArray?
            ta2?.let {
                this.pooledSize -= it.size
            }
            return ta2 ?: CharArray(size)
        }
    }

    /**
     * Admits an array only if its full length plus the current weight stays below POOL_SIZE;
     * otherwise the array is dropped.
     */
    open fun returnByteArray(array: ByteArray) {
        synchronized(this) {
            if (array.size + this.pooledSize < JsonBufferPoolConfig.POOL_SIZE) {
                this.pooledSize += array.size shr 1
                (pool as ArrayDeque<Any>).addLast(array)
            }
        }
    }

    open fun returnCharArray(array: CharArray) {
        synchronized(this) {
            if (array.size + this.pooledSize < JsonBufferPoolConfig.POOL_SIZE) {
                this.pooledSize += array.size
                (pool as ArrayDeque<Any>).addLast(array)
            }
        }
    }
}
