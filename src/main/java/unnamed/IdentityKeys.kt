package unnamed

/**
 * The identity keys used when the account configures none.
 */
object IdentityKeys {
    @JvmField
    val DEFAULTS = arrayOf("Identity", "Email")
}
