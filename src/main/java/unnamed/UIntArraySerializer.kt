/*
 * Serializes a UIntArray element by element as Ints, appending decoded values through
 * UIntArrayBuilder.
 */
package unnamed

import kotlin.UIntArray

object UIntArraySerializer : UIntSerializerBase(UIntSerialDescriptor.a) {
    override fun toBuilder(o: Any): Any = UIntArrayBuilder(o as UIntArray)
    override fun collectionSize(o: Any): Int = (o as UIntArray).size
    override fun writeContent(encoder: qp0, o: Any, i: Int) {
        val content = o as UIntArray
        // toInt keeps the bit pattern, so values above Int.MAX_VALUE are written as negative Ints
        // and toUInt restores them on decoding.
        for (index in 0 until i) encoder.v(b, index).o(content[index].toInt())
    }
    override fun f(decoder: op0, i: Int, o: Any) {
        (o as UIntArrayBuilder).append(decoder.e(b, i).n().toUInt())
    }
    override fun empty(): Any = UIntArray(0)
}
