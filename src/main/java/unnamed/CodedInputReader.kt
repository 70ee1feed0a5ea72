/*
 * Declares the reads a protobuf decoder needs and leaves every one to subclasses: raw varints,
 * fixed-width and signed numbers, floats, strings, bytes, and skipping of unknown fields. Each
 * read consumes input, so calls must follow the order in which fields appear on the wire.
 * pushLimit and popLimit bracket a bounded region of input, such as a length-delimited nested
 * message. getBytesUntilLimit and isAtEnd report progress within that region.
 */
package unnamed

import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.IOException

/**
 * Abstract protobuf input reader.
 */
abstract class CodedInputReader {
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

    /**
     * The Int returned here is the value later handed to popLimit, so pushes and pops pair up in
     * nested order.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun pushLimit(byteLimit: Int): Int

    abstract fun popLimit(oldLimit: Int)

    @Throws(InvalidProtocolBufferException::class)
    abstract fun checkLastTagWas(tag: Int)

    @Throws(IOException::class)
    abstract fun readInt64(): Long

    /**
     * Under the protobuf wire format, sint32 values are zigzag-encoded, unlike the plain varint
     * that readInt32 reads.
     */
    @Throws(IOException::class)
    abstract fun readSInt32(): Int
}
