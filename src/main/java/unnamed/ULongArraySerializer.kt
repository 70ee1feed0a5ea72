/*
 * Serializes ULongArray values element by element as signed longs, and builds decoded arrays
 * through a growable ULongBuilder. For writing, collectionSize gives the count and writeContent
 * encodes that many elements, each as an inline element of this serializer's descriptor. For
 * reading, values are collected by readElement, which grows the buffer before each append.
 */
package unnamed

import kotlin.ULong
import kotlin.ULongArray

@OptIn(ExperimentalUnsignedTypes::class)
class ULongArraySerializer(elementSerializer: KSerializer<ULong>) : ULongSerializerBase(elementSerializer) {

    override fun collectionSize(arrayDatatype: Any): Int {
        val arrayDatatype = arrayDatatype as ULongArray
        return arrayDatatype.size
    }

    override fun toBuilder(arrayDatatype: Any): Any {
        val arrayDatatype = arrayDatatype as ULongArray

        val newBuilder = ULongBuilder()

        // asLongArray gives a signed view over the same storage. Position is set to its size so
        // that later appends follow the existing elements.
        val storage = arrayDatatype.asLongArray()
        newBuilder.buffer = storage
        newBuilder.position = storage.size
        newBuilder.ensureCapacity(10)
        return newBuilder
    }

    override fun empty(): Any {
        return ULongArray(0)
    }

    override fun writeContent(encoder: ElementEncoder, datatype: Any, size: Int) {
        val content = (datatype as ULongArray).asLongArray()

        for (index in 0 until size) {
            val elementEncoder = (encoder as ChannelsMapper).encodeInlineElement(this.descriptor, index)
            val value = content[index]
            ULong.Companion

            elementEncoder.encodeLong(value)
        }
    }

    override fun readElement(decoder: ElementDecoder, index: Int, builder: Any) {
        builder as ULongBuilder
        val value: Long = decoder.decodeInlineElement(this.descriptor, index).decodeLong()
        ULong.Companion

        // The buffer grows before the write so that the index at position is in range. For
        // example, position 3 stores the value at index 3 and moves position to 4.
        PrimitiveCollection.growIfNeeded(builder)
        val longBuilder: ULongBuilder = builder
        val content: LongArray = longBuilder.buffer
        val position: Int = longBuilder.position
        longBuilder.position = position + 1
        content[position] = value
    }

    companion object {
        val instance: ULongArraySerializer

        init {
            ULong.Companion
            // The shared instance is built once, with ULongSerialDescriptor as its element
            // serializer.
            val elementSerializer: KSerializer<ULong> = ULongSerialDescriptor

            instance = ULongArraySerializer(elementSerializer)
        }
    }
}
