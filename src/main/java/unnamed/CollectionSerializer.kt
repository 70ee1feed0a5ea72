/*
 * Decodes a collection through a mutable builder. Subclasses supply the builder and per-element
 * reading, and readCollection runs the loop over a composite decoder and then turns the builder
 * into the result. readCollection uses only createBuilder, builderSize, readElement and toResult;
 * the size and iterator hooks are declared for subclasses to implement.
 */
package unnamed

abstract class CollectionSerializer : SerializerHolder {
    abstract fun collectionSize(collection: Any): Int
    abstract fun collectionIterator(collection: Any): Iterator<*>
    abstract fun createBuilder(): Any
    abstract fun builderSize(builder: Any): Int
    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Any)
    abstract fun toBuilder(collection: Any) : Any
    abstract fun toResult(builder: Any) : Any

    override fun deserialize(decoder: Decoder) : Any {
        return this.readCollection(decoder)
    }

    fun readCollection(decoder: Decoder): Any {
        val builder = this.createBuilder()
        // element indices are offset by what the builder already holds
        val startIndex = this.builderSize(builder)

        val compositeDecoder = decoder.beginStructure(this.descriptor)
        while (true) {
            val index = compositeDecoder.decodeElementIndex(this.descriptor)
            // decodeElementIndex returning -1 ends the element loop.
            if (index == -1)
                break
            // With an empty builder startIndex is 0, so decoded index 2 stays 2; a builder that
            // starts with 3 elements would receive it as 5.
            readElement(compositeDecoder, startIndex + index, builder)
        }
        // endStructure runs only after every element has been read, and before the builder is
        // converted.
        compositeDecoder.endStructure(this.descriptor)
        return this.toResult(builder)
    }

}
