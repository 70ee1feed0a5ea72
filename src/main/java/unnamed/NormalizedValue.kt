/*
 * Wraps one loosely typed value and sorts it into typed views: text for strings and booleans,
 * number for numbers, and list for lists and JSON arrays, each with a lower-cased copy for
 * matching. Every field is set once in init, and fields that don't apply stay null, so callers
 * check for null or call hasList before reading.
 */
package unnamed

import org.json.JSONArray

class NormalizedValue(val raw: Any?) {

    var text: String?
    var number: Number?
    var list: List<Any?>?
    var lowerText: String?
    var lowerList: List<Any?>?

    init {
        when {
            raw is String -> {
                text = raw
                // text keeps the raw string, and only lowerText is trimmed and lower-cased, so "
                // Foo " gives text " Foo " and lowerText "foo".
                lowerText = raw.trim().lowercase()
                number = null
                list = null
                lowerList = null
            }
            raw is Boolean -> {
                text = raw.toString()
                lowerText = raw.toString().trim().lowercase()
                number = null
                list = null
                lowerList = null
            }
            raw is Number -> {
                text = null
                number = raw
                list = null
                lowerText = null
                lowerList = null
            }
            raw is List<*> -> {
                text = null
                list = raw
                lowerText = null
                // Only String elements are trimmed and lower-cased; nulls, numbers and other
                // elements are kept as they are.
                lowerList = raw.map {
                    (it as? String)?.trim()?.lowercase() ?: it
                }
                number = null
            }
            raw is JSONArray -> {
                val values = AppLogger.toList(raw)
                text = null
                list = values
                lowerText = null
                // If AppLogger.toList returns null, list and lowerList both stay null and hasList
                // is false.
                lowerList = values?.map { (it as? String)?.trim()?.lowercase() ?: it }
                number = null
            }
            else -> {
                text = null
                number = null
                list = null
                lowerText = null
                lowerList = null
            }
        }
    }

    fun hasList(): Boolean = list != null
}
