package unnamed

/**
 * Text sink behind a type 8 CallbackHolder: every whole number arrives as a long, a char as
 * itself, and strings either as plain text (writeText) or through writeUtf8.
 */
interface DataWriter {
    fun writeLong(value: Long)

    fun writeRawChar(char: Char)

    fun writeText(text: String)

    fun writeUtf8(text: String)
}
