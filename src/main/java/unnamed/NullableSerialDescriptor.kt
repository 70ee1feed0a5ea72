package unnamed

/**
 * Wraps a type descriptor to describe its nullable form: the name gains a trailing question mark
 * and isNullable is always true. Element data, kind, annotations and inline status all come from
 * the original.
 */
class NullableSerialDescriptor(val original: TypeDescriptor) : TypeDescriptor, SerialNamesHolder {
    /**
     * An original named Point, for example, becomes Point?.
     */
    override val serialName = original.serialName + "?"
    override val serialNames: Set<String> = DBUtil.serialNames(original)

    override val isNullable: Boolean
        get() = true

    override val elementsCount: Int
        get() = original.elementsCount
    override val kind: AnalyticsProvider
        get() = original.kind

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
    override fun getElementAnnotations(index: Int): List<Annotation> =
        original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): TypeDescriptor =
        original.getElementDescriptor(index)
    /**
     * Two wrappers are equal when their originals are equal; a wrapper never equals its bare
     * original.
     */
    override fun equals(other: Any?): Boolean =
        other is NullableSerialDescriptor && original == other.original

    /**
     * Derived only from the original's hash, so it stays consistent with equals.
     */
    override fun hashCode(): Int = original.hashCode() * 31
    override val annotations: List<Annotation>
        get() = original.annotations

    override val isInline: Boolean
        get() = original.isInline

    override fun getElementName(index: Int): String {
        return original.getElementName(index)
    }

    override fun toString(): String = "$original?"
}
