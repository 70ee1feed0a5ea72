package unnamed

/**
 * A set of profile keys that identify a user, such as Identity and Email.
 */
class IdentityKeySet(@JvmField val keys: Array<String>) {
    override fun toString(): String = keys.joinToString(",")

    override fun equals(other: Any?): Boolean = other is IdentityKeySet && keys.toSet() == other.keys.toSet()

    override fun hashCode(): Int = keys.toSet().hashCode()
}
