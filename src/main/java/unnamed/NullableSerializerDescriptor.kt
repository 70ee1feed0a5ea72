/*
 * Descriptor for a nullable serializer that always reports nullable and bases equality on serial
 * name, child serializer arrays, element count and each element's name and kind.
 */
package unnamed

import kotlin.Lazy

class NullableSerializerDescriptor(name: String, generatedSerializer: sm2) : ReversibleListBase(name, generatedSerializer, 1) {
    override val nullable: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NullableSerializerDescriptor) return false

        // other.nullable is always true for this final class, so that term reduces to comparing
        // the child arrays.
        return if (serialName != other.serialName
                || !(other.nullable && ((childSerializersLazy as Lazy<*>).value as Array<SerialDescriptor>).contentEquals((other.childSerializersLazy as Lazy<*>).value as Array<SerialDescriptor>))
                || elementsCount != other.elementsCount) false
        else {
            for (i in 0..<elementsCount) if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName
                    || getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
            true
        }
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31
    }

}
