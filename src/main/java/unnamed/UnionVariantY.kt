package unnamed

/**
 * A Thrift struct with no fields: every instance equals every other.
 */
class UnionVariantY {
    override fun equals(other: Any?): Boolean = other is UnionVariantY

    override fun hashCode(): Int = 0

    override fun toString(): String = "UnionVariantY{}"
}
