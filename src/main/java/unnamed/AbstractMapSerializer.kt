/*
 * Serializes map-like collections as one flat run of elements, with entry n using index 2n for its
 * key and 2n+1 for its value. serialize walks the entry iterator and writes both halves inside one
 * structure. readElement takes a key index, decodes the key, checks that the decoder's next index
 * is the matching value slot, and stores the pair in the builder, which must be a MutableMap.
 */
package unnamed

/*
 * Base serializer for map-like collections: each entry is written as a key element followed by a value element.
 */
public abstract class AbstractMapSerializer<Key, Value, Collection>(
    private val keySerializer: KSerializer<Key>,
    private val valueSerializer: KSerializer<Value>
) : CollectionSerializer<Map.Entry<Key, Value>, Collection, Collection>() {

    override fun readElement(decoder: Decoder, index: Int, builder: Collection) {
        builder as MutableMap<Key, Value>

        val key = decoder.decodeSerializableElement(descriptor, index, keySerializer, null)
        val vIndex = decoder.decodeElementIndex(descriptor) // Must be index + 1
        // A key at index 4 needs its value at 5; any other index throws IllegalArgumentException.
        require(vIndex == index + 1) { "Value must follow key in a map, index for key: $index, returned index for value: $vIndex" }

        val containsKey = builder.containsKey(key)

        // A repeated non-primitive key decodes into the value already stored. For primitive values
        // or new keys the value is decoded fresh, so a later duplicate replaces the earlier one.
        val value = if (containsKey && valueSerializer.descriptor.kind !is PrimitiveKind) {
            decoder.decodeSerializableElement(
                descriptor,
                vIndex,
                valueSerializer,
                builder.getValue(key)
            ) // Update the existing value
        } else {
            decoder.decodeSerializableElement(descriptor, vIndex, valueSerializer, null)
        }

        builder[key] = value
    }

    override fun serialize(encoder: Encoder, value: Collection) {
        value.collectionSize()
        val composite = encoder.beginStructure(descriptor)
        val iterator = value.collectionIterator()
        var index = 0
        while (iterator.hasNext()) {
            val (k, v) = iterator.next()
            composite.encodeSerializableElement(descriptor, index++, keySerializer, k)
            composite.encodeSerializableElement(descriptor, index++, valueSerializer, v)
        }
        composite.endStructure(descriptor)
    }
}
