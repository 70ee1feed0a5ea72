/*
 * Serializes a CharArray as a sequence of Char elements and decodes into a CharArrayBuilder that
 * wraps the array being filled.
 */
package unnamed

/**
 * The [KSerializer] for [CharArray].
 */
public object CharArraySerializer : PrimitiveArraySerializer<Char, CharArray, CharArrayBuilder>(CharSerializer) {
    public override fun CharArray.collectionSize(): Int = size
    /**
     * The builder starts from this array with length equal to its size, so decoded chars are
     * written after the existing ones.
     */
    public override fun CharArray.toBuilder(): CharArrayBuilder =
        CharArrayBuilder().also { it.buffer = this; it.length = size; it.setPosition(10) }
    public override fun empty(): CharArray = CharArray(0)

    public override fun CompositeDecoder.readElement(index: Int, builder: CharArrayBuilder) {
        val c = decodeCharElement(descriptor, index)
        PrimitiveCollection.advance(builder)
        builder.buffer[builder.length++] = c
    }

    public override fun CompositeEncoder.writeContent(content: CharArray, size: Int) {
        // Only the first size chars are encoded, so size must not exceed content.size.
        for (i in 0 until size) encodeCharElement(descriptor, i, content[i])
    }
}
