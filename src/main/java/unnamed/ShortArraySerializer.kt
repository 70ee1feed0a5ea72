/*
 * Encodes and decodes ShortArray as a collection of Short elements through the primitive-array
 * base. Decoding appends each element to a ShortArrayBuilder.
 */
package unnamed

internal object ShortArraySerializer : PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(Short.serializer()) {

    override fun ShortArray.collectionSize(): Int = size

    override fun empty(): ShortArray = ShortArray(0)

    override fun ShortArray.toBuilder(): ShortArrayBuilder = ShortArrayBuilder(this)

    override fun readElement(decoder: CompositeDecoder, indx: Int, builder: ShortArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeShortElement(descriptor, indx))
    }

    override fun writeContent(encoder: CompositeEncoder, content: ShortArray, size: Int) {
        // Only the first size elements are written, each at its own index.
        for (i in 0 until size) encoder.encodeShortElement(descriptor, i, content[i])
    }
}
