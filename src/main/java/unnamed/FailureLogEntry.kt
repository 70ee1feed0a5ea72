package unnamed

import org.json.JSONObject

/**
 * A JSON object, with its name-value pairs readable as a map.
 */
open class FailureLogEntry : JSONObject {
    constructor() : super()

    constructor(json: String) : super(json)

    /** The pairs in the object's key order. */
    val values: Map<String, Any?>
        get() {
            val pairs = LinkedHashMap<String, Any?>()
            for (name in keys()) {
                pairs[name] = opt(name)
            }
            return pairs
        }

    fun getString(name: String, fallback: String): String = optString(name, fallback)

    fun getJson(name: String): JSONObject = getJSONObject(name)

    /** Puts value under name; the arguments come value first. */
    fun putValue(value: Any?, name: String): JSONObject = put(name, value)
}
