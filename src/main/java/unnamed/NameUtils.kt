package unnamed

/**
 * Initials for profile placeholders.
 */
object NameUtils {
    /**
     * The first letter of the name in upper case, or null for a blank name.
     */
    @JvmStatic
    fun firstLetter(name: String?): Char? = name?.trim()?.firstOrNull()?.uppercaseChar()
}
