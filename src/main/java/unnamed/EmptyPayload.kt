package unnamed

/**
 * A Thrift struct with no fields: every instance equals every other.
 */
class EmptyPayload {
    override fun equals(other: Any?): Boolean = other is EmptyPayload

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyPayload{}"
}
