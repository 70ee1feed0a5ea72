/*
 * Polymorphic serializer for a given base class whose descriptor is built on first access.
 * PUBLICATION lets concurrent first calls each run the initializer, but only one result is kept.
 */
package unnamed

import kotlin.LazyThreadSafetyMode.PUBLICATION
import kotlin.reflect.KClass

class BaseClassSerializer<T : Any>(override val baseClass: KClass<T>) :
    AbstractPolymorphicSerializer<T>() {
    override val descriptor: SerialDescriptor
        get() = descriptorLazy.value

    val descriptorLazy: Lazy<SerialDescriptor> =
        lazy(PUBLICATION, CloseAction( this, 14))

    var annotations: List<Annotation> = emptyList()

    override fun toString(): String =
        "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
