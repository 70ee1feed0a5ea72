package unnamed

/**
 * The profile keys that identify a user, and the check whether a key is one of them.
 */
interface IdentityRepository {
    fun isIdentity(key: String?): Boolean

    fun getIdentitySet(): IdentityKeySet
}
