/*
 * Appends a value to a StringBuilder in a fixed order of precedence. A supplied key function's
 * result wins; otherwise null, a CharSequence or a Char is appended directly, and anything else
 * goes through toString. The two constructors do nothing.
 */
package unnamed

import java.io.IOException

open class TextAppender {
    constructor() {
    }

    public constructor(charset: Int) {
    }

    public companion object {
        @JvmStatic
        @Throws(IOException::class)
        public fun appendValue(sb: StringBuilder, value: Any?, keyFactory: ((Any?) -> CharSequence?)?) {
            if (keyFactory != null) {
                // The key function is also called for a null value, and its result is appended
                // even if that result is null.
                sb.append(keyFactory(value))
                return
            } else {
                if (value == null) {
                    // StringBuilder appends a null CharSequence as the four characters "null".
                    sb.append(value as CharSequence?)
                    return
                } else if (value is CharSequence) {
                    sb.append(value)
                    return
                } else {
                    if (value is Char) {
                        sb.append(value)
                        return
                    } else {
                        sb.append(value.toString())
                    }
                }
            }
        }
    }
}
