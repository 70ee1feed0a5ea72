package unnamed

/**
 * The first character of a name, for the letter shown in place of a missing photo; null when the
 * name is empty.
 */
fun String.firstLetter(): Char? = firstOrNull()
