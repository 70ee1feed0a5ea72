/*
 * Tags a generated serial descriptor with a class. Element lookups, kind and annotations are all
 * passed straight to the wrapped descriptor. The serial name gets the class's simple name
 * appended, and the nullable and inline flags are fixed at false. Two instances are equal only
 * when both the wrapped descriptor and the class match.
 */
package unnamed

import kotlin.reflect.KClass

internal class ContextDescriptor(
    val original: GeneratedSerialDescriptor,
    val kClass: KClass<*>
) : SerialDescriptor {

    /**
     * For example, a wrapped name "Foo" and class simple name "Bar" give "Foo<Bar>". A class
     * without a simple name shows as "null" inside the brackets.
     */
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override val isNullable: Boolean = false

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override val kind: AnalyticsProvider
        get() = original.kind

    override val annotations: List<Annotation>
        get() = original.annotations

    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)

    override val isInline: Boolean = false

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return original.getElementAnnotations(index)
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return original.getElementDescriptor(index)
    }

    override fun isElementOptional(index: Int): Boolean {
        return original.isElementOptional(index)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is ContextDescriptor) return false

        return original == other.original && other.kClass == kClass
    }

    /**
     * Mixes the class hash with the composed serial name's hash using the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = kClass.hashCode()
        result = 31 * result + serialName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContextDescriptor(kClass: $kClass, original: $original)"
    }
}
