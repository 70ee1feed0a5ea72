package unnamed

/**
 * A Thrift struct with no fields: every instance equals every other.
 */
class SignalEvent {
    override fun equals(other: Any?): Boolean = other is SignalEvent

    override fun hashCode(): Int = 0

    override fun toString(): String = "SignalEvent{}"
}
