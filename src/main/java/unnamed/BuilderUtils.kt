package unnamed

/**
 * Shared tail of string building: the separator and the value appended to the builder.
 */
object BuilderUtils {
    @JvmStatic
    fun finish(value: Any?, separator: String, builder: StringBuilder): String {
        return builder.append(separator).append(value).toString()
    }
}
