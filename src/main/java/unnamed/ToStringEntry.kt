package unnamed

/**
 * One entry of a toString listing: an optional key and a value, linked to the entry after it.
 */
open class ToStringEntry {
    @JvmField
    var key: Any? = null

    @JvmField
    var value: Any? = null

    @JvmField
    var next: Any? = null
}
