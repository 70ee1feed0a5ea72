package unnamed

/**
 * A Thrift struct with no fields: every instance equals every other.
 */
class EmptyRecord {
    override fun equals(other: Any?): Boolean = other is EmptyRecord

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyRecord{}"
}
