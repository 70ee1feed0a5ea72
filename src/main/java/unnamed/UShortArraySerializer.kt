/*
 * Serializes UShortArray through its ShortArray storage. Writing encodes each element as a short
 * through an inline element encoder. Reading appends decoded shorts to a growable builder, and
 * toBuilder seeds that builder from an existing array. One shared INSTANCE is built from the
 * UShort descriptor.
 */
package unnamed

import kotlin.UShortArray

/**
 * Serializer for [UShortArray].
 */
@OptIn(ExperimentalUnsignedTypes::class)
class UShortArraySerializer(primitiveSerializer: ElementSerializer) : PrimitiveArraySerializer(primitiveSerializer) {

    companion object {
        @JvmField
        val INSTANCE = UShortArraySerializer(UShortSerialDescriptor.INSTANCE)
    }

    override fun readElement(decoder: ElementDecoder, destIndex: Int, builder: Any) {
        val v = builder as UShortArrayBuilder
        // Each element is decoded as a signed short with its bits kept, so a stored 65535 reads as
        // -1 here and is 65535 again as a UShort.
        val s = decoder.decodeInlineElement(descriptor, destIndex).decodeShort()
        // Capacity is ensured before writing at position, which then advances by one.
        v.ensureCapacity()
        v.buffer[v.position++] = s
    }

    override fun collectionSize(array: Any): Int {
        val storage = (array as UShortArray).asShortArray()
        return storage.size
    }

    override fun toBuilder(array: Any): Any {
        val storage = (array as UShortArray).asShortArray()
        val v = UShortArrayBuilder()
        // The builder takes the array's storage as its buffer, with position at its end, and
        // ensureCapacity(10) is then called on it.
        v.buffer = storage
        v.position = storage.size
        v.ensureCapacity(10)
        return v
    }

    override fun writeContent(encoder: Callback4, array: Any, size: Int) {
        val storage = (array as UShortArray).asShortArray()
        // Only the first size elements are written, so size must not exceed the array length.
        for (i in 0..<size) {
            val elementEncoder = (encoder as StreamingEncoder).encodeInlineElement(this.descriptor, i)
            val s = storage[i]
            elementEncoder.encodeShort(s)
        }
    }

    override fun empty(): Any {
        val storage = ShortArray(0)
        return storage.asUShortArray()
    }
}
