package unnamed

/**
 * A Thrift struct with no fields: every instance equals every other.
 */
class EmptyAck {
    override fun equals(other: Any?): Boolean = other is EmptyAck

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyAck{}"
}
