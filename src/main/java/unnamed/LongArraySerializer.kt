/*
 * Serializes LongArray values for the generic PrimitiveArraySerializer, reading elements into a
 * LongList builder and writing them back by position.
 */
package unnamed

internal object LongArraySerializer : PrimitiveArraySerializer<Long, LongArray, LongList>(
    LongSerializer
) {
    public override fun empty(): LongArray {
        return LongArray(0)
    }

    public override fun readElement(
        decoder: Decoder,
        index: Int,
        builder: LongList
    ) {
        val value = decoder.C(descriptor, index)
        PrimitiveCollection.advance(builder)
        // The post-increment stores at the old count, so elements read in order fill slots 0, 1, 2
        // and count ends at the number read.
        builder.values[builder.count++] = value
    }

    override fun LongArray.toBuilder(): LongList {
        val builder = LongList()
        builder.values = this
        builder.count = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun LongArray.collectionSize(): Int {
        return size
    }

    override fun writeContent(encoder: Callback4, content: LongArray, size: Int) {
        // Only the first size elements are written, each tagged with its own position as the
        // index.
        for (position in 0 until size) {
            val value = content.get(position)
            (encoder as StreamingEncoder).x(descriptor, position, value)
        }
    }
}
