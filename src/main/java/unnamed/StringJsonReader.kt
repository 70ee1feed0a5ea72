/*
 * Implements JsonReader2's cursor operations over an in-memory String, keeping the read position
 * in the inherited pos, where -1 marks an exhausted or failed cursor. Whitespace skipping, token
 * peeking and character checks scan forward from pos over spaces, newlines, carriage returns and
 * tabs and store where they stop. nextString reads quoted text with a no-escape shortcut, and
 * readKeyValue peeks a key-value pair and restores pos and peeked afterwards.
 */
package unnamed

import unnamed.JsonCharMappings.charToByte

/**
 * A JSON reader that reads from a [String].
 */

open class StringJsonReader(@JvmField val source: String) : JsonReader2() {

    /**
     * Any index at or past the end maps to -1, the same sentinel pos uses.
     */
    final override fun indexInBounds(index: Int): Int = if (index < source.length) index else -1

    /**
     * Leaves pos on the first non-whitespace character, or on source.length if only whitespace
     * remains; a pos of -1 stays -1.
     */
    override fun skipWhitespace(): Int {
        var cur = pos

        if (cur == -1) return cur

        while (cur < source.length) {
            val c = source[cur]
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') break
            ++cur
        }
        pos = cur

        return cur
    }

    override fun hasValueAhead(): Boolean {
        var cur = pos

        if (cur == -1) return false

        while (cur < source.length) {
            val c = source[cur]
            if (c != ' ' && c != '\n' && c != '\r' && c != '\t') {
                pos = cur
                return JsonReader2.isValueStart(c)
            }
            ++cur
        }

        pos = cur

        return false
    }

    final override fun nextString(): String {
        expect('"')

        val start = pos
        // The search starts right after the opening quote, so an empty pair yields "", and a
        // missing closing quote consumes the rest and fails.
        val closingQuote = source.indexOf('"', start)

        if (closingQuote == -1) {
            consumeRemainingString()
            failOnToken(1, false) // throwing exception
        }

        // fast-path for a string with no escapes
        for (i in start until closingQuote) {
            // At the first backslash the escape-aware reader takes over from the string start and
            // the backslash index.
            if (source[i] == '\\') return readEscapedString(source, pos, i)
        }

        pos = closingQuote + 1
        return source.substring(start, closingQuote)
    }

    override fun nextTokenType(): Byte {
        var cur = pos
        // Moves pos past the first non-whitespace character and returns its type code; when input
        // runs out, pos becomes source.length and 10 is returned.
        while (cur != -1 && cur < source.length) {
            val nextChar = source[cur++]
            if (nextChar != ' ' && nextChar != '\n' && nextChar != '\r' && nextChar != '\t') {
                pos = cur
                return charToByte(nextChar)
            }
        }
        pos = source.length
        return 10
    }

    override fun expect(expected: Char) {
        var cur = pos
        while (cur != -1 && cur < source.length) {
            val nextChar = source[cur++]
            if (nextChar != ' ' && nextChar != '\n' && nextChar != '\r' && nextChar != '\t') {
                pos = cur
                if (nextChar != expected) {
                    failExpectedChar(expected)
                }
                return
            }
        }
        // Running out of input sets pos to -1 before reporting the expected character.
        pos = -1
        failExpectedChar(expected)
    }

    final override fun getSource(): CharSequence = source

    final override fun readKeyValue(keyToMatch: String, isLenient: Boolean): String? {
        // Only peeks: the finally block restores pos and peeked on every path, including null
        // returns and exceptions, so the caller's cursor is unchanged.
        val prevPos = pos
        try {
            if (nextTokenType() != 6.toByte()) return null
            if (readString(isLenient) != keyToMatch) return null

            peeked = null

            if (nextTokenType() != 5.toByte()) return null

            return readString(isLenient)
        } finally {
            pos = prevPos
            peeked = null
        }
    }
}
