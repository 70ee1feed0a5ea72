package unnamed

/**
 * Orders strings, such as date stamps, from greatest to least, so the first one after sorting is
 * the latest. kind is the id the callers build it with; 1 is the only one they use.
 */
class StringComparator(@JvmField val kind: Int) : Comparator<String> {
    override fun compare(a: String, b: String): Int = b.compareTo(a)
}
