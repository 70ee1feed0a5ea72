package unnamed

/**
 * Maps a JSON input char to its token class for StringJsonReader (kotlinx.serialization).
 */
object JsonCharMappings {
        @JvmStatic
        fun charToByte(c: Char): Byte {
            // Only chars below 126 index the table; every other char maps to 0.
            return if (c.toInt() < 126) Base64Tables.charMap[c.code] else 0
        }
}
