/*
 * Builds list, map and nullable serializer wrappers around SerializerHolder values.
 */
package unnamed

public fun listSerializer(elementSerializer: SerializerHolder): ArrayListSerializer = ArrayListSerializer(elementSerializer, 0)

public fun mapSerializer(keySerializer: SerializerHolder, valueSerializer: SerializerHolder): MapSerializer = MapSerializer(keySerializer, valueSerializer)

/**
 * Wraps only when the descriptor is not already nullable, so repeated calls never nest
 * NullableSerializer.
 */
public fun SerializerHolder.makeNullable(): SerializerHolder = if (descriptor.isNullable()) this else NullableSerializer(this)

@Suppress("NOTHING_TO_INLINE")
inline fun String.Companion.initStringSerializer() {
    StringSerializer
}
