/*
 * Fills a kotlinx.serialization class descriptor builder with two elements, whose descriptors come
 * from the key and value serializers in that order.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class MapSerializerDescriptor(
    val keySerializer: KSerializer<*>,
    val valueSerializer: KSerializer<*>,
    val kind: Int
) : Function1<ClassSerialDescriptorBuilder, Unit> {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // Only kind 0 gives the names key and value; every other kind, including negatives, gives
        // first and second.
        when (kind) {
            // Map entry descriptor
            0 -> {
                builder.element("key", keySerializer.descriptor)
                builder.element("value", valueSerializer.descriptor)
            }
            // Pair descriptor
            else -> {
                builder.element("first", keySerializer.descriptor)
                builder.element("second", valueSerializer.descriptor)
            }
        }
    }
}
