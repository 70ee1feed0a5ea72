package unnamed

/**
 * A set of profile keys that identify a user, such as Identity and Email.
 */
class IdentityKeySet(@JvmField val keys: Array<String>) {
    override fun toString(): String = keys.joinToString(",")
}
