/*
 * Adapts a CodedOutputStream to the field-writer calls a ProtoSchema makes. The constructor
 * registers the writer as the stream's wrapper, and each write method casts target back to the
 * stream and emits one tagged field. Floats and doubles go out as raw IEEE bits in fixed-width
 * fields, and signed varints are ZigZag-mapped first. Groups and nested messages recurse into the
 * schema through the stream's wrapper, so a whole message tree is written to one stream in call
 * order.
 */
package unnamed

import androidx.datastore.preferences.protobuf.AbstractMessageLite
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.CodedOutputStream
import java.io.IOException

/**
 * The protobuf writer role (kind 22) moved out of DashboardConsumer: the stream's wrapper, through
 * which schemas write fields.
 */
class ProtoStreamWriter {

    /**
     * Always 22 here; no method in this class reads it.
     */
    @JvmField
    val kind: Int

    /**
     * The CodedOutputStream from the constructor, stored untyped and never reassigned, so every
     * write casts it back.
     */
    @JvmField
    val target: Any?

    constructor(output: CodedOutputStream) {
        kind = 22
        // Checked before anything is stored, so a null stream fails here rather than on the first
        // write.
        ProtoUtil.checkNotNull(output, "output")
        target = output
        // writeGroup and writeMessage pass stream.wrapper, not this, to the schema, so a writer
        // built later on the same stream takes over the nested writes.
        output.wrapper = this
    }

    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        (target as CodedOutputStream).writeBool(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: ByteString) {
        (target as CodedOutputStream).writeBytes(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        val stream = target as CodedOutputStream
        // The raw bit pattern is written unchanged, so NaN payloads and negative zero survive the
        // round trip.
        stream.writeFixed64(fieldNumber, java.lang.Double.doubleToRawLongBits(value))
    }

    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeInt32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeFixed32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).writeFixed64(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeFloat(fieldNumber: Int, value: Float) {
        val stream = target as CodedOutputStream
        stream.writeFixed32(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, message: Any?, schema: ProtoSchema) {
        val protoMessage = message as ProtoMessage
        val stream = target as CodedOutputStream
        // Start-group and end-group tags around the message body
        stream.writeTag(fieldNumber, 3)
        // The body sits between the start and end tags with no length prefix, so a reader finds
        // the group's end only at the end tag.
        schema.writeTo(protoMessage, stream.wrapper)
        stream.writeTag(fieldNumber, 4)
    }

    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeInt32(fieldNumber, value)
    }

    /**
     * Signed and unsigned 64-bit values share one varint encoding, so a negative value goes out as
     * a ten-byte varint.
     */
    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).writeUInt64(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, message: Any?, schema: ProtoSchema) {
        val stream = target as CodedOutputStream
        val protoMessage = message as ProtoMessage
        // Length-delimited: tag, serialized size, then the body
        stream.writeTag(fieldNumber, 2)
        // The size prefix is written before the body, so getSerializedSize must agree with what
        // schema.writeTo then emits or the prefix no longer matches the bytes after it.
        stream.writeUInt32NoTag((protoMessage as AbstractMessageLite<*, *>).getSerializedSize(schema))
        schema.writeTo(protoMessage, stream.wrapper)
    }

    /**
     * Signed and unsigned fixed32 share the same four-byte layout, so the plain fixed32 write
     * serves both.
     */
    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeFixed32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).writeFixed64(fieldNumber, value)
    }

    /**
     * For example, -1 maps to 1 and 1 maps to 2, so small negative numbers stay short varints
     * instead of taking the full sign-extended length.
     */
    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, value: Int) {
        // ZigZag encoding
        (target as CodedOutputStream).writeUInt32(fieldNumber, (value shr 31) xor (value shl 1))
    }

    /**
     * The arithmetic shift by 63 gives all ones for a negative value and zero otherwise, so the
     * xor flips the shifted bits only for negatives.
     */
    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, value: Long) {
        // ZigZag encoding
        (target as CodedOutputStream).writeUInt64(fieldNumber, (value shr 63) xor (value shl 1))
    }

    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (target as CodedOutputStream).writeUInt32(fieldNumber, value)
    }

    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, value: Long) {
        (target as CodedOutputStream).writeUInt64(fieldNumber, value)
    }
}
