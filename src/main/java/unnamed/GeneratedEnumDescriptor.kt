/*
 * Describes an enum type to the serialization framework. Element descriptors are built lazily by
 * DescriptorLambda the first time getElementDescriptor reads one. Equality and hashing use only
 * the serial name and the ordered element names. Two descriptors with the same name and the same
 * names in the same order are therefore equal, even across different instances.
 */
package unnamed

/**
 * Serial descriptor of an enum type.
 */
class GeneratedEnumDescriptor (serialName: String, size: Int) : ReversibleListBase(serialName, null, size) {

    override val kind: SerialKind = SerialKind.ENUM

    /**
     * Each element descriptor is built once, on first access, and is then shared by every later
     * lookup.
     */
    val elementDescriptors: Lazy<Array<SerialDescriptor>> = lazy(DescriptorLambda(size, serialName, this))

    override fun equals(other: Any?) = this === other || (other is SerialDescriptor &&
                                                          other.kind == SerialKind.ENUM &&
                                                          serialName == other.serialName &&
                                                          elementNamesOf(this) == elementNamesOf(other))

    override fun hashCode(): Int {
        var h = serialName.hashCode()
        var i = 1
        val iter = ElementNameIterator(this)
        while (iter.hasNext()) {
            val elementName = iter.next()
            val hash = elementName?.hashCode() ?: 0
            // A null name adds 0. With no elements i stays 1, so the result is 31 *
            // serialName.hashCode() + 1.
            i = 31 * i + hash
        }
        return 31 * h + i
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        elementDescriptors.value[index]


    override fun toString(): String =
        ElementNames(this).joinToString(", ", "$serialName(", ")")
}
