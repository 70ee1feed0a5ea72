package unnamed

/**
 * A Thrift struct with no fields: every instance equals every other.
 */
class KeyguardUnlockedEvent {
    override fun equals(other: Any?): Boolean = other is KeyguardUnlockedEvent

    override fun hashCode(): Int = 0

    override fun toString(): String = "KeyguardUnlockedEvent{}"
}
