package unnamed

/**
 * A Thrift struct with no fields: every instance equals every other.
 */
class EmptyNotice {
    override fun equals(other: Any?): Boolean = other is EmptyNotice

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyNotice{}"
}
