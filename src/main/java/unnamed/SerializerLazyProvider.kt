/*
 * Each of the three extension properties on ReversibleListBase yields a new function on every
 * read, built from the receiver's generated serializer or its descriptors.
 */
package unnamed

// Factories for values of the descriptor that are computed lazily
internal val ReversibleListBase.childSerializersLazy: () -> Array<KSerializer<*>?>
    get() = {
        generatedSerializer?.childSerializers() ?: EMPTY_SERIALIZERS
    }

/**
 * A missing generated serializer passes null to buildTypeParameterDescriptors.
 */
internal val ReversibleListBase.typeParametersSerializersLazy: () -> Array<SerialDescriptor>
    get() = { generatedSerializer?.typeParametersSerializers()?.map { it.descriptor }.buildTypeParameterDescriptors() }

internal val ReversibleListBase.descriptorsLazy: () -> Any
    get() = {
        MarkerIconFactory.createDescriptor(this, typeParameterDescriptors)
    }
