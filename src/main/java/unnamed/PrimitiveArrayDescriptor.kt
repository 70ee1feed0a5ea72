package unnamed

/**
 * Descriptor for an array of a primitive; its name is the element's name followed by "Array"
 */
internal class PrimitiveArrayDescriptor(primitive: SerialDescriptor) : ArrayDescriptorBase(primitive) {

    /**
     * An element named "Int" yields "IntArray".
     */
    override val typeName = primitive.serialName + "Array"
}
