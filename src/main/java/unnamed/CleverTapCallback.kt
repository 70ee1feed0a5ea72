package unnamed

/**
 * A JSON array as CleverTap reads and writes it (org.json's JSONArray).
 */
typealias CleverTapCallback = org.json.JSONArray
